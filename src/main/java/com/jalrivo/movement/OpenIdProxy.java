package com.jalrivo.movement;

import android.os.IBinder;

/**
 * Client side of a remote {@link OpenIdInterface}.
 */
public class OpenIdProxy implements OpenIdInterface {
    public IBinder remote;

    public OpenIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
