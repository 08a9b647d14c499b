/*
 * Holds a BlockParser as the metrics reporter; it is set once in the constructor and exposed as a
 * final field.
 */
package com.yandex.lib.morda.common.log;

import ru.yandex.json.BlockParser;

public final class MordaMetricaReportManager {
    public final BlockParser metricaReporter;

    public MordaMetricaReportManager(BlockParser blockParser) {
        this.metricaReporter = blockParser;
    }
}
