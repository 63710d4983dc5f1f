// Stand-in for the Kuaishou SDK's OAID holder: keeps the connected id service and the latch its caller waits on.
package com.yxcorp.kuaishou.addfp.a.b.b;

import java.util.concurrent.CountDownLatch;

public class a_2 {

    private final CountDownLatch latch = new CountDownLatch(1);
    private Object service;

    /** Keeps the connected id service (null once disconnected). */
    public static void yM(a_2 holder, Object idService) {
        holder.service = idService;
    }

    /** The latch that is counted down once the service is connected. */
    public static CountDownLatch yM(a_2 holder) {
        return holder.latch;
    }
}
