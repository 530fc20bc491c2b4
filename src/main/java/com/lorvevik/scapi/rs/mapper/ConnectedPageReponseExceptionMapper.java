package com.lorvevik.scapi.rs.mapper;

import com.lorvevik.scapi.exception.DuplicateFacebookPageAppTabException;
import com.lorvevik.scapi.exception.NoSuchFacebookPageAppTabException;
import com.lorvevik.scapi.exception.ScapiException;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

/**
 * Mapper between HTTP response code and client side exception
 */
public class ConnectedPageReponseExceptionMapper  implements ResponseExceptionMapper<ScapiException>  {

	@Override
	public ScapiException fromResponse(Response resp) {
		// The default message is used only when the response carries no entity; otherwise the
		// body, read as text, becomes the message.
		String msg = "Unknown error.";
		if (resp.getEntity()!=null) {
			msg = resp.readEntity(String.class);
		}
				
		if (resp.getStatus()==Status.NOT_FOUND.getStatusCode()) {
			return new NoSuchFacebookPageAppTabException(msg);
		}
		else if (resp.getStatus()==Status.CONFLICT.getStatusCode()) {
			return new DuplicateFacebookPageAppTabException(msg);
		}
		else if (resp.getStatus()==Status.UNAUTHORIZED.getStatusCode()) {
			// For 401 the entity is ignored and a fixed message is returned, so any server text is
			// dropped.
			return new ScapiException("Unauthorized.");
		}
		
		// Every status not matched above, including 5xx, maps to the base ScapiException.
		return new ScapiException(msg);
	}

}
