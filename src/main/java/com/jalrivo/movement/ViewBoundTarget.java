/*
 * A ViewTarget under another name, with no added members.
 */
package com.jalrivo.movement;

import android.view.View;

public interface ViewBoundTarget<T extends View, Z> extends ViewTarget<T, Z> {
}
