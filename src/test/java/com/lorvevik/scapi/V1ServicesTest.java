package com.lorvevik.scapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignStatus;
import com.lorvevik.scapi.stub.ScapiStubServer;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Jobs 3 to 8: the v1 services and ping, through proxies against the stand-in server.
 */
public class V1ServicesTest {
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
    public void pages_createReadUpdateDelete() {
        ConnectedPageRestService pages = pages();
        assertTrue(pages.createFacebookPageAppTab(page(31L, 3L, "Bakery")));
        assertTrue(pages.createFacebookPageAppTab(page(32L, 3L, "Cafe")));
        DuplicateFacebookPageAppTabException duplicate = assertThrows(DuplicateFacebookPageAppTabException.class,
                () -> pages.createFacebookPageAppTab(page(31L, 3L, "Other")));
        assertEquals("Page 31 exists", duplicate.getMessage());

        FacebookPageAppTab read = pages.retrieveFacebookPageAppTabsByPageId(31L);
        assertEquals("Bakery", read.getPageName());
        assertEquals(ConnectedPageStatus.CONNECTED, read.getPageStatus());
        assertNotNull(read.getCreatedOn());
        assertEquals(2, pages.findFacebookPageAppTabsBySiteOwner(3L).size());
        assertEquals(Arrays.asList(31L, 32L), pages.findFacebookPageAppTabIdsBySiteOwner(3L).stream().sorted().toList());

        assertTrue(pages.updateFacebookPageAppTab(31L, page(0L, 3L, "Bakery Shop")));
        assertEquals("Bakery Shop", pages.retrieveFacebookPageAppTabsByPageId(31L).getPageName());
        assertFalse(pages.updateFacebookPageAppTab(39L, page(39L, 3L, "None")));

        assertTrue(pages.deleteFacebookPageAppTab(31L));
        assertFalse(pages.deleteFacebookPageAppTab(31L));
        NoSuchFacebookPageAppTabException missing = assertThrows(NoSuchFacebookPageAppTabException.class,
                () -> pages.retrieveFacebookPageAppTabsByPageId(31L));
        assertEquals("No page 31", missing.getMessage());
    }

    @Test
    public void pages_urlsAndDeauthorize() {
        ConnectedPageRestService pages = pages();
        assertEquals("https://www.facebook.com/pages/Bakery/41", pages.generatePageUrl(41L, "Bakery", true));
        assertEquals("http://www.facebook.com/41", pages.generatePageUrl(41L, null, false));
        assertEquals("http://www.facebook.com/pages/Bakery/41?sk=app_" + ScapiStubServer.APP_ID,
                pages.generateWelcomeTabUrl(41L, "Bakery", false));

        pages.createFacebookPageAppTab(page(41L, 4L, "Bakery"));
        assertTrue(pages.deauthorize(41L));
        assertEquals(ConnectedPageStatus.DEAUTHORIZED, pages.retrieveFacebookPageAppTabsByPageId(41L).getPageStatus());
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
    public void documentStates_createReadUpdateActivate() {
        DocumentStateRestService states = standIn.proxy(DocumentStateRestService.class, new DocumentStateReponseExceptionMapper());
        DocumentState first = states.createDocumentState(documentState(5L, null, "draft one"));
        assertNotNull(first.getDocumentStateUuid());
        assertFalse(first.isActive());
        DocumentState second = states.createDocumentState(documentState(5L, "uuid-5b", "draft two"));
        DocumentStateException noOwner = assertThrows(DocumentStateException.class,
                () -> states.createDocumentState(documentState(null, null, "lost")));
        assertEquals("A document state needs a siteOwnerId", noOwner.getMessage());
        assertThrows(DocumentStateException.class, () -> states.createDocumentState(documentState(5L, "uuid-5b", "again")));

        assertEquals(first, states.retrieveDocumentState(first.getDocumentStateUuid()));
        assertEquals(2, states.findDocumentStatesForSiteOwner(5L).size());

        assertTrue(states.updateDocumentState(documentState(null, first.getDocumentStateUuid(), "draft one, edited")));
        DocumentState edited = states.retrieveDocumentState(first.getDocumentStateUuid());
        assertEquals("draft one, edited", edited.getState());
        assertEquals(Long.valueOf(5L), edited.getSiteOwnerId());
        assertFalse(states.updateDocumentState(documentState(5L, "uuid-none", "x")));

        assertTrue(states.activateDraftDocument(5L, first.getDocumentStateUuid()));
        assertTrue(states.activateDraftDocument(5L, second.getDocumentStateUuid()));
        assertFalse(states.retrieveDocumentState(first.getDocumentStateUuid()).isActive());
        assertTrue(states.retrieveDocumentState(second.getDocumentStateUuid()).isActive());
        assertFalse(states.activateDraftDocument(6L, first.getDocumentStateUuid()));

        NoSuchDocumentStateException missing = assertThrows(NoSuchDocumentStateException.class,
                () -> states.retrieveDocumentState("uuid-none"));
        assertEquals("No document state uuid-none", missing.getMessage());
    }

    @Test
    public void resolveAdopterVariables_v1WithMapThenV2WithNone() {
        Map<String, String> v1 = standIn.proxy(DocumentResolverRestService.class)
                .resolveAdopterVariables(Map.of("companyName", "Lorvevik", "firstName", "Ada")).getVars();
        assertEquals("Welcome to Lorvevik", v1.get("welcome.title"));
        assertEquals("Hello Ada, see our offers at {siteUrl}", v1.get("welcome.text"));

        Map<String, String> v2 = standIn.proxy(com.lorvevik.scapi.rs.v2.DocumentResolverRestService.class)
                .resolveAdopterVariables().getVars();
        assertEquals(v1, v2);
    }

    private static SocialCampaign campaign(String campaignId, long siteOwnerId, String pageId) {
        SocialCampaign campaign = new SocialCampaign();
        campaign.setCampaignId(campaignId);
        campaign.setSiteOwnerId(siteOwnerId);
        campaign.setPageId(pageId);
        return campaign;
    }

    @Test
    public void campaigns_createAndFind() {
        SocialCampaignRestService campaigns = standIn.proxy(SocialCampaignRestService.class, new SocialCampaignReponseExceptionMapper());
        assertTrue(campaigns.createSocialCampaign(campaign("c-71", 7L, "p1")));
        assertTrue(campaigns.createSocialCampaign(campaign(null, 7L, "p2")));
        DuplicateSocialCampaignException duplicate = assertThrows(DuplicateSocialCampaignException.class,
                () -> campaigns.createSocialCampaign(campaign("c-71", 7L, "p3")));
        assertEquals("Campaign c-71 exists", duplicate.getMessage());

        SocialCampaign read = campaigns.retrieveSocialCampaign("c-71");
        assertEquals(SocialCampaignStatus.DRAFT, read.getStatus());
        assertEquals("p1", read.getPageId());
        assertEquals(2, campaigns.findAllCampaignsBySiteOwner(7L).size());
        List<SocialCampaign> onPage = campaigns.findAllCampaignsBySiteOwnerAndByPageId(7L, "p2");
        assertEquals(1, onPage.size());
        assertNotNull(onPage.get(0).getCampaignId());
        assertEquals(Collections.emptyList(), campaigns.findAllCampaignsBySiteOwner(8L));

        NoSuchSocialCampaignException missing = assertThrows(NoSuchSocialCampaignException.class,
                () -> campaigns.retrieveSocialCampaign("c-79"));
        assertEquals("No campaign c-79", missing.getMessage());
    }

    @Test
    public void ping_answersTheServersTime() {
        Instant answered = Instant.parse(standIn.proxy(PingRestService.class).pingme());
        assertTrue(Duration.between(answered, Instant.now()).abs().getSeconds() < 60);
    }
}
