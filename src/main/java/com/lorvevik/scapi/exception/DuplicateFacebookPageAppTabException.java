/*
 * Unchecked ScapiException subtype carrying an optional message; thrown by page-tab creation under
 * the /cp/ service.
 */
package com.lorvevik.scapi.exception;

public class DuplicateFacebookPageAppTabException extends ScapiException {
	public DuplicateFacebookPageAppTabException(){}
	public DuplicateFacebookPageAppTabException(String msg){
		super(msg);
	}
}
