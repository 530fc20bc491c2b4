/*
 * Stand-in for the scapi server, which can't be had here: the v1 document states.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.domain.DocumentState;
import com.lorvevik.scapi.exception.DocumentStateException;
import com.lorvevik.scapi.exception.NoSuchDocumentStateException;
import com.lorvevik.scapi.rs.DocumentStateRestService;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class DocumentStates implements DocumentStateRestService {
	private final Store store;

	DocumentStates(Store store) {
		this.store = store;
	}

	@Override
	public DocumentState retrieveDocumentState(String documentStateUuid) {
		DocumentState state = store.documentStates.get(documentStateUuid);
		if (state == null) {
			throw new NoSuchDocumentStateException("No document state " + documentStateUuid);
		}
		return state;
	}

	@Override
	public List<DocumentState> findDocumentStatesForSiteOwner(Long siteOwnerId) {
		return store.documentStates.values().stream().filter(s -> siteOwnerId.equals(s.getSiteOwnerId())).collect(Collectors.toList());
	}

	@Override
	public DocumentState createDocumentState(DocumentState state) {
		if (state.getSiteOwnerId() == null) {
			throw new DocumentStateException("A document state needs a siteOwnerId");
		}
		if (state.getDocumentStateUuid() == null) {
			state.setDocumentStateUuid(UUID.randomUUID().toString());
		}
		state.setActive(false);
		if (store.documentStates.putIfAbsent(state.getDocumentStateUuid(), state) != null) {
			throw new DocumentStateException("Document state " + state.getDocumentStateUuid() + " exists");
		}
		return state;
	}

	@Override
	public boolean updateDocumentState(DocumentState state) {
		if (state.getDocumentStateUuid() == null) {
			throw new DocumentStateException("A document state update needs a documentStateUuid");
		}
		DocumentState stored = store.documentStates.get(state.getDocumentStateUuid());
		if (stored == null) {
			return false;
		}
		state.setSiteOwnerId(stored.getSiteOwnerId());
		state.setActive(stored.isActive());
		store.documentStates.put(state.getDocumentStateUuid(), state);
		return true;
	}

	@Override
	public boolean activateDraftDocument(Long siteOwnerId, String documentStateUuid) {
		DocumentState state = store.documentStates.get(documentStateUuid);
		if (state == null || !siteOwnerId.equals(state.getSiteOwnerId())) {
			return false;
		}
		for (DocumentState owned : findDocumentStatesForSiteOwner(siteOwnerId)) {
			owned.setActive(owned == state);
		}
		return true;
	}
}
