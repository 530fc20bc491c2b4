/*
 * Runs the v2 services through proxies bound to one site owner each, against a server started by
 * StandIn for the class. Tests keep to separate owners (90, 100, 110, 120, 130) so shared server
 * state doesn't leak between them. Most v2 failures are checked through the entity in the
 * exception's response; reporting uses getMessage instead.
 */
package com.lorvevik.scapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.Date;
import java.util.List;

import javax.ws.rs.WebApplicationException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Jobs 9 to 13: the v2 services, through per-site-owner proxies against the stand-in server.
 * A v2 exception carries the server's text in its own response.
 */
public class V2ServicesTest {
    /**
     * One server for all tests in the class, started and destroyed by the rule.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Reads the text from the exception's response entity, because that is where v2 exceptions
     * keep the server's text.
     */
    private static void assertThrowsWithBody(Class<? extends WebApplicationException> type, String body, ThrowingRunnable call) {
        assertEquals(body, assertThrows(type, call).getResponse().getEntity());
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
    public void pagesCreateReadUpdateDelete() {
        // The proxy is bound to owner 90, and the pages sent never set an owner.
        ConnectedPageRestService pages = standIn.proxy(ConnectedPageRestService.class, 90L, new ConnectedPageReponseExceptionMapper());
        assertTrue(pages.createFacebookConnectedPage(page("p91", "Bakery")));
        assertThrowsWithBody(DuplicateConnectedPageException.class, "Page p91 is connected",
                () -> pages.createFacebookConnectedPage(page("p91", "Other")));
        assertEquals(1, pages.findFacebookConnectedPagesBySiteOwner(90L).size());
        assertEquals(List.of("p91"), pages.findFacebookConnectedPageIdsBySiteOwner(90L));
        // The page was created without an owner, yet reading it back shows 90, the owner the proxy
        // was bound to.
        assertEquals(Long.valueOf(90L), pages.retrieveFacebookConnectedPage("p91", false).getSiteOwnerId());
        assertTrue(pages.updateFacebookConnectedPage(90L, "p91", page(null, "Bakery Shop")));
        assertTrue(pages.deleteFacebookConnectedPage(90L, "p91"));
        assertThrowsWithBody(NoSuchConnectedPageException.class, "No page p91",
                () -> pages.retrieveFacebookConnectedPage("p91", false));
        // After the delete the normal read fails, but the removed-page read still finds the page
        // with its updated name.
        assertEquals("Bakery Shop", pages.retrieveRemovedFacebookConnectedPage(90L, "p91").getPageName());
        assertEquals("https://www.facebook.com/pages/Cafe/p92", pages.generatePageUrl("p92", "Cafe", true));
        // Only the prefix is checked, since the rest depends on the server's app id.
        assertTrue(pages.generateWelcomeTabUrl("p92", null, false).startsWith("http://www.facebook.com/p92?sk=app_"));
        pages.createFacebookConnectedPage(page("p92", "Cafe"));
        assertTrue(pages.deauthorize("p92"));
        assertEquals(ConnectedPageStatus.DEAUTHORIZED, pages.retrieveFacebookConnectedPage("p92", false).getStatus());
    }

    private static SocialCampaign campaign(String campaignId, String pageId, SocialCampaignStatus status) {
        SocialCampaign campaign = new SocialCampaign();
        campaign.setCampaignId(campaignId);
        campaign.setPageId(pageId);
        campaign.setStatus(status);
        return campaign;
    }

    @Test
    public void campaigns() {
        SocialCampaignRestService campaigns = campaigns(100L);
        // Created with no id and no status, so the id and DRAFT status in the result come from the
        // server.
        SocialCampaign created = campaigns.createSocialCampaign(100L, campaign(null, "p", null));
        String id = created.getCampaignId();
        assertEquals(SocialCampaignStatus.DRAFT, created.getStatus());
        campaigns.createSocialCampaign(100L, campaign("c-102", "p", null));
        assertEquals(2, campaigns.findAllCampaignsBySiteOwner(100L).size());
        created.setPageId("q");
        assertTrue(campaigns.updateSocialCampaign(100L, created));
        // The status update sends a campaign holding only the new status; the read that follows
        // shows both the page change and PAUSED.
        assertTrue(campaigns.updateSocialCampaignStatus(100L, id, campaign(null, null, SocialCampaignStatus.PAUSED)));
        SocialCampaign read = campaigns.retrieveSocialCampaign(100L, id);
        assertEquals("q", read.getPageId());
        assertEquals(SocialCampaignStatus.PAUSED, read.getStatus());
        assertTrue(campaigns.removeSocialCampaign(100L, id));
        assertThrowsWithBody(NoSuchSocialCampaignException.class, "No campaign " + id,
                () -> campaigns.retrieveSocialCampaign(100L, id));
        // c-102 is removed while the already removed id makes the call return false; the count of
        // 0 that follows confirms c-102 is gone.
        assertFalse(campaigns.removeSocialCampaigns(100L, List.of("c-102", id)));
        assertEquals(0, campaigns.findAllCampaignsBySiteOwner(100L).size());
    }

    @Test
    public void campaignsByPage() {
        SocialCampaignRestService campaigns = campaigns(110L);
        for (int i = 1; i <= 4; i++) {
            // Creates c-111 to c-114: the first three as DRAFT, the last as DONE.
            campaigns.createSocialCampaign(110L, campaign("c-11" + i, "p", i <= 3 ? SocialCampaignStatus.DRAFT : SocialCampaignStatus.DONE));
        }
        // None of the four is ACTIVE, so asking for the active campaign fails.
        assertThrowsWithBody(NoSuchSocialCampaignException.class, "No active campaign on page p",
                () -> campaigns.retrieveActiveSocialCampaign(110L, "p"));
        assertEquals(4, campaigns.findCampaignsBySiteOwnerAndByPageId(110L, "p", null, null, null).getItems().size());
        // Filtered to DRAFT, 3 campaigns match. With both paging values at 2, one item remains (3
        // minus the 2 on the first page).
        PaginatedList<SocialCampaign> drafts = campaigns.findCampaignsBySiteOwnerAndByPageId(110L, "p", "DRAFT", 2, 2);
        assertEquals(3, drafts.getTotalItems());
        assertEquals(SocialCampaignStatus.DRAFT, drafts.getItems().get(0).getStatus());
        assertEquals(1, drafts.getItems().size());
        campaigns.updateSocialCampaignStatus(110L, "c-114", campaign(null, null, SocialCampaignStatus.ACTIVE));
        // Once c-114 is set ACTIVE it is the one returned as active.
        assertEquals("c-114", campaigns.retrieveActiveSocialCampaign(110L, "p").getCampaignId());
    }

    private static LandingPageActivity activity(long startOn, String draftDocumentCollectionId) {
        LandingPageActivity activity = new LandingPageActivity();
        activity.setStartOn(new Date(startOn));
        activity.setDraftDocumentCollectionId(draftDocumentCollectionId);
        return activity;
    }

    @Test
    public void schedule() {
        SocialCampaignRestService campaigns = campaigns(120L);
        campaigns.createSocialCampaign(120L, campaign("c-121", "p", null));
        assertTrue(campaigns.createSocialCampaignSchedule(120L, "c-121", null, activity(1000L, null)));
        // The server's DuplicateCampaignScheduleException is a 409, which the mapper gives as a duplicate.
        assertThrowsWithBody(DuplicateSocialCampaignException.class, "Campaign c-121 is scheduled",
                () -> campaigns.createSocialCampaignSchedule(120L, "c-121", null, activity(2000L, null)));
        assertTrue(campaigns.updateSocialCampaignSchedule(120L, "c-121", "STAGED", activity(3000L, "draft-dc")));
        // LandingPageActivity equality covers its own fields and the start date, so the whole
        // stored schedule must match what the update sent.
        assertEquals(activity(3000L, "draft-dc"), campaigns.retrieveSocialCampaign(120L, "c-121").getLandingPageActivity());
        assertTrue(campaigns.activateDraftLandingPageActivity(120L, "c-121"));
        // Activating the draft copies the draft collection id into the live documentCollectionId.
        assertEquals("draft-dc", campaigns.retrieveSocialCampaign(120L, "c-121").getLandingPageActivity().getDocumentCollectionId());
        assertTrue(campaigns.cancelSceduledSocialCampaign(120L, "c-121"));
        SocialCampaign canceled = campaigns.retrieveSocialCampaign(120L, "c-121");
        assertEquals(SocialCampaignStatus.DRAFT, canceled.getStatus());
        // Canceling sets the campaign back to DRAFT and clears the start date, but keeps the
        // activity object.
        assertNull(canceled.getLandingPageActivity().getStartOn());
    }

    @Test
    public void reporting() {
        // Owner 130 gets a campaign first; the test then expects reporting for 130 to succeed and
        // for the unused owner 139 to fail.
        campaigns(130L).createSocialCampaign(130L, campaign(null, "p", null));
        ReportingRestService reporting = standIn.proxy(ReportingRestService.class, new ReportingRestResponseExceptionMapper());
        reporting.runScheduleReporting();
        reporting.runScheduledReportingForAccount(130L);
        // AccountNotFoundException exposes the server's text through getMessage, unlike the other
        // v2 exceptions here.
        assertEquals("No account 139", assertThrows(AccountNotFoundException.class,
                () -> reporting.runScheduledReportingForAccount(139L)).getMessage());
    }
}
