package com.jalrivo.movement;

import android.graphics.Path;
import android.support.annotation.Nullable;

import com.airbnb.lottie.utils.Utils;

public final class PathTrimmer {
    public static void trim(Path path, @Nullable TrimPath trimPath) {
        Utils.applyTrimPathIfNeeded(path, trimPath);
    }
}
