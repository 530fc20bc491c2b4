/*
 * A short client of the scapi library, made as the README says; run it against the stand-in server.
 */
package com.lorvevik.scapi.example;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.exception.NoSuchFacebookPageAppTabException;
import com.lorvevik.scapi.rs.ConnectedPageRestService;
import com.lorvevik.scapi.rs.mapper.ConnectedPageReponseExceptionMapper;
import com.lorvevik.scapi.rs.v2.PingRestService;
import com.lorvevik.scapi.rs.v2.SocialCampaignRestService;
import com.lorvevik.scapi.rs.v2.domain.LandingPageActivity;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.mapper.SocialCampaignReponseExceptionMapper;

import java.util.Arrays;
import java.util.Date;

import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.JAXRSClientFactoryBean;

/**
 * Runs one pass over the v1 connected-page service, the v2 campaign service and ping against the
 * server at the given address, printing what comes back.
 */
public class ScapiExample {

    /**
     * The optional first argument replaces the default address. The steps must run in order: the
     * v2 campaign points at the page made in v1, and its schedule needs the id the server returns
     * on create.
     */
    public static void main(String[] args) {
        String address = args.length > 0 ? args[0] : "http://localhost:9090/";
        long siteOwnerId = 1L;
        // The current time in milliseconds gives each run its own page id, so rerunning against
        // the same server doesn't create a page id that is already taken.
        long pageId = System.currentTimeMillis();

        // v1: one proxy per interface, with JSON support and the interface's mapper
        ConnectedPageRestService pages = JAXRSClientFactory.create(address, ConnectedPageRestService.class,
                Arrays.asList(new JacksonJsonProvider(), new ConnectedPageReponseExceptionMapper()));
        FacebookPageAppTab page = new FacebookPageAppTab();
        page.setPageId(pageId);
        page.setSiteOwnerId(siteOwnerId);
        page.setPageName("Bakery");
        pages.createFacebookPageAppTab(page);
        // The page is read back, rather than the local copy kept, so that the print shows fields
        // the server fills in, such as the page status.
        page = pages.retrieveFacebookPageAppTabsByPageId(pageId);
        System.out.println("v1 page " + page.getPageId() + " '" + page.getPageName() + "' " + page.getPageStatus()
                + " at " + pages.generatePageUrl(pageId, page.getPageName(), true));

        // v2: a proxy per site owner
        JAXRSClientFactoryBean bean = new JAXRSClientFactoryBean();
        bean.setAddress(address);
        bean.setServiceClass(SocialCampaignRestService.class);
        // The JSON provider carries the bodies. The v2 campaign mapper turns error statuses into
        // typed exceptions.
        bean.setProviders(Arrays.asList(new JacksonJsonProvider(), new SocialCampaignReponseExceptionMapper()));
        // The trailing siteOwnerId fills the template variables of the service's path, so this
        // proxy is bound to site owner 1.
        SocialCampaignRestService campaigns = bean.create(SocialCampaignRestService.class, siteOwnerId);
        SocialCampaign campaign = new SocialCampaign();
        campaign.setPageId(String.valueOf(pageId));
        // The returned campaign replaces the local one because it carries the server-given
        // campaign id and status.
        campaign = campaigns.createSocialCampaign(siteOwnerId, campaign);
        System.out.println("v2 campaign " + campaign.getCampaignId() + " created " + campaign.getStatus());
        LandingPageActivity activity = new LandingPageActivity();
        activity.setStartOn(new Date());
        campaigns.createSocialCampaignSchedule(siteOwnerId, campaign.getCampaignId(), null, activity);
        // All three filters are null, so every campaign of the page is listed. The test with
        // "DRAFT", 2 and 2 shows that these narrow and page the result.
        for (SocialCampaign onPage : campaigns.findCampaignsBySiteOwnerAndByPageId(siteOwnerId, campaign.getPageId(), null, null, null).getItems()) {
            System.out.println("on page " + onPage.getPageId() + ": campaign " + onPage.getCampaignId() + " " + onPage.getStatus()
                    + " from " + onPage.getLandingPageActivity().getStartOn());
        }

        // Ping is registered without providers, because pingme returns plain text.
        System.out.println("ping: " + JAXRSClientFactory.create(address, PingRestService.class).pingme());

        try {
            // Page id -1 is expected to be unknown. The v1 mapper turns the 404 into
            // NoSuchFacebookPageAppTabException, whose message is the server's text.
            pages.retrieveFacebookPageAppTabsByPageId(-1L);
        } catch (NoSuchFacebookPageAppTabException e) {
            System.out.println("typed error: " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }
}
