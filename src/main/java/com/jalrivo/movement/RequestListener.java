package com.jalrivo.movement;

public interface RequestListener<R> extends com.bumptech.glide.request.RequestListener<R> {
}
