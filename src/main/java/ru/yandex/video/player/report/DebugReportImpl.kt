package ru.yandex.video.player.report

/**
 * The player's debug report, as the report builder hands it out for serialization.
 */
class DebugReportImpl
