package com.jalrivo.movement;

/**
 * DateUtils under the name its callers use.
 */
public class DateUtil extends DateUtils {
}
