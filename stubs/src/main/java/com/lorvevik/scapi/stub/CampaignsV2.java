/*
 * Stand-in for the scapi server, which can't be had here: the v2 campaigns and their schedules.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.rs.v2.SocialCampaignRestService;
import com.lorvevik.scapi.rs.v2.domain.LandingPageActivity;
import com.lorvevik.scapi.rs.v2.domain.PaginatedList;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignStatus;
import com.lorvevik.scapi.rs.v2.exception.DuplicateCampaignScheduleException;
import com.lorvevik.scapi.rs.v2.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchSocialCampaignException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the campaign store of the v1 campaigns.
 */
public class CampaignsV2 implements SocialCampaignRestService {
    private final Store store;

    CampaignsV2(Store store) {
        this.store = store;
    }

    /** The campaign, when it is this site owner's; NoSuchSocialCampaignException otherwise. */
    private SocialCampaign owned(Long soid, String campaignId) {
        SocialCampaign campaign = campaignId == null ? null : store.campaigns.get(campaignId);
        if (campaign == null || !soid.equals(campaign.getSiteOwnerId())) {
            throw new NoSuchSocialCampaignException("No campaign " + campaignId);
        }
        return campaign;
    }

    @Override
    public SocialCampaign retrieveSocialCampaign(Long soid, String campaignId) {
        return owned(soid, campaignId);
    }

    @Override
    public SocialCampaign retrieveActiveSocialCampaign(Long soid, String pageId) {
        return store.campaignsOn(soid, pageId).stream().filter(c -> c.getStatus() == SocialCampaignStatus.ACTIVE).findFirst()
                .orElseThrow(() -> new NoSuchSocialCampaignException("No active campaign on page " + pageId));
    }

    @Override
    public List<SocialCampaign> findAllCampaignsBySiteOwner(Long soid) {
        return store.campaignsOf(soid);
    }

    @Override
    public PaginatedList<SocialCampaign> findCampaignsBySiteOwnerAndByPageId(Long soid, String pageId, String status, Integer pageNum, Integer numItems) {
        List<SocialCampaign> found = store.campaignsOn(soid, pageId);
        if (status != null) {
            SocialCampaignStatus wanted = SocialCampaignStatus.valueOf(status);
            found.removeIf(c -> c.getStatus() != wanted);
        }
        int page = pageNum == null ? 1 : pageNum;
        int size = numItems == null ? found.size() : numItems;
        int from = Math.min((page - 1) * size, found.size());
        PaginatedList<SocialCampaign> list = new PaginatedList<>();
        list.setItems(new ArrayList<>(found.subList(from, Math.min(from + size, found.size()))));
        list.setPageNum(page);
        list.setNumItems(size);
        list.setTotalItems(found.size());
        return list;
    }

    @Override
    public SocialCampaign createSocialCampaign(Long soid, SocialCampaign campaign) {
        campaign.setSiteOwnerId(soid);
        if (!store.addCampaign(campaign)) {
            throw new DuplicateSocialCampaignException("Campaign " + campaign.getCampaignId() + " exists");
        }
        return campaign;
    }

    @Override
    public boolean updateSocialCampaign(Long soid, SocialCampaign campaign) {
        owned(soid, campaign.getCampaignId());
        campaign.setSiteOwnerId(soid);
        store.campaigns.put(campaign.getCampaignId(), campaign);
        return true;
    }

    @Override
    public boolean removeSocialCampaign(Long soid, String campaignId) {
        SocialCampaign campaign = store.campaigns.get(campaignId);
        return campaign != null && soid.equals(campaign.getSiteOwnerId()) && store.campaigns.remove(campaignId, campaign);
    }

    @Override
    public boolean removeSocialCampaigns(Long soid, List<String> campaignIds) {
        boolean all = true;
        for (String campaignId : campaignIds) {
            all &= removeSocialCampaign(soid, campaignId);
        }
        return all;
    }

    /** Sets the activity and the status named, SCHEDULED when none is. */
    private static void schedule(SocialCampaign campaign, String status, LandingPageActivity activity) {
        campaign.setLandingPageActivity(activity);
        campaign.setStatus(status == null ? SocialCampaignStatus.SCHEDULED : SocialCampaignStatus.valueOf(status));
    }

    @Override
    public boolean updateSocialCampaignSchedule(Long soid, String campaignId, String status, LandingPageActivity activity) {
        schedule(owned(soid, campaignId), status, activity);
        return true;
    }

    @Override
    public boolean cancelSceduledSocialCampaign(Long soid, String campaignId) {
        SocialCampaign campaign = owned(soid, campaignId);
        LandingPageActivity activity = campaign.getLandingPageActivity();
        if (activity != null) {
            activity.setStartOn(null);
            activity.setEndOn(null);
        }
        campaign.setStatus(SocialCampaignStatus.DRAFT);
        return true;
    }

    @Override
    public boolean createSocialCampaignSchedule(Long soid, String campaignId, String status, LandingPageActivity activity) {
        SocialCampaign campaign = owned(soid, campaignId);
        if (campaign.getLandingPageActivity() != null && campaign.getLandingPageActivity().getStartOn() != null) {
            throw new DuplicateCampaignScheduleException("Campaign " + campaignId + " is scheduled");
        }
        schedule(campaign, status, activity);
        return true;
    }

    @Override
    public boolean activateDraftLandingPageActivity(Long soid, String campaignId) {
        LandingPageActivity activity = owned(soid, campaignId).getLandingPageActivity();
        if (activity == null || activity.getDraftDocumentCollectionId() == null) {
            return false;
        }
        activity.setDocumentCollectionId(activity.getDraftDocumentCollectionId());
        activity.setDraftDocumentCollectionId(null);
        return true;
    }

    @Override
    public boolean updateSocialCampaignStatus(Long soid, String campaignId, SocialCampaign campaign) {
        owned(soid, campaignId).setStatus(campaign.getStatus());
        return true;
    }
}
