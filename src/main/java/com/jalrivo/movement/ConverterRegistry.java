package com.jalrivo.movement;

import cn.hutool.json.JSON;
import cn.hutool.json.serialize.JSONSerializer;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Both maps are static and may be null. A null map reads as no registration, so lookups return
 * null.
 */
public class ConverterRegistry {
	public static Map<Type, TypeConverter<?>> converters;
	public static Map<Type, JSONSerializer<? extends JSON, ?>> jsonConverters;

	/**
	 * @param type 转换的目标类型
	 * @return 已注册的 JSON 转换器，未注册时为 null
	 */
	public static JSONSerializer<? extends JSON, ?> getJsonConverter(final Type type) {
		return (jsonConverters == null) ? null : jsonConverters.get(type);
	}

	/**
	 * @param type 转换的目标类型
	 * @return 已注册的转换器，未注册时为 null
	 */
	public static TypeConverter<?> getConverter(final Type type) {
		return (converters == null) ? null : converters.get(type);
	}
}
