package ru.yandex.video.data

/**
 * What PlayerDelegate.Observer.onStartFromCacheInfoReady reports. No file builds or reads it yet,
 * so it carries no member.
 */
class StartFromCacheInfo
