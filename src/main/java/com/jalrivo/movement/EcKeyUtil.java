package com.jalrivo.movement;

import cn.hutool.crypto.BCUtil;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;

public final class EcKeyUtil {
    public static ECDomainParameters toDomainParameters(X9ECParameters parameters) {
        return BCUtil.toDomainParams(parameters);
    }
}
