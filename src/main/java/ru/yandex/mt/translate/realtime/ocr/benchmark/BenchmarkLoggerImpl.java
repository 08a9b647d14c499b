/*
 * Immutable wrapper that only holds the UnifiedLogger passed to its constructor.
 */
package ru.yandex.mt.translate.realtime.ocr.benchmark;

import ru.yandex.mt.logger.UnifiedLogger;

public final class BenchmarkLoggerImpl {

    public final UnifiedLogger logger;

    public BenchmarkLoggerImpl(UnifiedLogger logger) {
        this.logger = logger;
    }
}
