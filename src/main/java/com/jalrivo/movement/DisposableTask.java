package com.jalrivo.movement;

/**
 * The subscription that ApiCall.subscribe returns.
 */
public interface DisposableTask extends DisposableHandle {
}
