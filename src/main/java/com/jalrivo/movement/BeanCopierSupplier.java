/*
 * Defers fetching a cached bean copier: each call() asks BeanCopierCache.INSTANCE for the copier
 * keyed by the stored source type, target type and converter, so the cache, not this object,
 * decides whether a copier is reused.
 */
package com.jalrivo.movement;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.extra.cglib.BeanCopierCache;

import java.io.Serializable;

import net.sf.cglib.core.Converter;

public final class BeanCopierSupplier implements Func0, Serializable {
	private final Class sourceType;
	private final Class targetType;
	private final Converter converter;

	public BeanCopierSupplier(Class sourceType, Class targetType, Converter converter) {
		this.sourceType = sourceType;
		this.targetType = targetType;
		this.converter = converter;
	}

	@Override
	public final Object call() throws Exception {
		return BeanCopierCache.INSTANCE.get(this.sourceType, this.targetType, this.converter);
	}
}
