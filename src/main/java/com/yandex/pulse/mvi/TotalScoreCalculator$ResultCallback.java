/*
 * Receives a weighted score plus per-metric scores for the total and for each startup kind.
 */
package com.yandex.pulse.mvi;

import java.util.Map;

public interface TotalScoreCalculator$ResultCallback {
    void onColdResult(double score, Map scores);

    void onHotResult(double score, Map scores);

    void onTotalResult(double score, Map scores);

    void onWarmResult(double score, Map scores);
}
