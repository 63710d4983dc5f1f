package com.jalrivo.movement;

import cn.hutool.crypto.digest.mac.MacEngine;

import java.io.InputStream;

/**
 * hutool's MAC engine under the app's method names.
 */
public interface MacOperations extends MacEngine {
    int getMacSize();

    byte[] computeMac(InputStream stream, int length);

    @Override
    default int getMacLength() {
        return getMacSize();
    }
}
