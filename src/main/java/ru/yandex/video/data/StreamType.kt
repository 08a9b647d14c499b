package ru.yandex.video.data

/**
 * The stream type PlayerDelegate.Observer.onVideoAndStreamTypeChanged reports. No file builds or
 * reads one, so it carries no member.
 */
class StreamType
