package ru.yandex.video.preload_manager

/** Preloads video streams before they are played, higher priorities first. */
interface PreloadManager {

    /** One stream to preload: its key (see buildPreloadKey) and its priority. */
    class PreloadRequest(val preloadKey: String, val priority: PreloadPriority)
}
