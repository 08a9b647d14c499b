package ru.yandex.video.player.impl.cache

import ru.yandex.video.player.utils.TimberPlayerLogger

/**
 * Start-from-cache state of one playback: the vsid the preloader used, recorded when the URL's
 * vsid is changed for playback (Uri.changeVsid).
 */
class StartFromCacheHelper(@JvmField val logger: TimberPlayerLogger) {
    @JvmField
    var preloaderVsid: String? = null
}
