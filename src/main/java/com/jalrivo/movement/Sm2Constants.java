/*
 * Holds the SM2 domain parameters for the sm2p256v1 curve and builds HMAC engines over the SM3
 * digest, keyed with the given seed.
 */
package com.jalrivo.movement;

import cn.hutool.crypto.BCUtil;
import cn.hutool.crypto.digest.mac.MacEngine;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECDomainParameters;

public class Sm2Constants {
    /**
     * Resolved once at class load from Bouncy Castle's GM named curves.
     */
    public static final ECDomainParameters DOMAIN_PARAMS = BCUtil.toDomainParams(GMNamedCurves.getByName("sm2p256v1"));

    static {
        new ASN1ObjectIdentifier("1.2.156.10197.1.301");
    }

    /**
     * Returns an HMAC wrapper over a new SM3 digest.
     */
    public static MacEngine createHmacSm3(byte[] seed) {
        return new HmacWrapper(new SM3Digest(), seed);
    }
}
