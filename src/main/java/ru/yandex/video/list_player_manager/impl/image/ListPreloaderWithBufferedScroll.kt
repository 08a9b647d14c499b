package ru.yandex.video.list_player_manager.impl.image

import com.bumptech.glide.ListPreloader

/**
 * Glide's list preloader for the player list's images. Scrolls reach it only once the preload size
 * is known (ActivityViewSizeProvider); until then callers keep the latest one in [pendingScroll].
 */
class ListPreloaderWithBufferedScroll(private val preloader: ListPreloader<*>) {
    @JvmField
    var sizeIsReady: Boolean = false

    @JvmField
    var pendingScroll: PendingScroll? = null

    fun onScrollImpl(firstVisible: Int, visibleCount: Int, totalCount: Int) {
        preloader.onScroll(null, firstVisible, visibleCount, totalCount)
    }

    /** A scroll held back until the size is ready. */
    data class PendingScroll(val firstVisible: Int, val visibleCount: Int, val totalCount: Int)
}
