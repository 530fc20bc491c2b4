package com.lorvevik.scapi.exception;

/**
 * Raised when an attempt to access a DocumentState is made and none can be found
 * 
 */
public class NoSuchDocumentStateException extends ScapiException {
	/**
	 * Unchecked, so retrieveDocumentState callers need not declare or catch it.
	 */
	public NoSuchDocumentStateException(){}
	public NoSuchDocumentStateException(String msg){
		super(msg);
	}
}
