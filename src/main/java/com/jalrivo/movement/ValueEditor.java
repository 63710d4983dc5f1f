/*
 * Hutool's Editor under this package's name, with no added members.
 */
package com.jalrivo.movement;

import cn.hutool.core.lang.Editor;

public interface ValueEditor<T> extends Editor<T> {
}
