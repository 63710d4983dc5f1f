package com.jalrivo.movement;

import android.graphics.Paint;

/**
 * A chart renderer: paint draws lines, renderPaint fills, and bounds and viewport are the content
 * area it draws in.
 */
public abstract class BaseRenderer {
    public LayerInfo layerInfo;
    public Transform bounds;
    public Transform viewport;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRenderer(LayerInfo layerInfo, Transform transform) {
        this.layerInfo = layerInfo;
        this.bounds = transform;
        this.viewport = transform;
        paint.setStyle(Paint.Style.STROKE);
    }
}
