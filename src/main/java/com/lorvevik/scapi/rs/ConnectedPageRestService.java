/*
 * Declares a JAX-RS contract for Facebook page-tab records that exchanges JSON. It lists records
 * or their ids by site owner, reads, creates, updates and deletes one record by page id, builds
 * page and welcome-tab URLs, and deauthorizes a page. The declared exceptions all extend the
 * unchecked ScapiException, so their throws clauses document failures rather than force callers to
 * handle them.
 */
package com.lorvevik.scapi.rs;

import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.exception.DuplicateFacebookPageAppTabException;
import com.lorvevik.scapi.exception.NoSuchFacebookPageAppTabException;
import com.lorvevik.scapi.exception.ScapiException;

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

@Path("/cp/")
public interface ConnectedPageRestService {
	/**
	 * The path segment binds to a boxed Long, so a non-numeric soId fails conversion before the
	 * method is called.
	 */
	@GET @Path("{soId}/page") @Produces("application/json")
	List<FacebookPageAppTab> findFacebookPageAppTabsBySiteOwner(@PathParam("soId") Long siteOwnerId);
	@GET @Path("{soId}/pageIds") @Produces("application/json")
	List<Long> findFacebookPageAppTabIdsBySiteOwner(@PathParam("soId") Long siteOwnerId);
	@GET @Path("page/{pageId}") @Produces("application/json")
	FacebookPageAppTab retrieveFacebookPageAppTabsByPageId(@PathParam("pageId") Long pageId) throws NoSuchFacebookPageAppTabException;
	@POST @Path("page") @Produces("application/json") @Consumes("application/json")
	boolean createFacebookPageAppTab(FacebookPageAppTab page) throws DuplicateFacebookPageAppTabException, ScapiException;
	/**
	 * The page id arrives both in the path and inside the JSON body, and this interface does not
	 * say which one takes precedence.
	 */
	@PUT @Path("page/{pageId}") @Produces("application/json") @Consumes("application/json")
	boolean updateFacebookPageAppTab(@PathParam("pageId") Long pageId, FacebookPageAppTab page);
	@DELETE @Path("page/{pageId}") @Produces("application/json") @Consumes("application/json")
	boolean deleteFacebookPageAppTab(@PathParam("pageId") Long pageId);
	/**
	 * pageName and useSsl are optional query parameters: a missing useSsl binds to false, and a
	 * missing pageName binds to null.
	 */
	@GET @Path("page/{pageId}/pageurl") @Produces("application/json")
	String generatePageUrl(@PathParam("pageId") Long pageId, @QueryParam("pageName") String pageName, @QueryParam("useSsl") boolean ssl) throws ScapiException;
	@GET @Path("page/{pageId}/taburl") @Produces("application/json")
	String generateWelcomeTabUrl(@PathParam("pageId") Long pageId, @QueryParam("pageName") String pageName, @QueryParam("useSsl") boolean ssl) throws ScapiException;
	/**
	 * Uses PUT with no entity parameter, so only the page id in the path selects the record.
	 */
	@PUT @Path("page/{pageId}/deauthorize") @Produces("application/json") @Consumes("application/json")
	boolean deauthorize(@PathParam("pageId") Long pageId) throws ScapiException;
}
