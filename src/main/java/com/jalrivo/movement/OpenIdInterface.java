package com.jalrivo.movement;

import android.os.IInterface;

/**
 * The open id service (com.heytap.openid.IOpenID).
 */
public interface OpenIdInterface extends IInterface {
}
