/*
 * Runs the v1 services and ping through real proxies against one server started by StandIn for the
 * whole class. Each test makes its own proxy and uses its own page, owner and campaign ids (31,
 * 41/49, 5, 7), so tests don't see each other's data whatever order they run in. Errors are read
 * through the typed exceptions the v1 mappers produce, with the server's text as the message.
 */
package com.lorvevik.scapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorvevik.scapi.domain.ConnectedPageStatus;
import com.lorvevik.scapi.domain.DocumentState;
import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.exception.DocumentStateException;
import com.lorvevik.scapi.exception.DuplicateFacebookPageAppTabException;
import com.lorvevik.scapi.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.exception.NoSuchDocumentStateException;
import com.lorvevik.scapi.exception.NoSuchFacebookPageAppTabException;
import com.lorvevik.scapi.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.rs.ConnectedPageRestService;
import com.lorvevik.scapi.rs.DocumentResolverRestService;
import com.lorvevik.scapi.rs.DocumentStateRestService;
import com.lorvevik.scapi.rs.SocialCampaignRestService;
import com.lorvevik.scapi.rs.mapper.ConnectedPageReponseExceptionMapper;
import com.lorvevik.scapi.rs.mapper.DocumentStateReponseExceptionMapper;
import com.lorvevik.scapi.rs.mapper.SocialCampaignReponseExceptionMapper;
import com.lorvevik.scapi.rs.v2.PingRestService;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.stub.ScapiStubServer;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Jobs 3 to 8: the v1 services and ping, through proxies against the stand-in server.
 */
public class V1ServicesTest {
    /**
     * A class rule, so the server starts once before the first test and is destroyed after the
     * last one.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private static ConnectedPageRestService pages() {
        return standIn.proxy(ConnectedPageRestService.class, new ConnectedPageReponseExceptionMapper());
    }

    private static FacebookPageAppTab page(long pageId, long siteOwnerId, String pageName) {
        FacebookPageAppTab page = new FacebookPageAppTab();
        page.setPageId(pageId);
        page.setSiteOwnerId(siteOwnerId);
        page.setPageName(pageName);
        return page;
    }

    @Test
    public void pagesCreateReadUpdateDelete() {
        ConnectedPageRestService pages = pages();
        // The first create returns true; a second create of page 31 must fail with
        // DuplicateFacebookPageAppTabException, even with another name.
        assertTrue(pages.createFacebookPageAppTab(page(31L, 3L, "Bakery")));
        assertEquals("Page 31 exists", assertThrows(DuplicateFacebookPageAppTabException.class,
                () -> pages.createFacebookPageAppTab(page(31L, 3L, "Other"))).getMessage());
        assertEquals("Bakery", pages.retrieveFacebookPageAppTabsByPageId(31L).getPageName());
        assertEquals(1, pages.findFacebookPageAppTabsBySiteOwner(3L).size());
        assertEquals(List.of(31L), pages.findFacebookPageAppTabIdsBySiteOwner(3L));
        // The body's page id is 0, yet the next read of page 31 shows the new name, so the path id
        // picks the page that gets updated.
        assertTrue(pages.updateFacebookPageAppTab(31L, page(0L, 3L, "Bakery Shop")));
        assertEquals("Bakery Shop", pages.retrieveFacebookPageAppTabsByPageId(31L).getPageName());
        assertTrue(pages.deleteFacebookPageAppTab(31L));
        // After the delete, a read of the same id gives NoSuchFacebookPageAppTabException with the
        // server's text.
        assertEquals("No page 31", assertThrows(NoSuchFacebookPageAppTabException.class,
                () -> pages.retrieveFacebookPageAppTabsByPageId(31L)).getMessage());
    }

    @Test
    public void pageUrlsAndDeauthorize() {
        ConnectedPageRestService pages = pages();
        // The flag set to true gives an https pages URL built from name and id. The welcome tab
        // with false gives an http URL ending in sk=app_ and the server's APP_ID.
        assertEquals("https://www.facebook.com/pages/Bakery/41", pages.generatePageUrl(41L, "Bakery", true));
        assertEquals("http://www.facebook.com/41?sk=app_" + ScapiStubServer.APP_ID, pages.generateWelcomeTabUrl(41L, null, false));
        pages.createFacebookPageAppTab(page(41L, 4L, "Bakery"));
        assertTrue(pages.deauthorize(41L));
        assertEquals(ConnectedPageStatus.DEAUTHORIZED, pages.retrieveFacebookPageAppTabsByPageId(41L).getPageStatus());
        // Deauthorizing the unknown page 49 returns false rather than throwing.
        assertFalse(pages.deauthorize(49L));
    }

    private static DocumentState documentState(Long siteOwnerId, String uuid, String state) {
        DocumentState documentState = new DocumentState();
        documentState.setSiteOwnerId(siteOwnerId);
        documentState.setDocumentStateUuid(uuid);
        documentState.setState(state);
        return documentState;
    }

    @Test
    public void documentStates() {
        DocumentStateRestService states = standIn.proxy(DocumentStateRestService.class, new DocumentStateReponseExceptionMapper());
        // The first state is sent without a uuid; the returned copy holds the uuid the server
        // gave, which the later read relies on.
        DocumentState first = states.createDocumentState(documentState(5L, null, "one"));
        states.createDocumentState(documentState(5L, "uuid-5b", "two"));
        // A state with no siteOwnerId is refused with a DocumentStateException and a fixed
        // message.
        assertEquals("A document state needs a siteOwnerId", assertThrows(DocumentStateException.class,
                () -> states.createDocumentState(documentState(null, null, "lost"))).getMessage());
        // This passes only if all four business keys round-trip, active included.
        assertEquals(first, states.retrieveDocumentState(first.getDocumentStateUuid()));
        assertEquals(2, states.findDocumentStatesForSiteOwner(5L).size());
        // The update has no siteOwnerId, yet it succeeds and keeps the state with owner 5, so the
        // uuid alone finds it.
        assertTrue(states.updateDocumentState(documentState(null, "uuid-5b", "two, edited")));
        assertTrue(states.activateDraftDocument(5L, "uuid-5b"));
        DocumentState updated = states.retrieveDocumentState("uuid-5b");
        assertEquals("two, edited", updated.getState());
        assertTrue(updated.isActive());
        assertEquals("No document state none", assertThrows(NoSuchDocumentStateException.class,
                () -> states.retrieveDocumentState("none")).getMessage());
    }

    @Test
    public void resolveAdopterVariables() {
        // Only companyName and firstName are supplied, so {siteUrl} is expected to stay unresolved
        // in welcome.text while the name is filled in.
        Map<String, String> v1 = standIn.proxy(DocumentResolverRestService.class)
                .resolveAdopterVariables(Map.of("companyName", "Lorvevik", "firstName", "Ada")).getVars();
        assertEquals("Hello Ada, see our offers at {siteUrl}", v1.get("welcome.text"));
        // The v2 resolver takes no arguments, and the test expects exactly the same map back.
        assertEquals(v1, standIn.proxy(com.lorvevik.scapi.rs.v2.DocumentResolverRestService.class).resolveAdopterVariables().getVars());
    }

    private static SocialCampaign campaign(String campaignId, String pageId) {
        SocialCampaign campaign = new SocialCampaign();
        campaign.setCampaignId(campaignId);
        campaign.setSiteOwnerId(7L);
        campaign.setPageId(pageId);
        return campaign;
    }

    @Test
    public void campaigns() {
        SocialCampaignRestService campaigns = standIn.proxy(SocialCampaignRestService.class, new SocialCampaignReponseExceptionMapper());
        assertTrue(campaigns.createSocialCampaign(campaign("c-71", "p1")));
        // A campaign with a null id is also accepted, which makes two for owner 7 once the
        // duplicate c-71 is refused.
        assertTrue(campaigns.createSocialCampaign(campaign(null, "p2")));
        assertEquals("Campaign c-71 exists", assertThrows(DuplicateSocialCampaignException.class,
                () -> campaigns.createSocialCampaign(campaign("c-71", "p3"))).getMessage());
        assertEquals("p1", campaigns.retrieveSocialCampaign("c-71").getPageId());
        assertEquals(2, campaigns.findAllCampaignsBySiteOwner(7L).size());
        assertEquals("p2", campaigns.findAllCampaignsBySiteOwnerAndByPageId(7L, "p2").get(0).getPageId());
        assertEquals("No campaign c-79", assertThrows(NoSuchSocialCampaignException.class,
                () -> campaigns.retrieveSocialCampaign("c-79")).getMessage());
    }

    @Test
    public void ping() {
        // pingme must return an ISO-8601 instant that Instant.parse accepts. It is checked against
        // the last 60 seconds rather than an exact time.
        Instant answered = Instant.parse(standIn.proxy(PingRestService.class).pingme());
        assertTrue(answered.isAfter(Instant.now().minusSeconds(60)));
    }
}
