package com.jalrivo.movement;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class PathPainter extends StrokeRenderer {
    public PathPainter(LayerInfo layer, Transform xform) {
        super(layer, xform);
    }

    public final boolean supportsFillDrawable() {
        return PlatformUtils.getSdkInt() >= 18;
    }

    public void drawDrawableClipped(Canvas canvas, Path clipPath, Drawable drawable) {
        // fillDrawable only works on API 18+
        if (!supportsFillDrawable()) {
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, this " +
                    "code was run on API level " + PlatformUtils.getSdkInt() + ".");
        }

        final int count = canvas.save();
        // set the path as a clip mask
        canvas.clipPath(clipPath);
        drawable.setBounds(
                (int) viewport.left(),
                (int) viewport.top(),
                (int) viewport.right(),
                (int) viewport.bottom()
        );

        // fill the fillRegion
        drawable.draw(canvas);

        // reset clip mask
        canvas.restoreToCount(count);
    }

    public void fillPathColor(Canvas canvas, Path clipPath, int color, int alpha) {
        // compose the desired alpha channel with the given color
        color = (alpha << 24) | (color & 0x00ffffff);

        if (supportsFillDrawable()) {
            // fillDrawable only works on API 18+

            // fill through a clip mask
            final int count = canvas.save();
            // set the path as a clip mask
            canvas.clipPath(clipPath);
            // fill with the provided color
            canvas.drawColor(color);
            // reset clip mask
            canvas.restoreToCount(count);
        } else {
            // For API level < 18, draw the filled path with the paint instead.

            // save old state of the paint
            Paint.Style oldStyle = renderPaint.getStyle();
            int oldColor = renderPaint.getColor();

            // draw a filled path
            renderPaint.setStyle(Paint.Style.FILL);
            renderPaint.setColor(color);
            canvas.drawPath(clipPath, renderPaint);

            // restore old state of the paint
            renderPaint.setColor(oldColor);
            renderPaint.setStyle(oldStyle);
        }
    }
}
