/*
 * Wraps the binder of a remote service and hands it back from asBinder; the shown code makes no
 * calls on it.
 */
package com.jalrivo.movement;

import android.os.IBinder;

/**
 * Client side of a remote {@link OpenDeviceIdService}.
 */
public final class OpenDeviceIdServiceProxy implements OpenDeviceIdService {
    public IBinder remote;

    public OpenDeviceIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
