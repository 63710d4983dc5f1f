package com.jalrivo.movement;

import cn.hutool.json.JSON;
import cn.hutool.json.serialize.JSONSerializer;

public interface JsonTypeConverter<J extends JSON, V> extends JSONSerializer<J, V> {
}
