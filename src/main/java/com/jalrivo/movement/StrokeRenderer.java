/*
 * Base renderer that draws a vertical line, a horizontal line or both through a given point, each
 * spanning the full bounds, using the color, width and path effect of a stroke style.
 */
package com.jalrivo.movement;

import android.graphics.Canvas;
import android.graphics.Path;

//按样式绘制竖直和水平线的基类
public abstract class StrokeRenderer extends BaseRenderer {

    /**
     * Shared path reused for both lines. It is reset before each line, so the second drawPath does
     * not repeat the first line.
     */
    public Path path = new Path();

    public StrokeRenderer(LayerInfo layerInfo, Transform transform) {
        super(layerInfo, transform);
    }

    public void drawStrokeLines(Canvas canvas, float centerX, float centerY, StrokeStyle style) {
        // The paint is configured once from the style, so both lines share the same color, width
        // and effect.
        paint.setColor(style.getColor());
        paint.setStrokeWidth(style.getStrokeWidth());
        paint.setPathEffect(style.getPathEffect());
        if (style.hasVerticalLine()) {   // 绘制竖直方向的线
            path.reset();
            path.moveTo(centerX, bounds.getTop());
            path.lineTo(centerX, bounds.getBottom());
            canvas.drawPath(path, paint);
        }
        if (style.hasHorizontalLine()) {   // 绘制水平方向的线
            path.reset();
            path.moveTo(bounds.getLeft(), centerY);
            path.lineTo(bounds.getRight(), centerY);
            canvas.drawPath(path, paint);
        }
    }
}
