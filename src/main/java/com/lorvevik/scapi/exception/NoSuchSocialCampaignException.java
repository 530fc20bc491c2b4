/*
 * Unchecked ScapiException subtype with empty and message-only constructors, declared by campaign
 * retrieval.
 */
package com.lorvevik.scapi.exception;

public class NoSuchSocialCampaignException extends ScapiException {
	public NoSuchSocialCampaignException(){
	}
	
	public NoSuchSocialCampaignException(String msg) {
		super(msg);
	}
}
