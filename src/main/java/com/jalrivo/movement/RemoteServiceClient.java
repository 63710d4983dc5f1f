package com.jalrivo.movement;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the connected device-id service and the latch its connection releases.
 */
public class RemoteServiceClient {
    public DidInterface service;
    public CountDownLatch connectLatch;

    public static CountDownLatch getConnectLatch(RemoteServiceClient client) {
        return client.connectLatch;
    }
}
