/*
 * Stand-in for the scapi server, which can't be had here: its in-memory data.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.domain.DocumentState;
import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.rs.v2.domain.FacebookConnectedPage;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignStatus;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
