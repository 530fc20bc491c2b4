/*
 * Lists the connected-page types, each with the integer id that getValue returns, which is 1 for
 * FACEBOOK.
 */
package com.lorvevik.scapi.rs.v2.domain;

public enum ConnectedPageType {
	FACEBOOK(1);
	
	private final int id;
	
	private ConnectedPageType(int id) {
		this.id = id;
	}
	
	public int getValue() {
		return this.id;
	}
}
