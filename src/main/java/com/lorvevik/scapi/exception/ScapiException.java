/*
 * Root exception of the package; because it extends RuntimeException, neither it nor its subtypes
 * need declaring or catching.
 */
package com.lorvevik.scapi.exception;

public class ScapiException extends RuntimeException {
	public ScapiException() { }
	public ScapiException(String msg) {
		super(msg);
	}
	public ScapiException(Throwable t) {
		super(t);
	}
}
