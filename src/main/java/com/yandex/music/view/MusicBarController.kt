package com.yandex.music.view

import android.content.Context
import coil.util._Collections
import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.music.MusicListener
import com.yandex.music.MusicLogger
import com.yandex.music.StubMusicManager
import com.yandex.music.log.PlayerLogger

/**
 * Uses its own playbackStateListener field, not the one in SmallMusicBarController.
 */
class MusicBarController(
    context: Context,
    @JvmField val musicManager: StubMusicManager,
    initMusicVersion: Supplier<*>,
    theme: SmallMusicTheme,
    playerLogger: PlayerLogger,
    contentDescription: PlayerContentDescription,
    viewLifecycleController: BrickLifecycleController,
    getMaxWidth: () -> Unit
) : SmallMusicBarController(
    // Builds the player model here; the base constructor reads isSupported from it at once.
    MusicPlayerModel(context, musicManager, createMusicLogger(context), playerLogger, viewLifecycleController, getMaxWidth),
    initMusicVersion,
    theme,
    contentDescription
), MusicListener {

    private var ownPlaybackStateListener: PlaybackStateListener? = null

    // Returns this class's field; the base class field is never set through this controller.
    override fun getPlaybackStateListener(): PlaybackStateListener? = ownPlaybackStateListener

    override fun onDestroy() {
        // Cleared first so that no playback callbacks arrive while the strategy shuts down.
        setPlaybackStateListener(null)
        // If the strategy was never used, this call creates it just to destroy it.
        strategy.onDestroy()
        // Cleared again so the controller ends with no listener, even if one was set during
        // teardown.
        setPlaybackStateListener(null)
    }

    override fun setPlaybackStateListener(playbackStateListener: PlaybackStateListener?) {
        ownPlaybackStateListener = playbackStateListener
    }

    private companion object {
        /**
         * A new logger per controller, reporting through the reporter obtained for this context.
         */
        fun createMusicLogger(context: Context): MusicLogger = MusicLogger(_Collections.getReporter(context))
    }
}
