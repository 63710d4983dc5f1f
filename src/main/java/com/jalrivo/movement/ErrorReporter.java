package com.jalrivo.movement;

import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorReporter {
    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
