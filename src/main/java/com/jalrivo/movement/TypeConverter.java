/*
 * Hutool's JSONDeserializer under this package's name, with no added members.
 */
package com.jalrivo.movement;

import cn.hutool.json.serialize.JSONDeserializer;

public interface TypeConverter<T> extends JSONDeserializer<T> {
}
