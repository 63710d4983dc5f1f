package com.jalrivo.movement;

public interface Headers extends com.bumptech.glide.load.model.Headers {
    /**
     * Forwards getHeaders to Glide's own default headers through a method reference.
     */
    Headers DEFAULT = com.bumptech.glide.load.model.Headers.DEFAULT::getHeaders;
}
