/*
 * Declares the device-id service's calls: a supported check and four id strings.
 */
package com.jalrivo.movement;

import android.os.IInterface;

/**
 * The supplementary device-id service (com.asus.msa.SupplementaryDID.IDidAidlInterface).
 */
public interface DidInterface extends IInterface {
    boolean isSupported();

    String getOaid();

    String getVaid();

    String getAaid();

    String getUdid();
}
