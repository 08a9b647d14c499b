package ru.yandex.video.data

/**
 * The analytics data of a playback. No file reads a member of it: it is only carried in
 * PlaybackParameters and copied between builders.
 */
class PlayerAnalyticsData
