package com.lorvevik.scapi.rs;

import com.lorvevik.scapi.domain.DocumentState;
import com.lorvevik.scapi.exception.DocumentStateException;
import com.lorvevik.scapi.exception.NoSuchDocumentStateException;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

/**
 * Services provided to update and retrieve DocumentStates
 * 
 */
@Path("/documentstate")
public interface DocumentStateRestService {
	/**
	 * Returns the DocumentState identified by documentStateUuid. 
	 */
	@GET @Path("/{documentStateUuid}") @Produces(value={"application/json"})
	DocumentState retrieveDocumentState(@PathParam("documentStateUuid") String documentStateUuid)
		throws NoSuchDocumentStateException;
	
	/**
	 * Returns a list of the DocumentStates available to the SiteOwner.
	 */
	@GET @Path("/so/{siteOwnerId}") @Produces(value={"application/json"})
	List<DocumentState> findDocumentStatesForSiteOwner(@PathParam("siteOwnerId") Long siteOwnerId) throws DocumentStateException;
	
	/**
	 * Persists the DocumentState so that it is available as part of the SiteOwner's 
	 * list of available DocumentStates.
	 * 
	 * Returns the instance of the DocumentState that was persisted.
	 */
	@POST @Consumes(value={"application/json"}) @Produces(value={"application/json"})
	DocumentState createDocumentState(DocumentState state) throws DocumentStateException;
	
	/**
	 * Updates the state of the DocumentState and persists it.
	 * 
	 * Returns boolean indicating whether the update was successful or not.
	 */
	@PUT @Consumes(value={"application/json"}) @Produces(value={"application/json"})
	boolean updateDocumentState(DocumentState state) throws DocumentStateException;
	
	/**
	 * Marks the DocumentState identified by the uuid as the active document of the SiteOwner.
	 * 
	 * Returns boolean indicating whether the activation was successful or not.
	 */
	@PUT @Path("/so/{siteOwnerId}/active/{documentStateUuid}") @Produces(value={"application/json"})
	boolean activateDraftDocument(@PathParam("siteOwnerId") Long siteOwnerId, @PathParam("documentStateUuid") String documentStateUuid) throws DocumentStateException;
	
	
}
