/*
 * Converts a failed reporting response into an exception. A 404 becomes AccountNotFoundException
 * and every other status a plain ScapiException, both carrying the body text, or "Unknown error."
 * when there is no entity.
 */
package com.lorvevik.scapi.rs.v2.mapper;

import com.lorvevik.scapi.exception.ScapiException;
import com.lorvevik.scapi.rs.v2.exception.AccountNotFoundException;

import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

/**
 * Uses the ScapiException in com.lorvevik.scapi.exception, the parent of AccountNotFoundException.
 */
public class ReportingRestResponseExceptionMapper implements ResponseExceptionMapper<ScapiException> {

    @Override
    public ScapiException fromResponse(Response response) {

        String message = "Unknown error.";

        // The body text is read once, before the status check, so both branches share it.
        if (null != response.getEntity()) {

            message = response.readEntity(String.class);
        }
        
        if (response.getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
            
            return new AccountNotFoundException(message);
        }

        return new ScapiException(message);
    }
}
