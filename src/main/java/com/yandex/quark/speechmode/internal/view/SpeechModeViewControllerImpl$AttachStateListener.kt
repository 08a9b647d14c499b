package com.yandex.quark.speechmode.internal.view

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.view.View

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.room.util.DBUtilApp

import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.yandex.quark.alice.impl.AliceImplCoroutineBlock
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.speechmode.internal.audio.SpeechModeHeadsetObserver
import com.yandex.quark.speechmode.internal.capability.ui.SpeechModeUiDirectiveHandler
import com.yandex.quark.speechmode.internal.domain.`Banner$Error`
import com.yandex.quark.speechmode.internal.domain.`Banner$LowVolume`
import com.yandex.quark.speechmode.internal.domain.`Banner$MicMuted`
import com.yandex.quark.speechmode.internal.domain.`Banner$NoNetwork`

import core.divkit.wrap.factory.CallbackBroadcastReceiver

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.chromium.media.`AudioDeviceListener$1`

import yads.RequiredValueCheck

/**
 * Registers the speech-mode screen's audio observers while its view is attached and releases them
 * on detach; moved, bodies unchanged, out of core.divkit.wrap.factory.AttachStateListener (kind 13).
 * outer holds the job that observes the state between attach and detach.
 */
class `SpeechModeViewControllerImpl$AttachStateListener`(
    val listener: SpeechModeViewControllerImpl,
) : View.OnAttachStateChangeListener {
    var outer: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(v: View) {
        // Without a lifecycle owner nothing is registered and outer stays null, so the detach
        // branch then cancels no job.
        val provider = listener as SpeechModeViewControllerImpl
        val lifecycleOwner = provider.view.findViewTreeLifecycleOwner()
        if (lifecycleOwner == null) {
            DBUtilApp.assertsAreIgnored()
        } else {
            provider.viewModel.run {
                audioCharacteristicsProvider.shared = audioCharacteristicsListener
                audioCharacteristicsProvider.initListenerIfNeeded()
                // A non-null receiver means it is already registered, so repeated attaches
                // add no second receiver; detach unregisters it and sets it back to null.
                if (volumeObserver.broadcastReceiver == null) {
                    volumeObserver.broadcastReceiver = CallbackBroadcastReceiver(volumeObserver::updateVolumeValue)
                    // Reads the volume once up front so the value is set before the first
                    // broadcast arrives.
                    volumeObserver.updateVolumeValue()
                    val filter = IntentFilter()
                    filter.addAction("android.media.VOLUME_CHANGED_ACTION")
                    filter.addAction("android.media.STREAM_MUTE_CHANGED_ACTION")
                    filter.addAction("android.media.STREAM_DEVICES_CHANGED_ACTION")
                    val appContext = volumeObserver.appContext
                    val receiver = volumeObserver.broadcastReceiver
                    // The property is read again because it is mutable; the null check is
                    // needed for the type.
                    if (receiver == null) {
                        RequiredValueCheck.fail("Required value was null.")
                        return
                    }
                    appContext.registerReceiver(receiver, filter)
                }
                // A non-null exposedFlagLogs holds the registered device callback, so a
                // second registration is skipped.
                if (headsetObserver.deviceCallback == null) {
                    val audioManager = (headsetObserver.context as Context)
                        .getSystemService(AudioManager::class.java)
                    if (audioManager != null) {
                        (headsetObserver.noHeadsetMutableStateFlow as MutableStateFlow<Boolean>).value =
                            !SpeechModeHeadsetObserver.isAnyHeadsetPluggedIn(audioManager)
                        val deviceCallback = `AudioDeviceListener$1`(
                            Runnable { headsetObserver.update(audioManager) }
                        )
                        headsetObserver.deviceCallback = deviceCallback
                        audioManager.registerAudioDeviceCallback(deviceCallback, null)
                    }
                }
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .registerAudioRecordingCallback(
                        recordingCallback,
                        mainHandler
                    )
                (contextEndingDirectiveDispatcher as
                    SpeechModeUiDirectiveHandler).contextEndingDirectiveListeners.add(this)
                muteControl.unmute()
                `LogLevel$EnumUnboxingLocalUtility`.m(prefs.`prefs$delegate`.value as SharedPreferences, "was_opened", true)
                // Paired with the closed event sent from the detach branch.
                metrica.sendEvent(ErrorLog("speech_mode_ui_screen_opened"))
                val state = _state.value
                // Banners follow a fixed order: NoNetwork, Error, MicMuted, LowVolume. For
                // example, disconnected with the mic off gives [NoNetwork, MicMuted].
                val banners = buildList {
                    if (!state.isConnected) {
                        add(`Banner$NoNetwork`.INSTANCE)
                    }
                    if (state.aliceError != null) {
                        add(`Banner$Error`.INSTANCE)
                    }
                    if (!state.micEnabled) {
                        add(`Banner$MicMuted`.INSTANCE)
                    }
                    if (state.isLowVolume) {
                        add(`Banner$LowVolume`.INSTANCE)
                    }
                }
                // Only banners is replaced; other fields come from the current value,
                // while banners come from the earlier snapshot.
                _state.update {
                    it.copy(activeBanners = banners)
                }
                viewModelScope.launch(block = AliceImplCoroutineBlock(state, this, false, null, 15))
            }
            // The launched job is kept in outer so the detach branch can cancel it.
            outer = provider.scope.launch { provider.observeState(lifecycleOwner) }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        (listener as SpeechModeViewControllerImpl).viewModel.run {
            audioCharacteristicsProvider.shared = null
            audioCharacteristicsProvider.initListenerIfNeeded()
            stopSpeechInput()
            val receiver = volumeObserver.broadcastReceiver
            if (receiver != null) {
                volumeObserver.appContext.unregisterReceiver(receiver)
                // Reset to null so the next attach registers again and a repeated
                // detach does not unregister twice.
                volumeObserver.broadcastReceiver = null
            }
            val audioManager = (headsetObserver.context as Context)
                .getSystemService(AudioManager::class.java)
            if (audioManager != null) {
                val deviceCallback = headsetObserver.deviceCallback as `AudioDeviceListener$1`?
                if (deviceCallback != null) {
                    audioManager.unregisterAudioDeviceCallback(deviceCallback)
                    @Suppress("UNCHECKED_CAST")
                    (headsetObserver.noHeadsetMutableStateFlow as MutableStateFlow<Boolean>).value = false
                    headsetObserver.deviceCallback = null
                }
            }
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .unregisterAudioRecordingCallback(recordingCallback)
            (contextEndingDirectiveDispatcher as
                SpeechModeUiDirectiveHandler).contextEndingDirectiveListeners.remove(this)
            metrica.sendEvent(ErrorLog("speech_mode_ui_screen_closed"))
        }
        (outer as Job?)?.cancel()
        // Cleared so the cancelled job is not kept after detach.
        outer = null
    }
}
