package com.lorvevik.scapi.domain;

import java.util.Map;

/**
 * Document variable names mapped to their values, with adopter placeholders resolved.
 */
public class DocumentVars {
	/**
	 * The setter keeps the caller's map itself, and the map stays null until set.
	 */
	private Map<String,String> vars;
	
	public Map<String,String> getVars() {
		return vars;
	}
	public void setVars(Map<String,String> vars) {
		this.vars = vars;
	}
}
