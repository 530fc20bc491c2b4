/*
 * Declares a JAX-RS contract under /campaign for JSON social campaigns of the v2 domain type. It
 * reads one campaign by a string id and lists a site owner's campaigns, either all of them or only
 * those for one page. It also creates a campaign from a posted body.
 */
package com.lorvevik.scapi.rs;

import com.lorvevik.scapi.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.exception.ScapiException;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/campaign")
public interface SocialCampaignRestService {
	@GET @Path("/{campaignId}") @Produces(value={"application/json"})
	SocialCampaign retrieveSocialCampaign(@PathParam("campaignId") String campaignId) throws NoSuchSocialCampaignException;
	/**
	 * Unlike the page-filtered variant below, this lookup takes no page id; that variant's page id
	 * is a String, not a Long.
	 */
	@GET @Path("/siteowner/{soId}") @Produces(value={"application/json"})
	List<SocialCampaign> findAllCampaignsBySiteOwner(@PathParam("soId") Long siteOwnerId);
	/**
	 * 
	 * @param pageId The pageId of the SiteOwner's campaigns to load.
	 */
	@GET @Path("/siteowner/{soId}/page/{pageId}") @Produces(value={"application/json"})
	List<SocialCampaign> findAllCampaignsBySiteOwnerAndByPageId(@PathParam("soId") Long siteOwnerId, @PathParam("pageId") String pageId);
	/**
	 * Posts to the bare /campaign path, which only the HTTP method separates from the GETs, and
	 * returns a boolean flag.
	 */
	@POST @Consumes(value={"application/json"}) @Produces(value={"application/json"})
	boolean createSocialCampaign(SocialCampaign campaign) throws ScapiException;
	
}
