/*
 * Adapts a voice reader session to the small player interface. onAttach stores the data callback,
 * connects to the manager and requests controls; once they arrive, the model registers its
 * playback listener so every state change rebuilds the player data. updatePlayerData turns the
 * controls' current model into a Data value and remembers its metadata for clicks, while
 * changePlayerData forwards only values that differ from the last one. onDetach closes the
 * connection and unregisters the listener. Play, pause and stop go through the controls' media
 * controller and do nothing while no controls are held.
 */
package com.yandex.music.view

import android.content.Context
import android.net.Uri
import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.images.ImageManagerImpl
import com.yandex.music.log.PlayerLogger
import com.yandex.voicereader.DefaultVoiceReaderControls
import com.yandex.voicereader.VoiceReaderControls
import com.yandex.voicereader.state.PlaybackListener
import com.yandex.voicereader.VoiceReaderManager
import com.yandex.voicereader.VoiceReaderModel
import com.yandex.yazeka.R
import java.util.UUID
import javax.inject.Provider
import com.yandex.voicereader.`DefaultVoiceReaderManager$ReaderConnectionImpl`

class VoiceReaderPlayerModel(
    private val voiceReaderManager: VoiceReaderManager,
    context: Context,
    imageManagerProvider: Provider<ImageManagerImpl>,
    private val favIconUrlTemplate: String?,
    private val clickCallback: (UUID, Uri) -> Unit,
    override val playerLogger: PlayerLogger,
    override val viewLifecycleController: BrickLifecycleController
): SmallPlayerModel {

    /**
     * The provider is asked for an image manager only on the first getImageManager call.
     */
    private val imageManager: ImageManagerImpl by lazy { imageManagerProvider.get() }
    override val availablePlayerControls = AvailablePlayerControls(listOf(PlayerControl.PLAY_PAUSE, PlayerControl.CLOSE))
    /**
     * Kept for onClick; refreshed on every update and null when the controls hold no model.
     */
    private var currentMeta: VoiceReaderModel.Metadata? = null

    var onDataChange: ((Data) -> Unit)? = null
    /**
     * Starting at emptyData means an update that also yields emptyData is swallowed by
     * changePlayerData and never reaches the callback.
     */
    private var currentData: Data = DataKt.emptyData

    val playbackListener = object : PlaybackListener {
        override fun onStateChanged(playbackState: Int) = updatePlayerData()
    }

    var controls: VoiceReaderControls? = null
    private var connection: `DefaultVoiceReaderManager$ReaderConnectionImpl`? = null
    override var activationController: MusicActivationController? = null

    fun toPlayerData(model: VoiceReaderModel): Data {
        val metadata = model.metadata

        val cover = try {
            favIconUrlTemplate?.let {
                val url = metadata.url
                `Cover$Real`(
                    it.format(
                        Uri.Builder()
                            .scheme(url.scheme)
                            .authority(url.authority)
                            .path(url.path)
                            .build()
                            .toString()
                    )
                )
            } ?: `Cover$Stub`.INSTANCE
        } catch (t: Throwable) {
            `Cover$Stub`.INSTANCE
        }

        return Data(
            cover = cover,
            artist = model.metadata.subtitle,
            track = model.metadata.title,
            isPlaying = (controls as DefaultVoiceReaderControls?)?.mCurrentPlaybackState == 1,
            isIndefinite = false
        )
    }

    override fun getPlaceholderResource() = R.drawable.voice_reader_favicon_placeholder

    override fun getImageManager(): ImageManagerImpl = imageManager

    fun changePlayerData(data: Data) {
        // Repeated state changes that leave the data unchanged do not reach the callback.
        if (data == currentData) return
        currentData = data
        onDataChange?.invoke(data)
    }

    fun updatePlayerData() {
        // Missing controls or a missing current model both give emptyData.
        val data = (controls as DefaultVoiceReaderControls?)?.mCurrentModel?.let { toPlayerData(it) } ?: DataKt.emptyData
        currentMeta = (controls as DefaultVoiceReaderControls?)?.mCurrentModel?.metadata
        changePlayerData(data)
    }

    override fun onStart() = updatePlayerData()

    override fun onAttach(onDataChange: (Data) -> Unit) {
        this.onDataChange = onDataChange
        // A newly attached callback immediately receives the last non-empty data.
        if (this.currentData != DataKt.emptyData) onDataChange(this.currentData)
        connection = voiceReaderManager.connect()
        // The controls may arrive later. When they do, the listener is registered on their state
        // listeners and the data is refreshed again.
        connection?.requestControls { requestedControls ->
            controls = requestedControls as VoiceReaderControls?
            (requestedControls as DefaultVoiceReaderControls).mStateListeners.addObserver(playbackListener)
            updatePlayerData()
        }
        // Refreshes right away with whatever controls are already held, without waiting for the
        // request.
        updatePlayerData()
    }

    override fun isActive(): Boolean {
        return voiceReaderManager.currentState.let { it == 1 || it == 2 }
    }

    /**
     * After detaching, the playback listener stops firing and the transport calls do nothing until
     * the next onAttach.
     */
    override fun onDetach() {
        connection?.close()
        connection = null

        (controls as DefaultVoiceReaderControls?)?.mStateListeners?.removeObserver(playbackListener)
        controls = null
    }

    /**
     * Does nothing until an update has found a model.
     */
    override fun onClick() {
        val meta = currentMeta
        if (meta != null) {
            clickCallback(meta.tabUuid, meta.url)
        }
    }

    override fun play() {
        (controls as DefaultVoiceReaderControls?)?.mMediaController?.transportControls?.play()
    }

    override fun pause() {
        (controls as DefaultVoiceReaderControls?)?.mMediaController?.transportControls?.pause()
    }

    override fun next() = throw UnsupportedOperationException()

    override fun onClose() {
        // The custom action's name is in no file.
        (controls as DefaultVoiceReaderControls?)?.mMediaController?.transportControls?.let { throw IllegalStateException("body in no file") }
    }

    override fun stop() {
        (controls as DefaultVoiceReaderControls?)?.mMediaController?.transportControls?.stop()
    }

    override fun isSupported(): Boolean {
        return voiceReaderManager.isSupported
    }
}
