/*
 * Shows a media-control screen for one device named by two intent extras and turns the hardware
 * volume keys into volume steps on that device. onCreate must run first, since it sets the model:
 * it reuses a model cached in the view model, keyed by device spec, or builds one, caches it and
 * starts its connection in the view model's scope. onKeyDown then reads the model's current device
 * state to step the volume.
 */
package com.yandex.iot.media.control.ui.activity

import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.galraro.time.setDecorFitsSystemWindows
import com.yandex.browser.ComponentsUsage
import com.yandex.iot.media.control.core.DeviceSpec
import com.yandex.iot.media.control.core.DeviceState
import com.yandex.iot.media.control.core.MediaState
import com.yandex.iot.media.control.glagol.GlagolDeviceStateProvider
import com.yandex.iot.media.control.glagol.GlagolMediaControlModel
import com.yandex.iot.media.control.glagol.setVolume
import com.yandex.iot.media.control.ui.activity.mvi.MediaControlTvm
import kotlinx.coroutines.launch

class MediaControlActivity : ComponentActivity() {

    private val tvm by viewModels<MediaControlTvm>()

    /**
     * Set only in onCreate; reading it before then throws.
     */
    lateinit var model: GlagolMediaControlModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        val spec = DeviceSpec(
            intent?.getStringExtra("DeviceSpec.deviceId") ?: "",
            intent?.getStringExtra("DeviceSpec.platform") ?: "",
        )
        // Reuse the cached model for this device, or build and cache a new one
        model = tvm.cache.get(spec) ?: run {
            val defaultProvider = tvm.defaultProvider
            val scope = tvm.viewModelScope
            GlagolMediaControlModel(
                defaultProvider.likeManager,
                defaultProvider.deviceStateProvider.get() as GlagolDeviceStateProvider,
            ).also {
                // The connection runs in the view model's scope rather than the activity's, so it
                // can outlive recreation of the activity; the model is cached at once, before
                // connect finishes.
                scope.launch { defaultProvider.connect(spec, it, scope) }
                tvm.cache.put(spec, it)
            }
        }
        volumeControlStream = AudioManager.STREAM_MUSIC
        setDecorFitsSystemWindows(window, false)
        setContent {  }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                val connectedState = this.model.mutableFlow.value as? DeviceState.Connected
                // The volume changes only when the device is connected, has media, and reports a
                // volume that is not pending; a null volume state fails the isPending == false
                // check, so the !! below never meets null.
                if (connectedState != null && connectedState.mediaState.value != MediaState.NoMedia && connectedState.volumeState.value?.isPending == false) {
                    val controller = connectedState.deviceController
                    // Steps by 0.1 and clamps to the range 0 to 1, e.g. 0.95 + 0.1 = 1.05 becomes
                    // 1.0.
                    val volume = (connectedState.volumeState.value!!.volume + 0.1f).coerceIn(0f, 1f)
                    (controller.supportedControllers as CloseableCoroutineScope).launch { controller.setVolume(volume) }
                }
                // Consumed even when nothing changed, so the key never falls through to the
                // system's own volume handling.
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val connectedState = this.model.mutableFlow.value as? DeviceState.Connected
                if (connectedState != null && connectedState.mediaState.value != MediaState.NoMedia && connectedState.volumeState.value?.isPending == false) {
                    val controller = connectedState.deviceController
                    // E.g. 0.05 - 0.1 = -0.05 is clamped to 0.
                    val volume = (connectedState.volumeState.value!!.volume - 0.1f).coerceIn(0f, 1f)
                    (controller.supportedControllers as CloseableCoroutineScope).launch { controller.setVolume(volume) }
                }
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

}
