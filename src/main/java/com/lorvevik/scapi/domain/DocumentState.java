/*
 * Holds one saved document state of a site owner: its uuid, owner id, state text and an active
 * flag, with plain getters and setters. Equality and hash code come from BusinessIdentity over the
 * four fields marked @BusinessKey. Two states are therefore equal when all four match, and that is
 * what lets a test compare a created state with the one read back.
 */
package com.lorvevik.scapi.domain;

import com.openpojo.business.BusinessIdentity;
import com.openpojo.business.annotation.BusinessKey;

/**
 * Domain object used to represent a saved state of a SiteOwner's document.
 */
public class DocumentState {
	/**
	 * All four keys are optional, so a null uuid or owner id doesn't stop equals or hashCode from
	 * working; it just takes part in the comparison.
	 */
	@BusinessKey(required = false)
	private String documentStateUuid;
	@BusinessKey(required = false)
	private Long siteOwnerId;
	@BusinessKey(required = false)
	private String state;
	/**
	 * Whether this is the active document of the SiteOwner
	 */
	@BusinessKey(required = false)
	private boolean active;
	
	public String getDocumentStateUuid() {
		return documentStateUuid;
	}
	public void setDocumentStateUuid(String documentStateUuid) {
		this.documentStateUuid = documentStateUuid;
	}
	public Long getSiteOwnerId() {
		return siteOwnerId;
	}
	public void setSiteOwnerId(Long siteOwnerId) {
		this.siteOwnerId = siteOwnerId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	
	@Override
	public int hashCode() {
		return BusinessIdentity.getHashCode(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		return BusinessIdentity.areEqual(this, obj);
	}
}
