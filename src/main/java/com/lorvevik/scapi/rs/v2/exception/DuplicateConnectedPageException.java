/*
 * Carries a 409 Conflict response whose body is the message. The connected-page mapper raises it
 * for that status.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.core.Response;

public class DuplicateConnectedPageException extends ScapiException {
    
    public DuplicateConnectedPageException() {
        super();
    }
    
    public DuplicateConnectedPageException(String message) {
        super(ScapiException.buildResponse(message, Response.Status.CONFLICT));
    }
}
