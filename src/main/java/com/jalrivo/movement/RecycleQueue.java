/*
 * Recycles resources. Any recycle requested while another is in progress is deferred to the main
 * thread's queue, so recycle calls do not nest.
 */
package com.jalrivo.movement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 对象回收类
 */
public class RecycleQueue {

    private static final int MSG_RECYCLE = 1;
    public final Handler handler =
            new Handler(Looper.getMainLooper(), new RecycleCallback());
    public boolean recycling;

    public synchronized void recycleOrDefer(SizedResource<?> resource) {
        // Reached when recycle() leads back into this method on the same thread, since the lock is
        // reentrant; posting runs that recycle later on the main looper.
        if (recycling) {
            handler.obtainMessage(MSG_RECYCLE, resource).sendToTarget();
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }

    public static final class RecycleCallback implements Handler.Callback {

        @SuppressWarnings({"unchecked", "rawTypes"})
        @Override
        public boolean handleMessage(Message message) {
            boolean handledMessage = false;
            if (message.what == MSG_RECYCLE) {
                ((SizedResource) message.obj).recycle();
                handledMessage = true;
            }
            return handledMessage;
        }
    }
}
