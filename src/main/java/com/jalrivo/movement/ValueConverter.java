/*
 * Hutool's Converter under this package's name, with no added members.
 */
package com.jalrivo.movement;

import cn.hutool.core.convert.Converter;

public interface ValueConverter<T> extends Converter<T> {
}
