/*
 * Turns an error response from the social-campaign service into a client-side exception for the
 * CXF client. The response body, read as text, becomes the message: 404 maps to
 * NoSuchSocialCampaignException and 409 to DuplicateSocialCampaignException. Any other status
 * becomes a ScapiException, with a fixed text for 401 and the body otherwise.
 */
package com.lorvevik.scapi.rs.mapper;

import com.lorvevik.scapi.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.exception.ScapiException;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

public class SocialCampaignReponseExceptionMapper  implements ResponseExceptionMapper<ScapiException> {

	@Override
	public ScapiException fromResponse(Response resp) {
		String msg = "Unknown error.";
		if (resp.getEntity()!=null) {
			msg = resp.readEntity(String.class);
		}
				
		if (resp.getStatus()==Status.NOT_FOUND.getStatusCode()) {
			return new NoSuchSocialCampaignException(msg);
		}
		else if (resp.getStatus()==Status.CONFLICT.getStatusCode()) {
			return new DuplicateSocialCampaignException(msg);
		}
		else if (resp.getStatus()==Status.UNAUTHORIZED.getStatusCode()) {
			return new ScapiException("Unauthorized.");
		}
		
		return new ScapiException(msg);
	}

}
