/*
 * Turns an error response from the document-state service into a client-side exception for the CXF
 * client. A 404 becomes NoSuchDocumentStateException and a 400 a DocumentStateException, both
 * carrying the body text. A 401 gets a fixed message, and any other status becomes a plain
 * ScapiException with the body.
 */
package com.lorvevik.scapi.rs.mapper;

import com.lorvevik.scapi.exception.DocumentStateException;
import com.lorvevik.scapi.exception.NoSuchDocumentStateException;
import com.lorvevik.scapi.exception.ScapiException;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

public class DocumentStateReponseExceptionMapper implements ResponseExceptionMapper<ScapiException>  {

	@Override
	public ScapiException fromResponse(Response resp) {
		String msg = "Unknown error.";
		if (resp.getEntity()!=null) {
			msg = resp.readEntity(String.class);
		}
				
		if (resp.getStatus()==Status.NOT_FOUND.getStatusCode()) {
			return new NoSuchDocumentStateException(msg);
		}
		else if (resp.getStatus()==Status.BAD_REQUEST.getStatusCode()) {
			return new DocumentStateException(msg);
		}
		else if (resp.getStatus()==Status.UNAUTHORIZED.getStatusCode()) {
			return new ScapiException("Unauthorized.");
		}
		
		return new ScapiException(msg);
	}

}
