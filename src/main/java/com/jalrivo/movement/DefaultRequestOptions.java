package com.jalrivo.movement;

import com.bumptech.glide.request.RequestOptions;

public class DefaultRequestOptions extends RequestOptions {
}
