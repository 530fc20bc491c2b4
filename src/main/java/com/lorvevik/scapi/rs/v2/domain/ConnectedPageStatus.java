/*
 * Maps each connected-page status to a five-letter code, and fromShortName reverses that mapping
 * ignoring case, so "hiddn" gives HIDDEN. A null or unknown code throws IllegalArgumentException.
 */
package com.lorvevik.scapi.rs.v2.domain;

public enum ConnectedPageStatus {

	CONNECTED("CNCTD"), 
	HIDDEN("HIDDN"), 
	DEAUTHORIZED("DAUTH"), 
	NOPERMISSION("NOPRM");
	
	private final String shortName;
	
	private ConnectedPageStatus(String shortName) {
		this.shortName = shortName;
	}
	
	public String shortName() {
		return this.shortName;
	}
	
	public static ConnectedPageStatus fromShortName(String shortName) {
		if (null != shortName) {
			for (ConnectedPageStatus s : ConnectedPageStatus.values()) {
				if (shortName.equalsIgnoreCase(s.shortName())) {
					return s;
				}
			}
		}
		throw new IllegalArgumentException("ConnectedPageStatus[" + shortName + "] is not a value");
	}	
}
