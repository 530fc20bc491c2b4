/*
 * Declares the JAX-RS contract for a site owner's social campaigns under /v2/customer/{soid}, with
 * JSON bodies and results. Campaigns can be read singly, for the whole owner, or by page with
 * paging, and they can be created, updated, and deleted singly or in bulk. Further endpoints
 * handle schedules, cancellation, draft activation and status. Some operations share a path and
 * differ only by HTTP method, such as POST to create a schedule and PUT to update it.
 */
package com.lorvevik.scapi.rs.v2;

import com.lorvevik.scapi.rs.v2.domain.LandingPageActivity;
import com.lorvevik.scapi.rs.v2.domain.PaginatedList;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.exception.DuplicateCampaignScheduleException;
import com.lorvevik.scapi.rs.v2.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.rs.v2.exception.FeatureNotAllowedException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.rs.v2.exception.ScapiException;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/v2/customer/{soid}")
public interface SocialCampaignRestService {	

	/**
	 * {campaignId} matches one path segment, so longer paths such as /campaign/page/x/active go to
	 * the page-specific templates below.
	 */
	@GET
	@Path("/campaign/{campaignId}")
	@Produces("application/json")
	SocialCampaign retrieveSocialCampaign(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId) throws NoSuchSocialCampaignException;
	
	@GET
	@Path("/campaign/page/{pageId}/active")
	@Produces("application/json")
	SocialCampaign retrieveActiveSocialCampaign(@PathParam("soid") Long soid, @PathParam("pageId") String pageId) throws NoSuchSocialCampaignException;
	
	@GET
	@Path("/campaign")
	@Produces("application/json")
	List<SocialCampaign> findAllCampaignsBySiteOwner(@PathParam("soid") Long soid);
	
	/**
	 * Filters by an optional status and pages with pageNum and numItems; as boxed Integers these
	 * arrive null when omitted, so the implementation must handle null.
	 */
	@GET
	@Path("/campaign/page/{pageId}")
	@Produces("application/json")
	PaginatedList<SocialCampaign> findCampaignsBySiteOwnerAndByPageId(@PathParam("soid") Long soid, @PathParam("pageId") String pageId, @QueryParam("status") String status, @QueryParam("pageNum") Integer pageNum, @QueryParam("numItems") Integer numItems);
	
	/**
	 * The owner id comes from the path and the new campaign from the JSON body, and the created
	 * campaign is returned.
	 */
	@POST
	@Path("/campaign")
	@Consumes("application/json")
	@Produces("application/json")
	SocialCampaign createSocialCampaign(@PathParam("soid") Long soid, SocialCampaign campaign) throws FeatureNotAllowedException, DuplicateSocialCampaignException;

	/**
	 * The path carries only the owner id, so which campaign changes is left to the body.
	 */
	@PUT
	@Path("/campaign")
	@Consumes("application/json")
	@Produces("application/json")
	boolean updateSocialCampaign(@PathParam("soid") Long soid, SocialCampaign campaign) throws FeatureNotAllowedException, NoSuchSocialCampaignException;
	
	@DELETE
	@Path("/campaign/{campaignId}")
	@Consumes("application/json")
	@Produces("application/json")
	boolean removeSocialCampaign(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId) throws ScapiException;
		
	/**
	 * Campaign ids come as a repeated query parameter, so ?campaignIds=a&campaignIds=b gives the
	 * list [a, b].
	 */
	@DELETE
	@Path("/campaign")
	@Consumes("application/json")
	@Produces("application/json")
	boolean removeSocialCampaigns(@PathParam("soid") Long soid, @QueryParam("campaignIds") List<String> campaignIds) throws ScapiException;
	
	/**
	 * Shares its path with createSocialCampaignSchedule, using PUT here and POST there; status is
	 * a query parameter and the activity is the JSON body.
	 */
	@PUT
	@Path("/campaign/{campaignId}/schedule")
	@Consumes("application/json")
	@Produces("application/json")
	boolean updateSocialCampaignSchedule(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId, @QueryParam("status") String status, LandingPageActivity activity) throws ScapiException;
	
	/**
	 * A PUT to the cancelation sub-path with no body beyond the path ids.
	 */
	@PUT
	@Path("/campaign/{campaignId}/cancelation")
	@Consumes("application/json")
	@Produces("application/json")
	boolean cancelSceduledSocialCampaign(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId) throws ScapiException;

	@POST
	@Path("/campaign/{campaignId}/schedule")
	@Consumes("application/json")
	@Produces("application/json")
	boolean createSocialCampaignSchedule(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId,@QueryParam("status") String status, LandingPageActivity activity)  throws DuplicateCampaignScheduleException, FeatureNotAllowedException;

	/**
	 * A POST with no request body, so only the two path ids identify the draft.
	 */
	@POST
	@Path("/campaign/{campaignId}/activation/draft")
	@Consumes("application/json")
	@Produces("application/json")
	boolean activateDraftLandingPageActivity(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId) throws ScapiException, NoSuchSocialCampaignException;

	/**
	 * Takes the whole campaign type as the body on the status sub-path, rather than a separate
	 * status object.
	 */
	@PUT
	@Path("/campaign/{campaignId}/status")
	@Consumes("application/json")
	@Produces("application/json")
	boolean updateSocialCampaignStatus(@PathParam("soid") Long soid, @PathParam("campaignId") String campaignId, SocialCampaign campaign) throws ScapiException;
}
