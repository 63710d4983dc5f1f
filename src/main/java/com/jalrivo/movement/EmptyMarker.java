package com.jalrivo.movement;

/**
 * 标记接口
 */
public interface EmptyMarker {
}
