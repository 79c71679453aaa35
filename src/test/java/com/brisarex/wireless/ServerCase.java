/*
 * Giving every test a new BackendServer, stopped after it, keeps the users, offers and money of
 * one test out of the next.
 */
package com.brisarex.wireless;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/** Test base: a fresh server stand-in per test with the app pointed at it (its @Before runs first). */
public abstract class ServerCase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Harness.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
