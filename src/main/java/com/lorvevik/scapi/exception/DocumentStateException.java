/*
 * Unchecked ScapiException subtype with an empty constructor and a message-only constructor; it
 * takes no cause.
 */
package com.lorvevik.scapi.exception;

public class DocumentStateException extends ScapiException {
	public DocumentStateException() {}
	public DocumentStateException(String msg) {
		super(msg);
	}

}
