/*
 * Declares a GET at /pingme under the root path, returning a string as JSON.
 */
package com.lorvevik.scapi.rs.v2;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/")
public interface PingRestService {
    @GET
    @Path("/pingme")
    @Consumes("application/json")
    @Produces("application/json")
    public String pingme();

}
