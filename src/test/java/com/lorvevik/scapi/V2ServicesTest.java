package com.lorvevik.scapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorvevik.scapi.rs.v2.ConnectedPageRestService;
import com.lorvevik.scapi.rs.v2.ReportingRestService;
import com.lorvevik.scapi.rs.v2.SocialCampaignRestService;
import com.lorvevik.scapi.rs.v2.domain.ConnectedPageStatus;
import com.lorvevik.scapi.rs.v2.domain.FacebookConnectedPage;
import com.lorvevik.scapi.rs.v2.domain.LandingPageActivity;
import com.lorvevik.scapi.rs.v2.domain.PaginatedList;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignStatus;
import com.lorvevik.scapi.rs.v2.exception.AccountNotFoundException;
import com.lorvevik.scapi.rs.v2.exception.DuplicateConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.rs.v2.mapper.ConnectedPageReponseExceptionMapper;
import com.lorvevik.scapi.rs.v2.mapper.ReportingRestResponseExceptionMapper;
import com.lorvevik.scapi.rs.v2.mapper.SocialCampaignReponseExceptionMapper;
import com.lorvevik.scapi.stub.ScapiStubServer;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.WebApplicationException;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Jobs 9 to 13: the v2 services, through per-site-owner proxies against the stand-in server.
 * A v2 exception carries the server's text in its own response.
 */
public class V2ServicesTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private static void assertBody(String body, WebApplicationException e) {
        assertEquals(body, e.getResponse().getEntity());
    }

    private static ConnectedPageRestService pages(long siteOwnerId) {
        return standIn.proxy(ConnectedPageRestService.class, siteOwnerId, new ConnectedPageReponseExceptionMapper());
    }

    private static SocialCampaignRestService campaigns(long siteOwnerId) {
        return standIn.proxy(SocialCampaignRestService.class, siteOwnerId, new SocialCampaignReponseExceptionMapper());
    }

    private static FacebookConnectedPage page(String pageId, String pageName) {
        FacebookConnectedPage page = new FacebookConnectedPage();
        page.setPageId(pageId);
        page.setPageName(pageName);
        return page;
    }

    @Test
    public void pages_createReadUpdateDeleteAndUrls() {
        ConnectedPageRestService pages = pages(90L);
        assertTrue(pages.createFacebookConnectedPage(page("p91", "Bakery")));
        assertTrue(pages.createFacebookConnectedPage(page("p92", "Cafe")));
        assertBody("Page p91 is connected", assertThrows(DuplicateConnectedPageException.class,
                () -> pages.createFacebookConnectedPage(page("p91", "Other"))));

        assertEquals(Set.of("p91", "p92"), new HashSet<>(pages.findFacebookConnectedPageIdsBySiteOwner(90L)));
        FacebookConnectedPage read = pages.retrieveFacebookConnectedPage("p91", false);
        assertEquals(Long.valueOf(90L), read.getSiteOwnerId());
        assertEquals(ConnectedPageStatus.CONNECTED, read.getStatus());
        assertThrows(NoSuchConnectedPageException.class, () -> pages(89L).retrieveFacebookConnectedPage("p91", false));

        assertTrue(pages.updateFacebookConnectedPage(90L, "p91", page(null, "Bakery Shop")));
        assertEquals("Bakery Shop", pages.retrieveFacebookConnectedPage("p91", false).getPageName());
        assertFalse(pages.updateFacebookConnectedPage(90L, "p99", page(null, "None")));

        assertThrows(NoSuchConnectedPageException.class, () -> pages.retrieveRemovedFacebookConnectedPage(90L, "p91"));
        assertTrue(pages.deleteFacebookConnectedPage(90L, "p91"));
        assertEquals(1, pages.findFacebookConnectedPagesBySiteOwner(90L).size());
        assertBody("No page p91", assertThrows(NoSuchConnectedPageException.class,
                () -> pages.retrieveFacebookConnectedPage("p91", false)));
        assertTrue(pages.retrieveFacebookConnectedPage("p91", true).isDeleted());
        assertEquals("Bakery Shop", pages.retrieveRemovedFacebookConnectedPage(90L, "p91").getPageName());
        assertTrue(pages.createFacebookConnectedPage(page("p91", "Bakery again")));

        assertEquals("https://www.facebook.com/pages/Cafe/p92", pages.generatePageUrl("p92", "Cafe", true));
        assertEquals("http://www.facebook.com/p92?sk=app_" + ScapiStubServer.APP_ID, pages.generateWelcomeTabUrl("p92", null, false));
        assertTrue(pages.deauthorize("p92"));
        assertEquals(ConnectedPageStatus.DEAUTHORIZED, pages.retrieveFacebookConnectedPage("p92", false).getStatus());
        assertFalse(pages(89L).deauthorize("p92"));
    }

    private static SocialCampaign campaign(String campaignId, String pageId, SocialCampaignStatus status) {
        SocialCampaign campaign = new SocialCampaign();
        campaign.setCampaignId(campaignId);
        campaign.setPageId(pageId);
        campaign.setStatus(status);
        return campaign;
    }

    @Test
    public void campaigns_createReadUpdateStatusRemove() {
        SocialCampaignRestService campaigns = campaigns(100L);
        SocialCampaign created = campaigns.createSocialCampaign(100L, campaign(null, "p", null));
        assertNotNull(created.getCampaignId());
        assertEquals(Long.valueOf(100L), created.getSiteOwnerId());
        assertEquals(SocialCampaignStatus.DRAFT, created.getStatus());
        String id = created.getCampaignId();
        campaigns.createSocialCampaign(100L, campaign("c-102", "p", null));
        campaigns.createSocialCampaign(100L, campaign("c-103", "p", null));
        assertEquals(3, campaigns.findAllCampaignsBySiteOwner(100L).size());

        created.setPageId("q");
        assertTrue(campaigns.updateSocialCampaign(100L, created));
        assertEquals("q", campaigns.retrieveSocialCampaign(100L, id).getPageId());
        assertTrue(campaigns.updateSocialCampaignStatus(100L, id, campaign(null, null, SocialCampaignStatus.PAUSED)));
        assertEquals(SocialCampaignStatus.PAUSED, campaigns.retrieveSocialCampaign(100L, id).getStatus());

        assertFalse(campaigns(101L).removeSocialCampaign(101L, id));
        assertTrue(campaigns.removeSocialCampaign(100L, id));
        assertFalse(campaigns.removeSocialCampaign(100L, id));
        assertBody("No campaign " + id, assertThrows(NoSuchSocialCampaignException.class,
                () -> campaigns.retrieveSocialCampaign(100L, id)));
        assertFalse(campaigns.removeSocialCampaigns(100L, Arrays.asList("c-102", "c-109")));
        assertTrue(campaigns.removeSocialCampaigns(100L, Arrays.asList("c-103")));
        assertEquals(0, campaigns.findAllCampaignsBySiteOwner(100L).size());
    }

    @Test
    public void campaigns_byPageFilteredAndPagedAndActive() {
        SocialCampaignRestService campaigns = campaigns(110L);
        for (int i = 1; i <= 5; i++) {
            campaigns.createSocialCampaign(110L, campaign("c-11" + i, "p", i <= 3 ? SocialCampaignStatus.DRAFT : SocialCampaignStatus.DONE));
        }
        campaigns.createSocialCampaign(110L, campaign("c-116", "other", SocialCampaignStatus.DRAFT));
        assertBody("No active campaign on page p", assertThrows(NoSuchSocialCampaignException.class,
                () -> campaigns.retrieveActiveSocialCampaign(110L, "p")));

        PaginatedList<SocialCampaign> all = campaigns.findCampaignsBySiteOwnerAndByPageId(110L, "p", null, null, null);
        assertEquals(5, all.getTotalItems());
        assertEquals(5, all.getItems().size());
        PaginatedList<SocialCampaign> drafts = campaigns.findCampaignsBySiteOwnerAndByPageId(110L, "p", "DRAFT", 2, 2);
        assertEquals(3, drafts.getTotalItems());
        assertEquals(2, drafts.getPageNum());
        assertEquals(1, drafts.getItems().size());
        assertEquals(SocialCampaignStatus.DRAFT, drafts.getItems().get(0).getStatus());
        assertEquals(2, campaigns.findCampaignsBySiteOwnerAndByPageId(110L, "p", "DRAFT", null, 2).getItems().size());

        campaigns.updateSocialCampaignStatus(110L, "c-114", campaign(null, null, SocialCampaignStatus.ACTIVE));
        assertEquals("c-114", campaigns.retrieveActiveSocialCampaign(110L, "p").getCampaignId());
    }

    private static LandingPageActivity activity(long startOn, String draftDocumentCollectionId) {
        LandingPageActivity activity = new LandingPageActivity();
        activity.setStartOn(new Date(startOn));
        activity.setEndOn(new Date(startOn + 1000L));
        activity.setDraftDocumentCollectionId(draftDocumentCollectionId);
        return activity;
    }

    @Test
    public void schedule_createUpdateCancelActivateDraft() {
        SocialCampaignRestService campaigns = campaigns(120L);
        campaigns.createSocialCampaign(120L, campaign("c-121", "p", null));
        assertTrue(campaigns.createSocialCampaignSchedule(120L, "c-121", null, activity(1000L, null)));
        assertEquals(SocialCampaignStatus.SCHEDULED, campaigns.retrieveSocialCampaign(120L, "c-121").getStatus());
        // The server's DuplicateCampaignScheduleException is a 409, which the mapper gives as a duplicate.
        assertBody("Campaign c-121 is scheduled", assertThrows(DuplicateSocialCampaignException.class,
                () -> campaigns.createSocialCampaignSchedule(120L, "c-121", null, activity(2000L, null))));

        assertFalse(campaigns.activateDraftLandingPageActivity(120L, "c-121"));
        assertTrue(campaigns.updateSocialCampaignSchedule(120L, "c-121", "STAGED", activity(3000L, "draft-dc")));
        SocialCampaign updated = campaigns.retrieveSocialCampaign(120L, "c-121");
        assertEquals(SocialCampaignStatus.STAGED, updated.getStatus());
        assertEquals(activity(3000L, "draft-dc"), updated.getLandingPageActivity());

        assertTrue(campaigns.activateDraftLandingPageActivity(120L, "c-121"));
        LandingPageActivity activated = campaigns.retrieveSocialCampaign(120L, "c-121").getLandingPageActivity();
        assertEquals("draft-dc", activated.getDocumentCollectionId());
        assertNull(activated.getDraftDocumentCollectionId());

        assertTrue(campaigns.cancelSceduledSocialCampaign(120L, "c-121"));
        SocialCampaign canceled = campaigns.retrieveSocialCampaign(120L, "c-121");
        assertEquals(SocialCampaignStatus.DRAFT, canceled.getStatus());
        assertNull(canceled.getLandingPageActivity().getStartOn());
        assertNull(canceled.getLandingPageActivity().getEndOn());
        assertTrue(campaigns.createSocialCampaignSchedule(120L, "c-121", "SCHEDULED", activity(4000L, null)));
        assertThrows(NoSuchSocialCampaignException.class, () -> campaigns.cancelSceduledSocialCampaign(120L, "c-129"));
    }

    @Test
    public void reporting_everyAccountAndOne() {
        campaigns(130L).createSocialCampaign(130L, campaign(null, "p", null));
        ReportingRestService reporting = standIn.proxy(ReportingRestService.class, new ReportingRestResponseExceptionMapper());
        reporting.runScheduleReporting();
        reporting.runScheduledReportingForAccount(130L);
        AccountNotFoundException missing = assertThrows(AccountNotFoundException.class,
                () -> reporting.runScheduledReportingForAccount(139L));
        assertEquals("No account 139", missing.getMessage());
    }
}
