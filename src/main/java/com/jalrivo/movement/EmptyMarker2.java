package com.jalrivo.movement;

/**
 * 空标记类
 */
public class EmptyMarker2 {
}
