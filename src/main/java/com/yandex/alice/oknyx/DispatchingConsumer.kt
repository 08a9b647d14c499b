package com.yandex.alice.oknyx

import android.graphics.Bitmap
import android.media.AudioManager
import android.os.PowerManager
import android.util.Pair

import androidx.pdf.view.`PdfView$$ExternalSyntheticLambda2`

import coil.util.isSignedIn

import com.google.mlkit.vision.barcode.internal.zza
import com.vk.push.core.ipc.`BaseIPCClient$$ExternalSyntheticLambda0`
import com.yandex.alice.contacts.sync.ActualContactSyncController
import com.yandex.alice.io.engine.IOAliceAuthProvider
import com.yandex.alice.io.engine.IOStateHolderStateObserver
import com.yandex.alice.proximity.AliceProximityManagerImpl
import com.yandex.alice.proximity.DeviceSpecificityManager
import com.yandex.alice.proximity.Mode
import com.yandex.alice.ui.ads.AdViewControllerExternalSyntheticLambda0
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.interfaces.Consumer
import com.yandex.bricks.BrickExternalSyntheticLambda1
import com.yandex.browser.lib.alice.account.ProfileLoginAliceOAuthTokenProviderImpl
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.iot.qr.core.toQuarkState
import com.yandex.music.view.VoiceReaderPlayerModel
import com.yandex.voicereader.DefaultVoiceReaderControls
import com.yandex.voicereader.`DefaultVoiceReaderManager$ReaderConnectionImpl` as ReaderConnectionImpl
import com.yandex.voicereader.VoiceReaderControls

import io.appmetrica.analytics.IReporter

import java.util.concurrent.Callable
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputControllerLambda0

/**
 * One consumer type serves several unrelated callbacks. classId picks the branch and decides how
 * target and value are cast, so a mismatched pair fails with ClassCastException only when accept
 * runs.
 */
class DispatchingConsumer<T>(private val target: Any,
    private val classId: Int) : Consumer<T> {

    override fun accept(value: T) {
        // Any classId outside 0..10 falls through to the last branch.
        when (this.classId) {
            0 -> (this.target as OknyxController).setStateInternal(value as OknyxState)
            1 -> {
                val controller = this.target as ActualContactSyncController
                // Syncing runs once. The token subscription is then closed and cleared, so later
                // token emissions start no further sync.
                controller.performSynchronization(false)
                controller.tokenSubscription?.close()
                controller.tokenSubscription = null
            }
            2 -> {
                val provider = this.target as IOAliceAuthProvider
                val token = value as String?
                if (provider.oAuthToken != token) {
                    provider.oAuthToken = token
                    val stateHolder = provider.stateHolder
                    val predicate = AdViewControllerExternalSyntheticLambda0(2)
                    val action = `PdfView$$ExternalSyntheticLambda2`(provider, 26)
                    val state = stateHolder.state
                    // Runs the action right away if the state already matches, otherwise once it does
                    val subscription: Disposable = if (predicate.invoke(state) as Boolean) {
                        action.invoke(state)
                        Disposable.NULL
                    } else {
                        val stateObserver = IOStateHolderStateObserver(predicate, action, stateHolder)
                        stateHolder.listeners.addObserver(stateObserver)
                        BrickExternalSyntheticLambda1(1, stateHolder, stateObserver)
                    }
                    // Both paths register a disposable, so disposing the provider's subscriptions
                    // also removes a still-pending observer. The immediate path adds
                    // Disposable.NULL.
                    provider.subscriptions.disposables.add(subscription)
                }
            }
            3 -> {
                val manager = this.target as AliceProximityManagerImpl
                val mode = value as Mode?
                val audioManager = manager.audioManager as AudioManager
                val audioPlayerCommand = manager.audioPlayerCommand as zza
                val proximityWakeLock = manager.proximityWakeLock as PowerManager.WakeLock?
                val metricaReporter = manager.metricaReporter as IReporter
                val currentMode = manager.mode as Mode?
                if (currentMode != mode) {
                    if (currentMode == Mode.IN_COMMUNICATION && mode == Mode.NORMAL) {
                        metricaReporter.reportEvent("ALICE_MUSEUM_MODE_OFF")
                    }
                    if (currentMode == Mode.NORMAL && mode == Mode.IN_COMMUNICATION) {
                        metricaReporter.reportEvent("ALICE_MUSEUM_MODE_ON")
                    }
                    // The new mode is stored before audio changes. A null or any other mode is
                    // stored but leaves the audio settings unchanged.
                    manager.mode = mode
                    when (mode) {
                        Mode.NORMAL -> {
                            // The lock is released only while held, so NORMAL never releases a
                            // lock that IN_COMMUNICATION did not acquire.
                            if (proximityWakeLock != null && proximityWakeLock.isHeld) {
                                // This flag delays the release until the proximity sensor no
                                // longer reports a nearby object.
                                proximityWakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
                            }
                            audioPlayerCommand.setStreamType(AudioManager.STREAM_MUSIC)
                            audioManager.mode = AudioManager.MODE_NORMAL
                        }
                        Mode.IN_COMMUNICATION -> {
                            // Samsung devices get no proximity wake lock
                            if (!DeviceSpecificityManager.manufacturer.contains("samsung", false)
                                && proximityWakeLock != null) {
                                proximityWakeLock.acquire()
                            }
                            // The player stream and the AudioManager mode are switched together,
                            // so playback uses the voice-call stream only in communication mode.
                            audioPlayerCommand.setStreamType(AudioManager.STREAM_VOICE_CALL)
                            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        }
                        else -> {}
                    }
                }
            }
            4 -> (this.target as `BaseIPCClient$$ExternalSyntheticLambda0`).run()
            5 -> {
                val item = this.target as OknyxContentItem
                item.quarkOknyxController.provideNewState(toQuarkState(value as OknyxState))
            }
            6 -> {
                val provider = this.target as ProfileLoginAliceOAuthTokenProviderImpl
                val token = value as String?
                if (!isSignedIn(provider.profileLoginAccountProvider)) {
                    for (observer in provider.observers) {
                        (observer as Consumer<String?>).accept(token)
                    }
                }
            }
            7 -> {
                val connection = this.target as ReaderConnectionImpl
                (value as DefaultVoiceReaderControls).mMediaController.transportControls.stop()
                connection.close()
            }
            8 -> (value as ImageUploader).uploadImage(this.target as Pair<Bitmap, String>)
            9 -> {
                val model = this.target as VoiceReaderPlayerModel
                val controls = value as VoiceReaderControls
                model.controls = controls
                (controls as DefaultVoiceReaderControls).addListener(model.playbackListener)
                model.updatePlayerData()
            }
            10 -> {
                val uploaderImpl = this.target as ImageUploaderImpl
                val bitmap = uploaderImpl.mLastRequestBitmap
                // Without a stored bitmap there is nothing to upload, so an error is reported
                // instead of starting a search.
                if (bitmap == null) {
                    uploaderImpl.onError(IllegalStateException("Final bitmap is null"), false,
                        "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN")
                } else {
                    val fileName = uploaderImpl.mLastRequestFileName
                    uploaderImpl.runSearchTask(Callable { uploaderImpl.searchImageSync(fileName, bitmap) }, true)
                }
            }

            else -> (this.target as AliceDialogInputControllerLambda0).invoke(value as OknyxState)
        }
    }
}
