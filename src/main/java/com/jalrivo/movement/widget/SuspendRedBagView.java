/*
 * Floats a bitmap around inside the view's own bounds, bouncing off each edge, and reports presses
 * on it. While suspended is true, each onDraw paints the bitmap at the current rectangle, moves it
 * moveSpeed pixels along both axes and calls invalidate to request the next frame. onLayout
 * centres the image at the top and loads the bitmap. Width, height and resourceId set beforehand
 * therefore take effect only at the next layout.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 这个是悬浮的红包
 *
 */

public class SuspendRedBagView extends View {

    //点击监听
    public OnRedBagClickListener clickListener;

    /**
     * Where the bitmap was last drawn; the rect fields are already one step ahead of it. It stays
     * null until the first suspended draw, and presses are tested against it, so presses before
     * then are ignored.
     */
    public Rect drawRect;
    /**
     * Current direction on each axis; onDraw flips them when an edge is reached.
     */
    public boolean movingRight = true;
    public boolean movingDown = true;
    public Bitmap bitmap;

    //红包移动速度
    public int moveSpeed = 3;
    //图片宽度
    public int width = 156;
    //图片高度
    public int height = 122;

    //图片资源id
    public int resourceId;
    //红包是否悬浮移动
    public boolean suspended = false;
    //图片左上右下角位置
    public int rectLeft;
    public int rectTop;
    public int rectRight;
    public int rectBottom;
    //当前组件左上和右下坐标
    public int left;
    public int top;
    public int right;
    public int bottom;

    public SuspendRedBagView(Context context) {
        super(context);
    }

    public SuspendRedBagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 水平移动，设置左、右
     */
    public final void moveX(boolean isRight) {
        // Both edges move together, so the image width stays constant; moveY does the same
        // vertically.
        if (isRight) {
            rectLeft = rectLeft + moveSpeed;
            rectRight = rectRight + moveSpeed;
        } else {
            rectLeft = rectLeft - moveSpeed;
            rectRight = rectRight - moveSpeed;
        }
    }

    /**
     * 垂直移动，设置上、下
     */
    public final void moveY(boolean isDown) {
        if (isDown) {
            rectTop = rectTop + moveSpeed;
            rectBottom = rectBottom + moveSpeed;
        } else {
            rectTop = rectTop - moveSpeed;
            rectBottom = rectBottom - moveSpeed;
        }
    }

    /**
     * 画图，移动到下一位置，判断是否到壁
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turning suspended off ends the frame loop, because the next draw neither moves the image
        // nor invalidates.
        if (suspended){
            if (drawRect == null) {
                drawRect = new Rect();
            }
            drawRect.set(rectLeft, rectTop, rectRight, rectBottom);
            // A null source rectangle draws the whole bitmap scaled into drawRect, so width and
            // height set the drawn size.
            canvas.drawBitmap(bitmap, null, drawRect, null);
            // The bounce limits are the view's own bounds from the last onLayout; the direction
            // flips once an edge is reached or passed.
            if (rectLeft <= left) {
                movingRight = true;
            } else if (rectRight >= right) {
                movingRight = false;
            }
            moveX(movingRight);
            if (rectTop <= top) {
                movingDown = true;
            } else if (rectBottom >= bottom) {
                movingDown = false;
            }
            moveY(movingDown);
            // Requesting another frame from inside onDraw keeps the animation running for as long
            // as suspended stays true.
            invalidate();
        }
    }

    /**
     * 设置组件和图片位置矩阵（定位）
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.left = 0;
        this.right = r - l;
        this.top = 0;
        this.bottom = b - t;
        // Example: view width 1080, width 156 gives rectLeft 462 and rectRight 618. Each layout resets the
        // image to top centre and decodes the bitmap again.
        int middleWidth = (r - l) / 2;
        rectLeft = middleWidth - width / 2;
        rectRight = middleWidth + width / 2;
        rectTop = 0;
        rectBottom = height;
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
    }


    /**
     * 按下点在红包区域内时回调点击监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press inside the last drawn rectangle, with a listener set, returns true;
            // every other event returns false.
            if (drawRect != null && drawRect.contains((int) event.getX(), (int) event.getY())) {
                if (clickListener != null) {
                    clickListener.onClick();
                    return true;
                }
            }

        }
        return false;
    }




    /**
     * 红包点击接口
     */
    public interface OnRedBagClickListener {
        void onClick();
    }

    public void setOnRedBagClickListener(OnRedBagClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * -------------------------状态部分-----------------------------
     */

    /**
     * 状态
     */
    public void setSuspend(boolean suspend) {
        // Invalidating starts the frame loop in onDraw when suspend is true.
        this.suspended = suspend;
        invalidate();
    }

    /**
     * 设置红包移动速度
     */
    public void setMoveSpeed(int moveSpeed) {
        // Read on every frame, so a change applies at once; it is the step in pixels per frame.
        this.moveSpeed = moveSpeed;
    }

    /**
     * 设置红包宽度
     */
    public void setBagWidth(int width) {
        this.width = width;
    }

    /**
     * 设置红包高度
     */
    public void setBagHeight(int height) {
        this.height = height;
    }

    /**
     * 设置红包图片
     *
     * @param resourceId 红包资源id
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
