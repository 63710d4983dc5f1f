package com.jalrivo.movement;

import android.support.annotation.Nullable;

/**
 * 值匹配接口,用于判断值是否符合要求
 **/
public interface ValueMatcher {

	/**
	 * 值是否匹配
	 * @param value 值
	 * @return 是否匹配
	 */
	boolean matches(@Nullable Object value);

}
