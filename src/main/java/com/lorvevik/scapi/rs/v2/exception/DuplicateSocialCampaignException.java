/*
 * Carries a 409 Conflict response whose body is the message. The social-campaign mapper raises it
 * for that status.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.core.Response;

public class DuplicateSocialCampaignException extends ScapiException {
    
    public DuplicateSocialCampaignException() {
        super();
    }
    
    public DuplicateSocialCampaignException(String message) {
        super(ScapiException.buildResponse(message, Response.Status.CONFLICT));
    }
}
