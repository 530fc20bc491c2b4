/*
 * Feeds each response-exception mapper a built response of one status with the body "body
 * <status>". It checks that the exact exception class comes back and that the text travels the
 * right way. v1 and reporting exceptions are checked through getMessage. v2 exceptions are
 * WebApplicationExceptions, so their text and status are read from the response they hold.
 */
package com.lorvevik.scapi;

import static org.junit.Assert.assertEquals;

import com.lorvevik.scapi.exception.DocumentStateException;
import com.lorvevik.scapi.exception.DuplicateFacebookPageAppTabException;
import com.lorvevik.scapi.exception.DuplicateSocialCampaignException;
import com.lorvevik.scapi.exception.NoSuchDocumentStateException;
import com.lorvevik.scapi.exception.NoSuchFacebookPageAppTabException;
import com.lorvevik.scapi.exception.NoSuchSocialCampaignException;
import com.lorvevik.scapi.exception.ScapiException;
import com.lorvevik.scapi.rs.mapper.ConnectedPageReponseExceptionMapper;
import com.lorvevik.scapi.rs.mapper.DocumentStateReponseExceptionMapper;
import com.lorvevik.scapi.rs.mapper.SocialCampaignReponseExceptionMapper;
import com.lorvevik.scapi.rs.v2.exception.AccountNotFoundException;
import com.lorvevik.scapi.rs.v2.exception.DuplicateConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.FeatureNotAllowedException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchConnectedPageException;
import com.lorvevik.scapi.rs.v2.mapper.ReportingRestResponseExceptionMapper;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;
import org.junit.Test;

/**
 * Job 2: each mapper's status branches give the right exception type with the body as message.
 * The v2 exceptions carry the body in their own response, not in getMessage().
 */
public class ExceptionMapperTest {

    /**
     * assertEquals on getClass demands the exact class, so a subclass of the expected exception
     * fails.
     */
    private static Throwable map(ResponseExceptionMapper<?> mapper, int status, Class<?> expected) {
        Throwable t = mapper.fromResponse(Response.status(status).entity("body " + status).build());
        assertEquals(expected, t.getClass());
        return t;
    }

    private static void assertV1(ResponseExceptionMapper<?> mapper, int status, Class<?> expected, String message) {
        assertEquals(message, map(mapper, status, expected).getMessage());
    }

    /**
     * The cast works because every v2 exception in this class is a WebApplicationException.
     * Carried is the status inside the exception, which may differ from the status mapped.
     */
    private static void assertV2(ResponseExceptionMapper<?> mapper, int status, Class<?> expected, String body, int carried) {
        Response response = ((WebApplicationException) map(mapper, status, expected)).getResponse();
        assertEquals(body, response.getEntity());
        assertEquals(carried, response.getStatus());
    }

    @Test
    public void v1ConnectedPageMapper() {
        ConnectedPageReponseExceptionMapper mapper = new ConnectedPageReponseExceptionMapper();
        assertV1(mapper, 404, NoSuchFacebookPageAppTabException.class, "body 404");
        assertV1(mapper, 409, DuplicateFacebookPageAppTabException.class, "body 409");
        // 401 gets the fixed text "Unauthorized." instead of the body.
        assertV1(mapper, 401, ScapiException.class, "Unauthorized.");
        // Any status without its own branch, here 500, falls to the general ScapiException with
        // the body as its message.
        assertV1(mapper, 500, ScapiException.class, "body 500");
    }

    @Test
    public void v1DocumentStateMapper() {
        DocumentStateReponseExceptionMapper mapper = new DocumentStateReponseExceptionMapper();
        assertV1(mapper, 404, NoSuchDocumentStateException.class, "body 404");
        assertV1(mapper, 400, DocumentStateException.class, "body 400");
        assertV1(mapper, 401, ScapiException.class, "Unauthorized.");
        // 409 has no branch in the document-state mapper, so it gives the general exception,
        // unlike the other two v1 mappers.
        assertV1(mapper, 409, ScapiException.class, "body 409");
    }

    @Test
    public void v1SocialCampaignMapper() {
        SocialCampaignReponseExceptionMapper mapper = new SocialCampaignReponseExceptionMapper();
        assertV1(mapper, 404, NoSuchSocialCampaignException.class, "body 404");
        assertV1(mapper, 409, DuplicateSocialCampaignException.class, "body 409");
        assertV1(mapper, 401, ScapiException.class, "Unauthorized.");
        assertV1(mapper, 400, ScapiException.class, "body 400");
    }

    @Test
    public void v2ConnectedPageMapper() {
        com.lorvevik.scapi.rs.v2.mapper.ConnectedPageReponseExceptionMapper mapper = new com.lorvevik.scapi.rs.v2.mapper.ConnectedPageReponseExceptionMapper();
        assertV2(mapper, 404, NoSuchConnectedPageException.class, "body 404", 404);
        assertV2(mapper, 409, DuplicateConnectedPageException.class, "body 409", 409);
        // 404, 409 and 403 keep their own status in the exception's response.
        assertV2(mapper, 403, FeatureNotAllowedException.class, "body 403", 403);
        // The general v2 exception carries 500 whatever came in: 401 gives "Unauthorized." with
        // 500, and 400 gives its body with 500.
        assertV2(mapper, 401, com.lorvevik.scapi.rs.v2.exception.ScapiException.class, "Unauthorized.", 500);
        assertV2(mapper, 400, com.lorvevik.scapi.rs.v2.exception.ScapiException.class, "body 400", 500);
    }

    @Test
    public void v2SocialCampaignMapper() {
        com.lorvevik.scapi.rs.v2.mapper.SocialCampaignReponseExceptionMapper mapper = new com.lorvevik.scapi.rs.v2.mapper.SocialCampaignReponseExceptionMapper();
        assertV2(mapper, 404, com.lorvevik.scapi.rs.v2.exception.NoSuchSocialCampaignException.class, "body 404", 404);
        assertV2(mapper, 409, com.lorvevik.scapi.rs.v2.exception.DuplicateSocialCampaignException.class, "body 409", 409);
        assertV2(mapper, 403, FeatureNotAllowedException.class, "body 403", 403);
        assertV2(mapper, 401, com.lorvevik.scapi.rs.v2.exception.ScapiException.class, "Unauthorized.", 500);
        // 502 takes the general branch too and is also carried as 500.
        assertV2(mapper, 502, com.lorvevik.scapi.rs.v2.exception.ScapiException.class, "body 502", 500);
    }

    @Test
    public void reportingMapper() {
        ReportingRestResponseExceptionMapper mapper = new ReportingRestResponseExceptionMapper();
        // The reporting mapper's exception lives in the v2 package, yet it exposes the body
        // through getMessage, so it is checked like a v1 one.
        assertV1(mapper, 404, AccountNotFoundException.class, "body 404");
        // Its fallback is the v1 ScapiException, not the v2 one.
        assertV1(mapper, 500, ScapiException.class, "body 500");
    }
}
