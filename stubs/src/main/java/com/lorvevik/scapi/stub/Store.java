/*
 * Stand-in for the scapi server, which can't be had here: its in-memory data.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.domain.DocumentState;
import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.rs.v2.domain.FacebookConnectedPage;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignStatus;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The stand-in's records, kept in memory for as long as the server runs.
 */
class Store {
    /** v1 pages by pageId */
    final Map<Long, FacebookPageAppTab> pages = new ConcurrentHashMap<>();
    /** v2 pages by pageId */
    final Map<String, FacebookConnectedPage> connectedPages = new ConcurrentHashMap<>();
    final Map<String, DocumentState> documentStates = new ConcurrentHashMap<>();
    /** v1 and v2 campaigns by campaignId */
    final Map<String, SocialCampaign> campaigns = new ConcurrentHashMap<>();
    /** The adopter variables on record, which the document resolver applies. */
    volatile Map<String, String> adopterVars = Map.of();

    /** The site owner's campaigns, v1 and v2 alike. */
    List<SocialCampaign> campaignsOf(Long siteOwnerId) {
        return campaigns.values().stream().filter(c -> siteOwnerId.equals(c.getSiteOwnerId())).collect(Collectors.toList());
    }

    List<SocialCampaign> campaignsOn(Long siteOwnerId, String pageId) {
        return campaignsOf(siteOwnerId).stream().filter(c -> pageId.equals(c.getPageId())).collect(Collectors.toList());
    }

    List<FacebookPageAppTab> pagesOf(long siteOwnerId) {
        return pages.values().stream().filter(p -> p.getSiteOwnerId() == siteOwnerId).collect(Collectors.toList());
    }

    /** The site owner's v2 pages that are not deleted. */
    List<FacebookConnectedPage> connectedPagesOf(Long siteOwnerId) {
        return connectedPages.values().stream()
                .filter(p -> siteOwnerId.equals(p.getSiteOwnerId()) && !p.isDeleted()).collect(Collectors.toList());
    }

    /** Adds the campaign with a random id when it has none and DRAFT when no status; false if the id exists. */
    boolean addCampaign(SocialCampaign campaign) {
        if (campaign.getCampaignId() == null) {
            campaign.setCampaignId(UUID.randomUUID().toString());
        }
        if (campaign.getStatus() == null) {
            campaign.setStatus(SocialCampaignStatus.DRAFT);
        }
        return campaigns.putIfAbsent(campaign.getCampaignId(), campaign) == null;
    }
}
