/*
 * Single BaseCache over a HashMap; the private constructor leaves Holder.INSTANCE, created when
 * Holder initializes, as the only instance.
 */
package com.jalrivo.movement;

import java.util.HashMap;

public class ProxyCache extends BaseCache<FrameAnimation, FrameAnimation.LoopListener> {

    public static final class Holder {
        public static final ProxyCache INSTANCE = new ProxyCache();
    }

    private ProxyCache() {
        super(new HashMap<>());
    }

}
