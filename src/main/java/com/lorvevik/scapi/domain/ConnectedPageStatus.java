package com.lorvevik.scapi.domain;

public enum ConnectedPageStatus {
	CONNECTED("CNCTD"),//The Application is connected to the Page
	HIDDEN("HIDDN"),//The connection is hidden from the Page administrator
	DEAUTHORIZED("DAUTH"),//User chose to 'Remove App' from page
	NOPERMISSION("NOPRM");//The user does not have permission to access the Page 
	
	/**
	 * Short code used as the stored form of each status; the codes must stay distinct for
	 * fromShortName to resolve them.
	 */
	private final String shortName;
	private ConnectedPageStatus(String shortName) {
		this.shortName = shortName;
	}
	public String shortName() { return shortName; }
	/**
	 * Matching ignores case, so "cnctd" maps to CONNECTED; null or an unknown code always throws
	 * rather than returning null.
	 */
	public static ConnectedPageStatus fromShortName(String shortName) {
		if(shortName != null) 
			for(ConnectedPageStatus cps : ConnectedPageStatus.values()) 
				if(shortName.equalsIgnoreCase(cps.shortName())) 
					return cps;
		
		throw new IllegalArgumentException("ConnectedPageStatus["+shortName+"] is not a value");
	}
}
