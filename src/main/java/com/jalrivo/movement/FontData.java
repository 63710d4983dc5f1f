package com.jalrivo.movement;

import com.airbnb.lottie.model.Font;

public class FontData extends Font {
    public FontData(String family, String name, String style, float ascent) {
        super(family, name, style, ascent);
    }
}
