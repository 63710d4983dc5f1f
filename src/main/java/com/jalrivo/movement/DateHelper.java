package com.jalrivo.movement;

/**
 * DateUtils under the name its callers use.
 */
public class DateHelper extends DateUtils {
}
