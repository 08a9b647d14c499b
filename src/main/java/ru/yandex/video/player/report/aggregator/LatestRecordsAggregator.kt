package ru.yandex.video.player.report.aggregator

/**
 * Keeps the latest [recordsCount] records of a debug report logger.
 */
class LatestRecordsAggregator(val recordsCount: Int)
