/*
 * Unchecked ScapiException subtype with an empty constructor and a message-only constructor; it
 * takes no cause.
 */
package com.lorvevik.scapi.exception;

public class DuplicateSocialCampaignException extends ScapiException {
	public DuplicateSocialCampaignException() {}
	public DuplicateSocialCampaignException(String msg) {
		super(msg);
	}
}
