/*
 * Carries a connected page between client and server as a plain bean: a string page id, owner id,
 * name, status and a deleted flag. No equals or hashCode is defined, so two instances compare only
 * by identity; tests check single fields instead.
 */
package com.lorvevik.scapi.rs.v2.domain;

/**
 * A Facebook Page connected to this Application by a SiteOwner.
 */
public class FacebookConnectedPage {
    
    /**
     * A String here, while the v1 FacebookPageAppTab uses a long page id.
     */
    private String pageId;
    private Long siteOwnerId;
    private String pageName;
    private ConnectedPageStatus status;
    /**
     * A primitive, false unless set.
     */
    private boolean deleted;
    
    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public Long getSiteOwnerId() {
        return siteOwnerId;
    }

    public void setSiteOwnerId(Long siteOwnerId) {
        this.siteOwnerId = siteOwnerId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ConnectedPageStatus getStatus() {
        return status;
    }

    public void setStatus(ConnectedPageStatus status) {
        this.status = status;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
