/*
 * This package's Target narrowed to a View type, with no added members.
 */
package com.jalrivo.movement;

import android.view.View;

public interface ViewTarget<T extends View, Z> extends Target<Z> {
}
