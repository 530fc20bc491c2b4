package com.lorvevik.scapi.rs;

import com.lorvevik.scapi.domain.DocumentVars;

import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

/**
 * The DocumentResolverRestService provides the ability to set the Adopter variables used to replace 
 * Placeholders in DocumentVars.  
 * 
 */
@Path("/document")
public interface DocumentResolverRestService {
	/**
	 * Takes adopter variable names mapped to values and returns the DocumentVars with the matching
	 * placeholders replaced.
	 */
	@POST @Path("/resolve") @Produces("application/json") @Consumes("application/json")
	DocumentVars resolveAdopterVariables(Map<String,String> adopterVars);
}
