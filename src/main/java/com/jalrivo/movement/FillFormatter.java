package com.jalrivo.movement;

/**
 * Where the area under a line is filled to; the same thing as ScoreCalculator, under the name the
 * data sets use.
 */
public interface FillFormatter extends ScoreCalculator {
}
