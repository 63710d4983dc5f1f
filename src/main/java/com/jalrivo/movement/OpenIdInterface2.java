/*
 * Binder interface whose Stub.asInterface returns null for a null binder. It returns the local
 * object when queryLocalInterface with the descriptor string yields one implementing this
 * interface. Otherwise it returns a Proxy wrapping the remote binder. Proxy only stores that
 * binder and hands it back from asBinder.
 */
package com.jalrivo.movement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface2 extends IInterface {
    abstract class Stub extends Binder implements OpenIdInterface2 {

        public static OpenIdInterface2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface2))
                    ? new Proxy(iBinder)
                    : (OpenIdInterface2)queryLocalInterface;
        }

        public static class Proxy implements OpenIdInterface2 {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
