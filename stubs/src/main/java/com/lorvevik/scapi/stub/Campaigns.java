/*
 * Stand-in for the scapi server, which can't be had here: the v1 campaigns.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.rs.SocialCampaignRestService;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;

import java.util.List;

public class Campaigns implements SocialCampaignRestService {
	private final Store store;

	Campaigns(Store store) {
		this.store = store;
	}

	@Override
	public SocialCampaign retrieveSocialCampaign(String campaignId) {
		SocialCampaign campaign = store.campaigns.get(campaignId);
		if (campaign == null) {
			throw new NoSuchSocialCampaignException("No campaign " + campaignId);
		}
		return campaign;
	}

	@Override
	public List<SocialCampaign> findAllCampaignsBySiteOwner(Long siteOwnerId) {
		return store.campaignsOf(siteOwnerId);
	}

	@Override
	public List<SocialCampaign> findAllCampaignsBySiteOwnerAndByPageId(Long siteOwnerId, String pageId) {
		return store.campaignsOn(siteOwnerId, pageId);
	}

	@Override
	public boolean createSocialCampaign(SocialCampaign campaign) {
		if (!store.addCampaign(campaign)) {
			throw new DuplicateSocialCampaignException("Campaign " + campaign.getCampaignId() + " exists");
		}
		return true;
	}
}
