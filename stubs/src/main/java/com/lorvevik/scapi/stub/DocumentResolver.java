/*
 * Stand-in for the scapi server, which can't be had here: the document resolver of v1 and v2.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.domain.DocumentVars;
import com.lorvevik.scapi.rs.DocumentResolverRestService;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * One resource for both versions at /document/resolve: a v1 call sends the adopter variables,
 * which go on record; the bodiless v2 call resolves with those on record.
 */
public class DocumentResolver implements DocumentResolverRestService {
	/** The document variables, whose values hold {name} placeholders. */
	private static final Properties DOCUMENT_VARS = new Properties();
	static {
		try (InputStream in = DocumentResolver.class.getResourceAsStream("/document-vars.properties")) {
			DOCUMENT_VARS.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	private final Store store;

	DocumentResolver(Store store) {
		this.store = store;
	}

	@Override
	public DocumentVars resolveAdopterVariables(Map<String, String> adopterVars) {
		if (adopterVars != null) {
			store.adopterVars = Map.copyOf(adopterVars);
		}
		Map<String, String> resolved = new TreeMap<>();
		for (String name : DOCUMENT_VARS.stringPropertyNames()) {
			String value = DOCUMENT_VARS.getProperty(name);
			for (Map.Entry<String, String> adopterVar : store.adopterVars.entrySet()) {
				value = value.replace("{" + adopterVar.getKey() + "}", adopterVar.getValue());
			}
			resolved.put(name, value);
		}
		DocumentVars vars = new DocumentVars();
		vars.setVars(resolved);
		return vars;
	}
}
