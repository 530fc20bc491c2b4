/*
 * A v2 campaign as sent to and returned by the server, as a plain bean linking a site owner, a
 * page, a status and one landing-page activity. Without equals or hashCode, tests compare its
 * fields one by one. Creating with a null id and status is allowed; the tests expect the server to
 * fill in an id and DRAFT.
 */
package com.lorvevik.scapi.rs.v2.domain;

/**
 * A SiteOwner's campaign on a connected page.
 */
public class SocialCampaign {
    
    private String campaignId;
    private Long siteOwnerId;
    private String pageId;
    private SocialCampaignStatus status;
    /**
     * Can be null; the example reads its start date on every listed campaign.
     */
    private LandingPageActivity landingPageActivity;
    
    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public Long getSiteOwnerId() {
        return siteOwnerId;
    }

    public void setSiteOwnerId(Long siteOwnerId) {
        this.siteOwnerId = siteOwnerId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public SocialCampaignStatus getStatus() {
        return status;
    }

    public void setStatus(SocialCampaignStatus status) {
        this.status = status;
    }

    public LandingPageActivity getLandingPageActivity() {
        return landingPageActivity;
    }

    public void setLandingPageActivity(LandingPageActivity landingPageActivity) {
        this.landingPageActivity = landingPageActivity;
    }
}
