package com.jalrivo.movement;

/**
 * The chart a line data set is drawn in, as ScoreCalculator sees it.
 */
public interface ChartDataProvider {
}
