/*
 * Client-side Binder proxy for a remote identifier service. Each method obtains a request Parcel
 * and a reply Parcel, writes RemoteServiceStub.DESCRIPTOR as the interface token, and sends a
 * transaction with its own code, 1 to 5. It then reads the remote's status and its result. Any
 * Throwable is passed to RemoteErrors.report, and both parcels are recycled in finally, so a
 * failed call returns the default, false or "", instead of throwing.
 */
package com.jalrivo.movement;

import android.os.IBinder;
import android.os.Parcel;

public final class SupplementaryDidProxy implements DidInterface {
    /**
     * The Binder every transaction is sent through; asBinder returns it unchanged.
     */
    public IBinder remote;

    public SupplementaryDidProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean isSupported() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Starts false, so a failed transaction reports no support.
        boolean result = false;

        try {
            data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            // Code 1 selects the support query. Flags 0 make this a two-way call that blocks until
            // the reply Parcel is filled.
            this.remote.transact(1, data, reply, 0);
            // If the service wrote an exception into the reply, readException rethrows it here,
            // and the catch below handles it.
            reply.readException();
            // The reply carries the answer as an int, and any nonzero value is read as supported.
            result = 0 != reply.readInt();
        } catch (Throwable e) {
            // A failed call keeps the current result.
            RemoteErrors.report(e);
        } finally {
            // Recycling in finally returns both parcels to Android's pool on success and on
            // failure alike.
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final String getOaid() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Stays "" if the call fails before the reply is read. A successful reply can still give
        // null if the service wrote a null string.
        String result = "";

        try {
            data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            // Code 2 selects getOaid; the service must map codes to the same methods.
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Throwable e) {
            // Failures are reported here, as in isSupported.
            RemoteErrors.report(e);
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final String getVaid() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";

        try {
            data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            // Code 3 selects getVaid, with the same failure handling as getOaid.
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Throwable e) {
            RemoteErrors.report(e);
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final String getAaid() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";

        try {
            data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            // Code 4 selects getAaid.
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Throwable e) {
            RemoteErrors.report(e);
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final String getUdid() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";

        try {
            data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            // Code 5 selects getUdid.
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Throwable e) {
            RemoteErrors.report(e);
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
