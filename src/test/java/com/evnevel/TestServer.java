package com.evnevel;

import com.evnevel.common.api.RestClient;
import com.evnevel.server.GameServer;

import java.lang.reflect.Field;

/**
 * The game server stand-in, started once per JVM, that the app's RestClient calls in tests. Its latest app
 * version is {@link #LATEST_VERSION}, with no forced update.
 */
public final class TestServer {

    public static final String LATEST_VERSION = "2.0";

    private static GameServer server;

    private TestServer() {
    }

    /**
     * Starts the stand-in on first use and points RestClient at it. Also drops RestClient's cached service,
     * whose header interceptor holds an earlier test's prefs, so the next call sends this test's "deviceId".
     */
    public static synchronized GameServer get() throws Exception {
        if (server == null) {
            server = GameServer.start(LATEST_VERSION, false);
            System.setProperty("evnevel.base_url", server.baseUrl());
        }
        Field services = RestClient.class.getDeclaredField("mServices");
        services.setAccessible(true);
        services.set(null, null);
        return server;
    }
}
