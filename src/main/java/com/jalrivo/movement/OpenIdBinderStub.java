/*
 * Converts an IBinder to an OpenIdInterface: null gives null, a local object implementing it under
 * the descriptor is returned as is, and any other binder gets a new OpenIdProxy.
 */
package com.jalrivo.movement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class OpenIdBinderStub extends Binder implements OpenIdInterface {

    public OpenIdBinderStub() {
    }

    public static OpenIdInterface asOpenIdInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            return iInterface instanceof OpenIdInterface ? (OpenIdInterface) iInterface : new OpenIdProxy(binder);
        }
    }
}
