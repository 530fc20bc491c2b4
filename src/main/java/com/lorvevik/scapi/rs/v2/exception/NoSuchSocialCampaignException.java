/*
 * Carries a 404 Not Found response whose body is the message. The social-campaign mapper raises it
 * for that status.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.core.Response;

public class NoSuchSocialCampaignException extends ScapiException {
    
    public NoSuchSocialCampaignException() {
        super();
    }
    
    public NoSuchSocialCampaignException(String message) {
        super(ScapiException.buildResponse(message, Response.Status.NOT_FOUND));
    }
}
