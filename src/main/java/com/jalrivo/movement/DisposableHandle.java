package com.jalrivo.movement;

import io.reactivex.disposables.Disposable;

/**
 * A running subscription that can be ended.
 */
public interface DisposableHandle extends Disposable {
}
