package com.jalrivo.movement;

import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.InputStream;

public final class ContentLengthStream {
    public static InputStream wrap(InputStream other, long contentLength) {
        return ContentLengthInputStream.obtain(other, contentLength);
    }
}
