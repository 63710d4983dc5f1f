/*
 * Builds date formatters for a fixed time zone: each createFormatter call returns a new
 * DateFormatter given the pattern, date type, UTC flag, the zone from getZone and this factory.
 */
package com.jalrivo.movement;

import freemarker.core.UnknownDateTypeFormattingUnsupportedException;

import java.text.ParseException;
import java.util.TimeZone;

public class DateFormatterFactory extends BaseDateFormatterFactory {
    public DateFormatterFactory(TimeZone timeZone) {
        super(timeZone);
    }

    @Override
    public TemplateFormat createFormatter(int dateType, boolean applyTimeZoneInUtc, String patternBraced) throws ParseException, UnknownDateTypeFormattingUnsupportedException {
        return new DateFormatter(patternBraced, 2, dateType, applyTimeZoneInUtc, getZone(), this);
    }
}
