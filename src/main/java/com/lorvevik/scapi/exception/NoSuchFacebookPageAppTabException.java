/*
 * Unchecked ScapiException subtype carrying an optional message; declared by the /cp/ page-by-id
 * lookup.
 */
package com.lorvevik.scapi.exception;

public class NoSuchFacebookPageAppTabException extends ScapiException { 
	
	public NoSuchFacebookPageAppTabException() {}
	public NoSuchFacebookPageAppTabException(String msg){
		super(msg);
	}
}
