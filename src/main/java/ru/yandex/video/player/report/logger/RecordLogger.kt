package ru.yandex.video.player.report.logger

/**
 * A named logger of the player's debug report, registered with the report builder.
 */
interface RecordLogger
