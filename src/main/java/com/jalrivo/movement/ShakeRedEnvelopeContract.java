package com.jalrivo.movement;

/**
 * Actions of the shake red envelope presenter (none besides the base ones).
 */
public interface ShakeRedEnvelopeContract {
}
