package com.jalrivo.movement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The step service's binder interface (AIDL style): today's step count.
 */
public interface StepServiceBinder extends IInterface {

    String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

    int TRANSACTION_GET_CURRENT_STEP = IBinder.FIRST_CALL_TRANSACTION;

    int getCurrentStep() throws RemoteException;

    /**
     * The service side. A client gets the interface through asInterface: the stub itself in the
     * service's process, a proxy that transacts with it in any other.
     */
    abstract class StepServiceStub extends Binder implements StepServiceBinder {

        public StepServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is a StepServiceBinder is
         * returned directly; any other is wrapped in a StepServiceProxy.
         */
        public static StepServiceBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof StepServiceBinder ? (StepServiceBinder) iInterface : new StepServiceProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_GET_CURRENT_STEP) {
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(getCurrentStep());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * The client side in another process: each call is a transaction on the remote binder.
     */
    class StepServiceProxy implements StepServiceBinder {

        public final IBinder remote;

        public StepServiceProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public int getCurrentStep() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_GET_CURRENT_STEP, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
