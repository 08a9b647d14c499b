package ru.yandex.video.player.report.logger

/**
 * The logger used when no report builder registers one: it keeps nothing.
 */
object NoOpRecordLogger : RecordLogger
