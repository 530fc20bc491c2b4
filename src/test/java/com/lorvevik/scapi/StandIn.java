package com.lorvevik.scapi;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.lorvevik.scapi.stub.ScapiStubServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.JAXRSClientFactoryBean;
import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in server on a free localhost port for a test class and makes proxies the way the README says.
 */
class StandIn extends ExternalResource {
    private String address;
    private Server server;

    @Override
    protected void before() throws IOException {
        // Binding port 0 picks a free port; the socket closes at the end of the try so the server
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            address = "http://localhost:" + socket.getLocalPort() + "/";
        }
        server = ScapiStubServer.start(address);
    }

    @Override
    protected void after() {
        // One server lives for the whole test class and is stopped after its last test.
        server.destroy();
    }

    /**
     * The JSON provider always comes first, followed by the given mappers in order.
     */
    private static List<Object> providers(Object... mapper) {
        // Copied into an ArrayList because the list from Arrays.asList cannot grow and add would
        // throw.
        List<Object> providers = new ArrayList<>(Arrays.asList(mapper));
        providers.add(0, new JacksonJsonProvider());
        return providers;
    }

    /** A v1 proxy, or one of Ping, the resolvers and reporting. */
    <T> T proxy(Class<T> service, Object... mapper) {
        // With no mappers the proxy gets only the JSON provider.
        return JAXRSClientFactory.create(address, service, providers(mapper));
    }

    /** A v2 proxy for one site owner. */
    <T> T proxy(Class<T> service, long siteOwnerId, Object mapper) {
        JAXRSClientFactoryBean bean = new JAXRSClientFactoryBean();
        bean.setAddress(address);
        bean.setServiceClass(service);
        bean.setProviders(providers(mapper));
        // siteOwnerId fills the template value in the service's root path.
        return bean.create(service, siteOwnerId);
    }
}
