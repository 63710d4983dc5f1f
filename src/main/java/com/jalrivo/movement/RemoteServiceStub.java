package com.jalrivo.movement;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder of the supplementary device-id service into a {@link DidInterface}.
 */
public class RemoteServiceStub {
    public static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

    public static DidInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof DidInterface ? (DidInterface) local : new SupplementaryDidProxy(binder);
    }
}
