package ru.yandex.mt.asr.logger;

/**
 * Empty interface that declares no methods of its own.
 */
public interface AsrReporter {
}
