package com.jalrivo.movement;

import java.io.InputStream;

public final class MacDefaults {
    public static void update(MacOperations mac, byte[] data) {
        mac.update(data, 0, data.length);
    }

    public static byte[] computeMac(MacOperations mac, InputStream stream, int length) {
        return mac.digest(stream, length);
    }
}
