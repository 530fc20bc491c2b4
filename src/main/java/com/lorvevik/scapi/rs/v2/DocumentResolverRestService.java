/*
 * Declares one JAX-RS POST endpoint, /document/resolve, exchanging JSON and returning
 * DocumentVars; it takes no request parameters.
 */
package com.lorvevik.scapi.rs.v2;

import com.lorvevik.scapi.rs.v2.domain.DocumentVars;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/document")
public interface DocumentResolverRestService {

	@POST
	@Path("/resolve")
	@Produces("application/json")
	@Consumes("application/json")
	public DocumentVars resolveAdopterVariables();
}
