package com.jalrivo.movement;

import android.graphics.Bitmap;

/**
 * 处理图片渲染的接口类
 */
public interface BitmapProvider {
    /**
     * 根据图片信息进行渲染出bitmap
     *
     * @param entry 图片实体类
     */
    Bitmap createBitmap(BitmapEntry entry);
}
