/*
 * Declares the JAX-RS contract for a site owner's connected Facebook pages, exchanging JSON. Every
 * path hangs under /v2/customer/{soId}/page, so a call for owner 5 and page abc goes to
 * /v2/customer/5/page/abc/facebook. Besides reads, create, update and delete, two helpers return
 * generated page links, and one endpoint handles deauthorization.
 */
package com.lorvevik.scapi.rs.v2;

import com.lorvevik.scapi.rs.v2.domain.FacebookConnectedPage;
import com.lorvevik.scapi.rs.v2.exception.DuplicateConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.FeatureNotAllowedException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchConnectedPageException;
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

@Path("/v2/customer/{soId}/page")
public interface ConnectedPageRestService {
	@GET
	@Path("/facebook")
	@Produces("application/json")
	List<FacebookConnectedPage> findFacebookConnectedPagesBySiteOwner(@PathParam("soId") Long siteOwnerId);
	
	/**
	 * Returns only the page identifiers rather than full page objects.
	 */
	@GET
	@Path("/facebook/ids")
	@Produces("application/json")
	List<String> findFacebookConnectedPageIdsBySiteOwner(@PathParam("soId") Long siteOwnerId);

	/**
	 * The deleted flag is a primitive query parameter, so leaving it out of the request yields
	 * false.
	 */
	@GET
	@Path("/{pageId}/facebook")
	@Produces("application/json")
	FacebookConnectedPage retrieveFacebookConnectedPage(@PathParam("pageId") String pageId, @QueryParam("deleted") boolean deleted) throws NoSuchConnectedPageException;

	/**
	 * Reads soId from the enclosing path template as well as pageId, under the removed sub-path.
	 */
	@GET
	@Path("/{pageId}/facebook/removed")
	@Produces("application/json")
	FacebookConnectedPage retrieveRemovedFacebookConnectedPage(@PathParam("soId") long soId, @PathParam("pageId") String pageId) throws NoSuchConnectedPageException;
	
	@POST
	@Path("/facebook")
	@Produces("application/json")
	@Consumes("application/json")
	boolean createFacebookConnectedPage(FacebookConnectedPage page) throws DuplicateConnectedPageException, FeatureNotAllowedException;
	
	/**
	 * The page identifier comes from the path, while the JSON body carries the new page data.
	 */
	@PUT
	@Path("/{pageId}/facebook")
	@Produces("application/json")
	@Consumes("application/json")
	boolean updateFacebookConnectedPage(@PathParam("soId") Long soId, @PathParam("pageId") String pageId, FacebookConnectedPage page) throws FeatureNotAllowedException;
	
	@DELETE
	@Path("/{pageId}/facebook")
	@Produces("application/json")
	@Consumes("application/json")	
	boolean deleteFacebookConnectedPage(@PathParam("soId") Long soId, @PathParam("pageId") String pageId) throws NoSuchConnectedPageException;
	
	/**
	 * Both URL helpers take the page name and an SSL switch as query parameters, and useSsl is
	 * false when absent.
	 */
	@GET
	@Path("/{pageId}/url")
	@Produces("application/json")
	String generatePageUrl(@PathParam("pageId") String pageId, @QueryParam("pageName") String pageName, @QueryParam("useSsl") boolean useSsl) throws ScapiException;
	
	@GET
	@Path("/{pageId}/taburl")
	@Produces("application/json")
	String generateWelcomeTabUrl(@PathParam("pageId") String pageId, @QueryParam("pageName") String pageName, @QueryParam("useSsl") boolean useSsl) throws ScapiException;
	
	@PUT
	@Path("/{pageId}/deauthorize")
	@Produces("application/json")
	@Consumes("application/json")
	boolean deauthorize(@PathParam("pageId") String pageId) throws ScapiException;
}
