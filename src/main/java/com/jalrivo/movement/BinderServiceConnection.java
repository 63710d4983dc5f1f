/*
 * Connects the platform's bind callbacks to a RemoteServiceClient. On connect it turns the raw
 * binder into the client's service interface and wakes any thread waiting on the client's connect
 * latch. On disconnect it clears that interface, so callers see null until the next connection.
 */
package com.jalrivo.movement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BinderServiceConnection implements ServiceConnection {

    /**
     * The client whose service field this connection fills and clears; it must be set before the
     * system delivers either callback.
     */
    public RemoteServiceClient owner;


    /*
     * Constructors
     */

    public BinderServiceConnection(RemoteServiceClient owner) {
        this.owner = owner;
    }

    /*
     * From interface ServiceConnection
     */

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // The interface is stored before the latch is counted down, so a thread woken by the
            // latch already finds service set.
            owner.service = RemoteServiceStub.asInterface(service);
            // The latch is optional; when none is present the connection just stores the
            // interface.
            if (RemoteServiceClient.getConnectLatch(owner) != null) {
                // Release whoever is waiting for the connection
                RemoteServiceClient.getConnectLatch(owner).countDown();
                return;
            }
            return;
        } catch (Throwable throwable) {
            return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.owner.service = null;
    }
}
