package com.jalrivo.movement;

import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

/**
 * Lottie's shape group, the drawing of one font character.
 */
public class GlyphToken extends ShapeGroup {
    public GlyphToken(String name, List<ContentModel> items) {
        super(name, items);
    }
}
