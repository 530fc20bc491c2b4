package com.lorvevik.scapi.domain;

import com.openpojo.business.BusinessIdentity;
import com.openpojo.business.annotation.BusinessKey;

import java.util.Date;

/**
 * Domain object used to represent a Facebook Page which has this
 * Application added as a Page tab.
 */
public class FacebookPageAppTab {
	/**
	 * Every field is an optional business key, so equals and hashCode compare all fields, not just
	 * pageId.
	 */
	@BusinessKey(required = false)
	private long pageId;
	@BusinessKey(required = false)
	private String pageName;
	@BusinessKey(required = false)
	private long siteOwnerId;
	/**
	 * Held as an int flag rather than a boolean; setting it does not remove the record.
	 */
	@BusinessKey(required = false)
	private int deleted;
	/**
	 * The DocumentState of the last state saved on the Welcome Tab
	 */
	@BusinessKey(required = false)
	private DocumentState welcomeTabDocumentState;
	/**
	 * Timestamp for record creation
	 */
	@BusinessKey(required = false)
	private Date createdOn;
	/**
	 * Timestamp for record update
	 */
	@BusinessKey(required = false)
	private Date updatedOn;
	/**
	 * The URL for the welcome tab
	 */
	@BusinessKey(required = false)
	private String welcomeTabUrl;
	/**
	 * The Page's URL
	 */
	@BusinessKey(required = false)
	private String pageUrl;
	/**
	 * The status of the connection between the Page and this Application
	 */
	@BusinessKey(required = false)
	private ConnectedPageStatus pageStatus;
	/**
	 * Indicates whether the Page has a current Default Collection tab
	 */
	@BusinessKey(required = false)
	private short isDefaultTab;
	/**
	 * Indicates whether the alert that the Page does not have the default collection was dismissed
	 */
	@BusinessKey(required = false)
	private short isDefaultTabAlertDismiss; 
	/**
	 * The last time a check was made to determine if the Page has the Default Collection Tab
	 */
	@BusinessKey(required = false)
	private Date defaultTabCheckedAt;
	
	public ConnectedPageStatus getPageStatus() {
		return pageStatus;
	}
	public void setPageStatus(ConnectedPageStatus pageStatus) {
		this.pageStatus = pageStatus;
	}
	public String getPageUrl() {
		return pageUrl;
	}
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}
	public String getWelcomeTabUrl() {
		return welcomeTabUrl;
	}
	public void setWelcomeTabUrl(String welcomeTabUrl) {
		this.welcomeTabUrl = welcomeTabUrl;
	}
	public Date getCreatedOn() {
		return createdOn;
	}
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
	public Date getUpdatedOn() {
		return updatedOn;
	}
	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
	public DocumentState getWelcomeTabDocumentState() {
		return welcomeTabDocumentState;
	}
	public void setWelcomeTabDocumentState(DocumentState welcomeTabDocumentState) {
		this.welcomeTabDocumentState = welcomeTabDocumentState;
	}
	public long getPageId() {
		return pageId;
	}
	public void setPageId(long pageId) {
		this.pageId = pageId;
	}
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public long getSiteOwnerId() {
		return siteOwnerId;
	}
	public void setSiteOwnerId(long siteOwnerId) {
		this.siteOwnerId = siteOwnerId;
	}
	public int getDeleted() {
		return deleted;
	}
	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}
	
	/**
	 * Flag stored as a short rather than a boolean; the same applies to the alert dismissal flag
	 * below.
	 */
	public short getIsDefaultTab() { return isDefaultTab; }
	public void setIsDefaultTab(short isDefaultTab) { this.isDefaultTab = isDefaultTab; }
	
	public short getIsDefaultTabAlertDismiss() { return isDefaultTabAlertDismiss; }
	public void setIsDefaultTabAlertDismiss(short isDefaultTabAlertDismiss) { this.isDefaultTabAlertDismiss = isDefaultTabAlertDismiss; }
	
	public Date getDefaultTabCheckedAt() { return defaultTabCheckedAt; }
	public void setDefaultTabCheckedAt(Date defaultTabCheckedAt) { this.defaultTabCheckedAt = defaultTabCheckedAt; }
	
	/**
	 * Hash is derived from all business key fields, so changing any field after insertion into a
	 * HashSet or HashMap key loses the entry.
	 */
	@Override
	public int hashCode() {
		return BusinessIdentity.getHashCode(this);
	}
	
	/**
	 * Two tabs are equal only when every business key field matches, including timestamps, so a
	 * reloaded record with a newer updatedOn differs.
	 */
	@Override
	public boolean equals(Object obj) {
		return BusinessIdentity.areEqual(this, obj);
	}

}
