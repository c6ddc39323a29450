package com.evnevel;

import com.evnevel.common.api.RestClient;
import com.evnevel.server.GameServer;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** A step of a test that may throw; it is handed the count of calls the server has had. */
    public interface Step {
        void run(AtomicInteger calls) throws Exception;
    }

    /**
     * Runs the step with the app pointed at a server that answers every call with HTTP 500 and no body, as a
     * failing server does, then points it back at the stand-in.
     */
    public static void withErrors(Step step) throws Exception {
        get();
        AtomicInteger calls = new AtomicInteger();
        HttpServer errors = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        errors.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        errors.start();
        System.setProperty("evnevel.base_url", "http://127.0.0.1:" + errors.getAddress().getPort() + "/");
        try {
            get();
            step.run(calls);
        } finally {
            errors.stop(0);
            System.setProperty("evnevel.base_url", server.baseUrl());
            get();
        }
    }
}
