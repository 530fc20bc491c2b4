/*
 * Turns an error response from a connected-page client call into an exception chosen by HTTP
 * status. 404, 409 and 403 become exceptions that rebuild that same status around the body text,
 * and 401 gets a fixed message. Every other status falls back to a status-500 ScapiException.
 */
package com.lorvevik.scapi.rs.v2.mapper;

import com.lorvevik.scapi.rs.v2.exception.DuplicateConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.FeatureNotAllowedException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.ScapiException;

import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

public class ConnectedPageReponseExceptionMapper implements ResponseExceptionMapper<ScapiException> {

    @Override
    public ScapiException fromResponse(Response resp) {
        
        // Used only when the response has no entity; otherwise the body, read as text, is the
        // message.
        String message = "Unknown error.";
        
        if (null != resp.getEntity()) {
         
            message = resp.readEntity(String.class);
        }        
        
        if (resp.getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
            
            return new NoSuchConnectedPageException(message);
        }
        
        if (resp.getStatus() == Response.Status.CONFLICT.getStatusCode()) {
            
            return new DuplicateConnectedPageException(message);
        }
        
        if (resp.getStatus() == Response.Status.FORBIDDEN.getStatusCode()) {
            
            return new FeatureNotAllowedException(message);
        }
        
        // The body was already read above, but here it is replaced with a fixed message.
        if (resp.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode()) {
            
            return new ScapiException("Unauthorized.");
        }
        
        // Any other status falls through to here. For example, a 400 with body "bad id" becomes a
        // status-500 exception that carries "bad id".
        return new ScapiException(message);
    }
}
