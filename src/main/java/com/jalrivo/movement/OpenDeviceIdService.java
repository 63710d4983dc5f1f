package com.jalrivo.movement;

import android.os.IInterface;

/**
 * The open device identifier service (com.uodis.opendevice.aidl.OpenDeviceIdentifierService).
 */
public interface OpenDeviceIdService extends IInterface {
}
