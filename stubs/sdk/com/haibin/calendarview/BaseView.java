// Stand-in for haibin CalendarView's BaseView: the cell size, text baseline and paints the month and week views draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    /** Cell width. */
    protected int We;
    /** Cell height. */
    protected int HL;
    /** Text baseline within a cell. */
    protected float gY;
    /** Scheme (marked day) background. */
    protected Paint TJ = new Paint();
    /** Selected day background. */
    protected Paint dJ = new Paint();
    /** Selected day text. */
    protected Paint eu = new Paint();
    /** Today's text. */
    protected Paint IX = new Paint();
    /** Scheme day text. */
    protected Paint LA = new Paint();
    /** Text of a day of the month shown. */
    protected Paint Yt = new Paint();
    /** Text of a neighbour month's day. */
    protected Paint QE = new Paint();

    CalendarView host;
    /** The days this view shows, row by row. */
    List<Calendar> items = new ArrayList<>();
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{TJ, dJ}) {
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
        }
        for (Paint p : new Paint[]{eu, IX, LA, Yt, QE}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(16 * density);
        }
        TJ.setColor(0xFFFFFFFF);
        dJ.setColor(0x50CFCFCF);
        eu.setColor(0xFF111111);
        IX.setColor(Color.RED);
        LA.setColor(0xFF333333);
        Yt.setColor(0xFF333333);
        QE.setColor(0xFFE1E1E1);
    }

    /** Whether the host's intercept listener refuses this day. */
    protected boolean on(Calendar calendar) {
        return host != null && host.isIntercepted(calendar);
    }

    /** Sizes the cells to the view and the given cell height, and sets the baseline. */
    void layoutCells(int itemHeight) {
        HL = itemHeight;
        We = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = Yt.getFontMetrics();
        gY = HL / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
    }

    /** A tap (a touch that does not move past the touch slop) on a cell clicks its day. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && host != null && getWidth() > 0) {
            layoutCells(host.itemHeight);
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int column = (int) ((event.getX() - getPaddingLeft()) / We);
            int index = (int) (event.getY() / HL) * 7 + column;
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop
                    && column >= 0 && column < 7 && index >= 0 && index < items.size()) {
                host.onDayClicked(items.get(index));
            }
        }
        return true;
    }
}
