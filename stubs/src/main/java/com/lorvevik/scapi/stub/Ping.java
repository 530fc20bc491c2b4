/*
 * Stand-in for the scapi server, which can't be had here: ping.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.rs.v2.PingRestService;

import java.time.Instant;

public class Ping implements PingRestService {
    /** The server's current time. */
    @Override
    public String pingme() {
        return Instant.now().toString();
    }
}
