package com.yandex.music.view

import android.content.Context
import android.net.Uri
import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.images.ImageManagerImpl
import com.yandex.music.log.PlayerLogger
import com.yandex.voicereader.VoiceReaderManager
import com.yandex.voicereader.state.PlaybackListener
import java.util.UUID
import javax.inject.Provider

/**
 * Small music bar driven by VoiceReaderManager. It forwards state 1 to playbackStateListener as a
 * playback start.
 */
class VoiceReaderBarController(
    applicationContext: Context,
    @JvmField val voiceReaderManager: VoiceReaderManager,
    contextSupplier: Supplier<*>,
    theme: SmallMusicTheme,
    imageManagerProvider: Provider<ImageManagerImpl>,
    favIconUrlTemplate: String?,
    clickCallback: (UUID, Uri) -> Unit,
    playerLogger: PlayerLogger,
    brickLifecycleController: BrickLifecycleController,
    voiceReaderContentDescriptionProvider: PlayerContentDescription
) : SmallMusicBarController(
    VoiceReaderPlayerModel(
        voiceReaderManager,
        applicationContext,
        imageManagerProvider,
        favIconUrlTemplate,
        clickCallback,
        playerLogger,
        brickLifecycleController
    ),
    contextSupplier,
    theme,
    voiceReaderContentDescriptionProvider
), PlaybackListener {

    private var ownPlaybackStateListener: PlaybackStateListener? = null

    // Only state 1 counts as playing, the same value onStateChanged treats as a start.
    override fun getPlaying(): Boolean = voiceReaderManager.currentState == 1

    override fun onStateChanged(playbackState: Int) {
        if (playbackState == 1) {
            ownPlaybackStateListener?.onPlaybackStarted()
        }
    }

    override fun getPlaybackStateListener(): PlaybackStateListener? = ownPlaybackStateListener

    override fun setPlaybackStateListener(playbackStateListener: PlaybackStateListener?) {
        // Registers with the manager only on a null to non-null change, and unregisters only on
        // the reverse. Swapping one listener for another keeps exactly one registration.
        if (ownPlaybackStateListener == null && playbackStateListener != null) {
            voiceReaderManager.addListener(this)
        } else if (ownPlaybackStateListener != null && playbackStateListener == null) {
            voiceReaderManager.removeListener(this)
        }
        ownPlaybackStateListener = playbackStateListener
    }

    override fun onDestroy() {
        // Cleared before and after strategy teardown, so no listener stays registered even if one
        // was set during onDestroy of the strategy.
        setPlaybackStateListener(null)
        strategy.onDestroy()
        setPlaybackStateListener(null)
    }
}
