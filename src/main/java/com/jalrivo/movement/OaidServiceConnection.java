/*
 * Connects to an open-device-identifier service and hands the resulting interface to a holder
 * object when the connection is made, clearing it again on disconnect.
 */
package com.jalrivo.movement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.yxcorp.kuaishou.addfp.a.b.b.a_2;

/**
 * OAID服务连接
 *
 */
public final class OaidServiceConnection implements ServiceConnection {

    /**
     * 接收服务接口并持有同步锁的对象
     */
    public a_2 holder;

    /**
     * 构造方法
     *
     * @param holder 接收服务接口并持有同步锁的对象
     */
    public OaidServiceConnection(a_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            OpenDeviceIdService idService;
            if (service == null) {
                idService = null;
            } else {
                // A same-process binder yields its local interface directly; otherwise the binder
                // is wrapped in OpenDeviceIdServiceProxy, and a null binder stores null.
                IInterface localInterface = service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                idService = localInterface instanceof DidInterface
                        ? (OpenDeviceIdService) localInterface : new OpenDeviceIdServiceProxy(service);
            }
            a_2.yM(holder, idService);
            // countDown runs only after the service has been stored, and only when the holder
            // returns a non-null object; any error along the way is swallowed.
            if (a_2.yM(holder) != null) {
                a_2.yM(holder).countDown();
            }
        } catch (Throwable ignore) {}
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnect only clears the stored service and does not call countDown.
        a_2.yM(holder, null);
    }
}
