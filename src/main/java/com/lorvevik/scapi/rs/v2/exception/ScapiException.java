/*
 * Base for this package's client exceptions: a WebApplicationException whose response holds the
 * message as its entity. A bare message gives status 500, and subclasses pass their own status
 * through buildResponse.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.impl.ResponseBuilderImpl;

public class ScapiException extends WebApplicationException {
    
    public ScapiException() {
        super();
    }
    
    public ScapiException(String message) {
        super(buildResponse(message, Response.Status.INTERNAL_SERVER_ERROR));
    }
    
    public ScapiException(Throwable e) {
        super(e);
    }
    
    public ScapiException(Response response) {
        super(response);
    }
    
    /**
     * Uses CXF's response builder to set the given status, with the message text as the body.
     */
    protected static final Response buildResponse(String message, Response.Status status) {
        
        ResponseBuilderImpl builder = new ResponseBuilderImpl();
        builder.status(status);
        builder.entity(message);
        return builder.build();
    }
}
