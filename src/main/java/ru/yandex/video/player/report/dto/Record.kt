package ru.yandex.video.player.report.dto

/**
 * One record of the player's debug report, stamped with the time it was taken.
 */
data class Record(val timestampMs: Long)
