/*
 * Adapts a Bouncy Castle HMac to Hutool's MacEngine interface, so Hutool's MAC code can drive it
 * through update, doFinal and reset. Both constructors end in initHmac, which builds the HMac over
 * the given digest and keys it. A raw byte key is first wrapped in a KeyParameter.
 */
package com.jalrivo.movement;

import cn.hutool.crypto.digest.mac.MacEngine;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

public class HmacWrapper implements MacEngine {
    public Mac hmac;
    public HmacWrapper(Digest digest, byte[] bytes) {
        this(digest, new KeyParameter(bytes));
    }

    @Override
    public String getAlgorithm() {
        return this.hmac.getAlgorithmName();
    }

    @Override
    public int getMacLength() {
        return this.hmac.getMacSize();
    }

    @Override
    public void reset() {
        this.hmac.reset();
    }

    @Override
    public void update(byte[] data, int offset, int length) {
        this.hmac.update(data, offset, length);
    }

    /**
     * Replaces any existing hmac with a new keyed instance, so state from earlier updates is
     * dropped. Returns this for chaining.
     */
    public HmacWrapper initHmac(Digest digest, CipherParameters keyParameter) {
        this.hmac = new HMac(digest);
        this.hmac.init(keyParameter);
        return this;
    }

    public HmacWrapper(Digest digest, CipherParameters keyParameter) {
        this.initHmac(digest, keyParameter);
    }

    @Override
    public byte[] doFinal() {
        // The output buffer is sized from the MAC's own size, so for an HMac over a 32-byte digest
        // it holds 32 bytes, written from offset 0.
        byte[] bytes = new byte[this.getMacLength()];
        this.hmac.doFinal(bytes, 0);
        return bytes;
    }
}
