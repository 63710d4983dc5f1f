package com.jalrivo.movement;

import com.airbnb.lottie.value.ScaleXY;

public class ScratchHolder extends ScaleXY {
    public ScratchHolder() {
    }

    public ScratchHolder(float scaleX, float scaleY) {
        super(scaleX, scaleY);
    }
}
