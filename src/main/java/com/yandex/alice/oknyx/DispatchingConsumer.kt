/*
 * Routes each accepted value to one of several actions chosen by the integer kind fixed at
 * construction. The kind also decides what the stored target must be, and accept casts both target
 * and value to match. A target or value of the wrong type for its kind fails with
 * ClassCastException at the cast. Kinds 0, 2, 3 and 4 always throw, and any kind without its own
 * branch falls through to the dialog input lambda.
 */
package com.yandex.alice.oknyx

import android.graphics.Bitmap
import android.util.Pair

import coil.util.isSignedIn

import com.yandex.alice.contacts.sync.ActualContactSyncController
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem
import com.yandex.alicekit.core.interfaces.Consumer
import com.yandex.browser.lib.alice.account.ProfileLoginAliceOAuthTokenProviderImpl
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.iot.qr.core.toQuarkState
import com.yandex.music.view.VoiceReaderPlayerModel
import com.yandex.voicereader.DefaultVoiceReaderControls
import com.yandex.voicereader.`DefaultVoiceReaderManager$ReaderConnectionImpl` as ReaderConnectionImpl
import com.yandex.voicereader.VoiceReaderControls

import java.util.concurrent.Callable
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputControllerLambda0

/**
 * Target and classId must agree, e.g. classId 9 needs a VoiceReaderPlayerModel target and
 * VoiceReaderControls values.
 */
class DispatchingConsumer<T>(private val target: Any,
    private val classId: Int) : Consumer<T> {

    override fun accept(value: T) {
        when (this.classId) {
            // Kinds 0 (the legacy OknyxController's own state consumer), 2 (IOAliceAuthProvider's token
            // observer), 3 (AliceProximityManagerImpl's mode switch) and 4 (a BaseIPCClient runnable)
            // are cut: no file creates them and they carry missing references.
            0, 2, 3, 4 -> throw IllegalStateException("kind $classId: cut, no file creates it")
            // The accepted value is ignored. Synchronization runs first, then the token
            // subscription is closed and cleared so the controller keeps no reference to it.
            1 -> {
                val controller = this.target as ActualContactSyncController
                controller.performSynchronization(false)
                controller.tokenSubscription?.close()
                controller.tokenSubscription = null
            }
            5 -> {
                val item = this.target as OknyxContentItem
                item.quarkOknyxController.provideNewState(toQuarkState(value as OknyxState))
            }
            // The token, null included, reaches every observer only while the account provider
            // reports not signed in. When signed in, nothing is forwarded.
            6 -> {
                val provider = this.target as ProfileLoginAliceOAuthTokenProviderImpl
                val token = value as String?
                if (!isSignedIn(provider.profileLoginAccountProvider)) {
                    for (observer in provider.observers) {
                        (observer as Consumer<String?>).accept(token)
                    }
                }
            }
            // Playback is stopped through the delivered controls before the connection itself is
            // closed.
            7 -> {
                val connection = this.target as ReaderConnectionImpl
                (value as DefaultVoiceReaderControls).mMediaController.transportControls.stop()
                connection.close()
            }
            // Roles are swapped here: the value is the uploader, and the target is the bitmap and
            // file name pair it uploads.
            8 -> (value as ImageUploader).uploadImage(this.target as Pair<Bitmap, String>)
            9 -> {
                val model = this.target as VoiceReaderPlayerModel
                val controls = value as VoiceReaderControls
                // The controls are stored before the listener is added and the data refreshed, so
                // updatePlayerData sees the new controls.
                model.controls = controls
                (controls as DefaultVoiceReaderControls).addListener(model.playbackListener)
                model.updatePlayerData()
            }
            // The accepted value is ignored. The work uses the bitmap from the uploader's last
            // request, and a null bitmap is reported as an upload error instead of searched.
            10 -> {
                val uploaderImpl = this.target as ImageUploaderImpl
                val bitmap = uploaderImpl.mLastRequestBitmap
                if (bitmap == null) {
                    uploaderImpl.onError(IllegalStateException("Final bitmap is null"), false,
                        "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN")
                } else {
                    val fileName = uploaderImpl.mLastRequestFileName
                    // The callable captures the bitmap and file name read just now, so later
                    // requests don't change this search.
                    uploaderImpl.runSearchTask(Callable { uploaderImpl.searchImageSync(fileName, bitmap) }, true)
                }
            }

            else -> (this.target as AliceDialogInputControllerLambda0).invoke(value as OknyxState)
        }
    }
}
