/*
 * Carries a 409 Conflict response whose body is the message. The no-argument form leaves the
 * response to the parent's default.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.core.Response;

public class DuplicateCampaignScheduleException extends ScapiException {
    
    public DuplicateCampaignScheduleException() {
        super();
    }
    
    public DuplicateCampaignScheduleException(String message) {
        super(ScapiException.buildResponse(message, Response.Status.CONFLICT));
    }    
}
