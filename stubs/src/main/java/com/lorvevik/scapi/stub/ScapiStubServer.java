/*
 * Stand-in for the scapi server, which can't be had here: a small in-memory server that implements
 * the library's interfaces, for the tests and the README's example. Not part of the library.
 */
package com.lorvevik.scapi.stub;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import java.util.Arrays;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;

/**
 * Serves every scapi resource at one address, all sharing one in-memory Store.
 */
public class ScapiStubServer {

    /** The Application id that welcome tab URLs name. */
    public static final String APP_ID = "123456789";

    public static void main(String[] args) {
        String address = "http://localhost:" + (args.length > 0 ? args[0] : "9090") + "/";
        start(address);
        System.out.println("scapi stand-in server listening at " + address);
    }

    public static Server start(String address) {
        Store store = new Store();
        JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
        factory.setAddress(address);
        factory.setServiceBeans(Arrays.asList(new ConnectedPages(store), new DocumentStates(store),
                new DocumentResolver(store), new Campaigns(store), new Ping(), new ConnectedPagesV2(store),
                new CampaignsV2(store), new Reporting(store)));
        factory.setProviders(Arrays.asList(new JacksonJsonProvider(), new ExceptionStatus()));
        return factory.create();
    }

    /** The page URL of v1 and v2 alike; the page name is left out when there is none. */
    static String pageUrl(Object pageId, String pageName, boolean ssl) {
        return (ssl ? "https" : "http") + "://www.facebook.com/"
                + (pageName == null ? "" : "pages/" + pageName + "/") + pageId;
    }

    static String welcomeTabUrl(Object pageId, String pageName, boolean ssl) {
        return pageUrl(pageId, pageName, ssl) + "?sk=app_" + APP_ID;
    }

    /**
     * Turns the v1 exceptions, plain RuntimeExceptions, into statuses with the message as body;
     * the v2 exceptions keep the response that they carry.
     */
    static class ExceptionStatus implements ExceptionMapper<RuntimeException> {
        @Override
        public Response toResponse(RuntimeException e) {
            if (e instanceof WebApplicationException) {
                return ((WebApplicationException) e).getResponse();
            }
            String name = e.getClass().getSimpleName();
            int status = name.startsWith("NoSuch") || name.startsWith("AccountNotFound") ? 404
                    : name.startsWith("Duplicate") ? 409
                    : name.equals("DocumentStateException") ? 400 : 500;
            return Response.status(status).entity(String.valueOf(e.getMessage())).type("text/plain").build();
        }
    }
}
