/*
 * Carries a 403 Forbidden response whose body is the message. Both page and campaign mappers use
 * it.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.core.Response;

public class FeatureNotAllowedException extends ScapiException {
    
    public FeatureNotAllowedException() {
        super();
    }
    
    public FeatureNotAllowedException(String message) {
        super(ScapiException.buildResponse(message, Response.Status.FORBIDDEN));
    }
}
