/*
 * Implements one Consumer whose behavior is chosen by classId, with receiver and argument cast
 * differently in each branch. 0 uploads an image URI for a CameraPreviewState. 1 attaches new
 * voice reader controls to a manager wrapper and then runs a callback. Any other value marks a
 * Title's AliceImageUploader as a retry and uploads a bitmap. The value passed to accept is the
 * uploader or controls being delivered.
 */
package com.yandex.imagesearch.uistates

import android.graphics.Bitmap
import android.net.Uri

import com.yandex.alicekit.core.interfaces.Consumer
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManagerWrapper
import com.yandex.div.DivTabsBlock.Item.Title
import com.yandex.imagesearch.upload.AliceImageUploader
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.voicereader.DefaultVoiceReaderControls
import com.yandex.voicereader.VoiceReaderControls
import com.yandex.voicereader.state.PlaybackListener

import java.lang.ref.WeakReference

class UploadConsumer(
    val classId: Int,
    val receiver: Any?,
    val argument: Any?
) : Consumer {
    override fun accept(o: Any?) {
        when (classId) {
            // Built by CameraPreviewState.uploadImageFromUri, which returns early on null, so the
            // URI here is non-null.
            0 -> {
                val state = receiver as CameraPreviewState
                val imageUri = argument as Uri?
                val imageUploader = o as ImageUploader
                imageUploader.uploadImage(state.mActivity, imageUri)
            }
            1 -> {
                val mw = receiver as BroVoiceReaderManagerWrapper
                val runnable = argument as Runnable
                val controls = o as VoiceReaderControls?
                val mListeners = mw.mListeners
                // The new controls and their current model are stored before any listener is
                // notified, so callbacks see the new values.
                mw.mControls = controls
                val controls2 = controls as DefaultVoiceReaderControls
                mw.mVoiceReaderModel = controls2.mCurrentModel
                val voicePlaybackDispatcher = mw.mPlaybackDispatcher
                val playbackWatcher = voicePlaybackDispatcher.mPlaybackWatcher
                // The dispatcher keeps only a weak reference to the previous controls. Its
                // playback watcher is removed from them if they are still alive, then added to the
                // new controls.
                val previousControlsRef = voicePlaybackDispatcher.mControls
                if (previousControlsRef != null) {
                    val previousControls = previousControlsRef.get() as VoiceReaderControls?
                    if (previousControls != null) {
                        (previousControls as DefaultVoiceReaderControls).mStateListeners.removeObserver(playbackWatcher)
                    }
                }
                controls2.addListener(playbackWatcher)
                voicePlaybackDispatcher.mControls = WeakReference(controls2)
                // Listeners get onModelChanged only when the new controls carry a model, but all
                // of them get onStateChanged in every case.
                if (mw.mVoiceReaderModel != null) {
                    val iterator = mListeners.iterator()
                    while (iterator.hasNext()) {
                        val playbackListener = iterator.next() as PlaybackListener
                        playbackListener.onModelChanged(mw.mVoiceReaderModel)
                    }
                }
                controls2.addListener(mw.mPlaybackListener)
                val iterator2 = mListeners.iterator()
                while (iterator2.hasNext()) {
                    val playbackListener = iterator2.next() as PlaybackListener
                    playbackListener.onStateChanged((mw.mControls as DefaultVoiceReaderControls).mCurrentPlaybackState)
                }
                // The runnable passed as argument runs last, after every listener has been
                // updated.
                runnable.run()
            }
            else -> {
                val title = receiver as Title
                val bitmap = argument as Bitmap
                val uploader = o as ImageUploader
                (title.text as AliceImageUploader).mIsRetry = true
                uploader.uploadBitmap(bitmap)
            }
        }
    }
}
