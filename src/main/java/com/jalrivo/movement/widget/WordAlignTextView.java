/*
 * TextView that draws its own text line by line, stretching wrapped lines to the view's width by
 * spreading their characters evenly. onDraw takes the line breaks from the view's Layout. Lines
 * ending in a newline, and the last line, are drawn plainly at the left padding; the others go to
 * drawJustifiedLine, which places characters one at a time.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class WordAlignTextView extends AppCompatTextView {
    public TextPaint paint;
    public int viewWidth;
    public int baselineY = 0;

    public WordAlignTextView(Context context) {
        super(context);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint(){
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so this is the only text drawing. The first baseline sits
        // one text size down, and each line adds getLineHeight.
        baselineY = 0;
        viewWidth = getMeasuredWidth();
        baselineY+=getTextSize();

        String text = getText().toString();

        Layout layout = getLayout();
        int linesCount = layout.getLineCount();
        for (int i = 0; i < linesCount; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String lineString = text.substring(lineStart, lineEnd);
            if (isJustifiable(lineString)) {
                if (i == linesCount - 1) {
                    canvas.drawText(lineString, getPaddingLeft(), baselineY, paint);
                } else {
                    float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint);
                    drawJustifiedLine(canvas, lineString, lineWidth);
                }
            } else {
                canvas.drawText(lineString, getPaddingLeft(), baselineY, paint);
            }
            baselineY += getLineHeight();
        }
    }

    /**
     * 是否需要两端显示
     */
    public final boolean isJustifiable(String text) {
        // A line ending in '\n' closes a paragraph and is left unstretched, as is an empty line.
        return text.length() != 0 && text.charAt(text.length() - 1) != '\n';
    }


    public final void drawJustifiedLine(Canvas canvas, String line, float lineWidth) {
        float x = 0;

        if (startsWithIndent(line)) {//开始缩进
            String blank = "";
            canvas.drawText(blank, x + getPaddingLeft(), baselineY, paint);
            x += StaticLayout.getDesiredWidth(blank, paint);
            line = line.substring(1);
        }

        // Spare width is shared among the gaps between characters, with right padding assumed
        // equal to left. With viewWidth 300, lineWidth 260 and left padding 10, 20 px over 9 gaps
        // of a 10-character line adds about 2.22 px after each character.
        float padding = (viewWidth - lineWidth - getPaddingLeft() * 2) / (line.length() - 1);
        for (int i = 0; i < line.length(); i++) {
            String character = String.valueOf(line.charAt(i));
            float eachCharWidth = StaticLayout.getDesiredWidth(character, paint);
            canvas.drawText(character, x + getPaddingLeft(), baselineY, paint);
            x += eachCharWidth + padding;
        }
    }
    public final boolean startsWithIndent(String lineString) {
        // Needs more than three characters and two leading spaces; drawJustifiedLine then drops
        // only the first character.
        return lineString.length() > 3 && lineString.charAt(0) == ' ' && lineString.charAt(1) == ' ';
    }
}
