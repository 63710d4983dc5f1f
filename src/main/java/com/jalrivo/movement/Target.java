/*
 * Glide's request Target under this package's name, with no added members.
 */
package com.jalrivo.movement;

public interface Target<R> extends com.bumptech.glide.request.target.Target<R> {
}
