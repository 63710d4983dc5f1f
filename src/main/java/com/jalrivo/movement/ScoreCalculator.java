/*
 * Computes a float score for a chart line data set and its data provider.
 */
package com.jalrivo.movement;

public interface ScoreCalculator {
    float score(ChartLineDataSet data, ChartDataProvider model);
}
