/*
 * Declares POST endpoints under /v2/reporting that start scheduled reporting, either overall or
 * for the account id in the path.
 */
package com.lorvevik.scapi.rs.v2;

import com.lorvevik.scapi.rs.v2.exception.AccountNotFoundException;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

@Path("/v2/reporting")
public interface ReportingRestService {

	@POST
	@Path("/scheduledReporting")
	public void runScheduleReporting();
	
	/**
	 * Has no HTTP method or path annotation, so JAX-RS maps no request to it.
	 */
	public void runTriggerReporting(Long accountId, String date)
	throws AccountNotFoundException;
	
	@POST
	@Path("/scheduledReporting/{accountId}")
	public void runScheduledReportingForAccount(@PathParam("accountId") Long accountId)
		throws AccountNotFoundException;
}
