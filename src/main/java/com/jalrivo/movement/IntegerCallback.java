package com.jalrivo.movement;

/**
 * 整型结果回调方法
 *
 */
public interface IntegerCallback extends ResultCallback<Integer> {
}
