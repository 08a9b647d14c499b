package core.divkit.wrap.factory

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.view.View

import androidx.compose.runtime.Recomposer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.room.util.DBUtilApp

import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.evraro.visum.layouts.ScrollViewBuilder
import com.yandex.quark.speechmode.internal.view.SpeechModeViewControllerImpl
import com.yandex.browser.commonmenu.widgets.WidgetsContainerViewHolder
import com.yandex.browser.popup.div.DivPopupUiDrawListener
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPopup
import com.yandex.browser.profiles.popup.ProfileLoginMigrationPopupController
import com.yandex.div.core.view2.Div2View
import com.yandex.divpro.stories.story.StoryContentView
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import com.yandex.passport.common.ui.view.NestedScrollViewBuilder
import com.yandex.quark.alice.impl.AliceImplCoroutineBlock
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.speechmode.internal.capability.ui.SpeechModeUiDirectiveHandler
import com.yandex.quark.speechmode.internal.domain.Banner
import com.yandex.quark.speechmode.internal.domain.SpeechModeViewModel
import com.yandex.smartcam.view.SmartCameraBottomSheetCenteringController
import com.yandex.quark.speechmode.internal.audio.SpeechModeHeadsetObserver
import com.yandex.yazeka.R



import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import okhttp3.ConnectionPoolApp as ConnectionPool

import org.chromium.base.CallbackController
import org.chromium.media.`AudioDeviceListener$1`

import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarController

import yads.RequiredValueCheck
import com.yandex.quark.speechmode.internal.domain.`Banner$Error`
import com.yandex.quark.speechmode.internal.domain.`Banner$LowVolume`
import com.yandex.quark.speechmode.internal.domain.`Banner$MicMuted`
import com.yandex.quark.speechmode.internal.domain.`Banner$NoNetwork`

/** Attach-state listener whose behaviour is selected by [classId]. */
class AttachStateListener(
    val classId: Int,
    var outer: Any?,
    val listener: Any?
) : View.OnAttachStateChangeListener {

    /**
     * The types of outer and listener differ for each classId, so a mismatched pair fails with
     * ClassCastException on the first attach or detach event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(v: View) {
        when (classId) {
            0 -> {
                val delegate = (outer as ConnectionPool).delegate as CallbackController
                delegate.mCancelables.add(listener as Div2ViewRef)
            }

            // Kind 1 cut: a copy of Compose's dispose-on-lifecycle-destroyed strategy; no file
            // creates it.

            // Classes 2 and 8 act only on detach.
            2 -> {}

            // Kind 3 cut: a copy of the window library's sidecar attach listener; no file creates it.

            4 -> {
                // Observers are added on every attach and removed in the matching detach branch,
                // leaving one registration per attached period.
                val holder = outer as WidgetsContainerViewHolder
                holder.loginFacade.loginInfo.observe(holder.lifecycleOwner, holder.dataProviderListener)
                (listener as MenuEventDispatcher).addObserver(holder.menuEventObserver)
            }

            5 -> {
                val view = outer as View
                // With no root insets, the callback is not invoked at all.
                view.rootWindowInsets?.let {
                    (listener as (View, WindowInsetsCompat) -> Unit)
                        .invoke(view, WindowInsetsCompat.toWindowInsetsCompat(it, null))
                }
            }

            // One-shot, so the popup is shown only on the first attach.
            6 -> {
                (outer as View).removeOnAttachStateChangeListener(this)
                ((listener as ProfileLoginMigrationPopupController).popup.get() as ProfileLoginMigrationPopup).show()
            }

            8 -> {}

            9 -> {
                (outer as StoryContentView).removeOnAttachStateChangeListener(this)
                val storyView = listener as StoryContentView
                // An already detached story view is cleaned up now; otherwise a classId 8 listener
                // defers cleanup to its detach.
                if (!storyView.isAttachedToWindow) {
                    storyView.pagerAdapter.cleanup()
                } else {
                    // Clean up once the story view itself gets detached
                    storyView.addOnAttachStateChangeListener(AttachStateListener(
                        8,
                        storyView,
                        storyView
                    ))
                }
            }

            // One-shot request so insets are dispatched once after the first attach.
            10 -> {
                (outer as NestedScrollViewBuilder).removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets((listener as NestedScrollViewBuilder))
            }

            11 -> {
                (outer as ScrollViewBuilder).removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets((listener as ScrollViewBuilder))
            }

            // Kind 12 cut: its bottom-sheet data class is in no file and no file creates it.

            // Without a lifecycle owner nothing is registered and outer stays null, so the detach
            // branch then cancels no job.
            13 -> {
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

            14 -> (outer as SmartCameraBottomSheetCenteringController).run {
                addViewListeners(v)
            }

            15 -> {
                (outer as Div2View).removeOnAttachStateChangeListener(this)
                val holder = listener as SharedCallbackHolder
                val container = SharedCallbackHolder.findContainer(v)
                // Variables are set only when the container is not already tagged as having them.
                if (container.getTag(R.id.screenVariablesAttachedTag) != true) {
                    holder.setFlexVariablesInternal(v.context, container)
                }
            }
            // The callback runs first; then the listener unregisters itself and clears the
            // controller's reference, so it fires once.
            16 -> {
                (outer as (() -> Unit))()
                (listener as StateSwitchWithProgressBarController).run {
                    // Inside run, this is the controller, hence the qualified this.
                    boundView?.removeOnAttachStateChangeListener(this@AttachStateListener)
                    viewAttachListener = null
                }
            }
            else -> {
                (outer as View).viewTreeObserver
                    .addOnDrawListener(listener as DivPopupUiDrawListener)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Inside with(classId), this is the Int, so removal calls must name
        // this@AttachStateListener explicitly.
        with(classId) {
            when (this) {
                0 -> {
                    val delegate = (outer as ConnectionPool).delegate as CallbackController
                    delegate.mCancelables.remove(listener as Div2ViewRef)
                }

                2 -> {
                    (outer as View).removeOnAttachStateChangeListener(this@AttachStateListener)
                    (listener as Recomposer).cancel()
                }

                4 -> {
                    val holder = outer as WidgetsContainerViewHolder
                    holder.loginFacade.loginInfo.removeObserver(holder.dataProviderListener)
                    (listener as MenuEventDispatcher).removeObserver(holder.menuEventObserver)
                }

                5 -> {}

                6 -> {}
                // Kind 7 cut: its image-change callback is in no file and no file creates it.

                8 -> {
                    (outer as View).removeOnAttachStateChangeListener(this@AttachStateListener)
                    (listener as StoryContentView).pagerAdapter.cleanup()
                }

                9 -> {}
                10 -> {}
                11 -> {}
                13 -> {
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

                14 -> {
                    val controller = outer as SmartCameraBottomSheetCenteringController
                    controller.detachCenteringInternal(v)
                    controller.listeners.remove(v)
                    (listener as View).removeOnAttachStateChangeListener(
                        this@AttachStateListener
                    )
                }

                15 -> {}
                16 -> {}
                else -> {
                    (outer as View).viewTreeObserver
                        .removeOnDrawListener(listener as DivPopupUiDrawListener)
                }
            }
        }
    }

    /**
     * Unlike the player constructor, this one does not register itself; the caller must add it to
     * a view.
     */
    constructor(provider: SpeechModeViewControllerImpl) : this(13, null, provider)
    /**
     * This constructor registers itself, and if the view is already attached it runs the attach
     * branch now, because no attach event will arrive for an existing attachment.
     */
    constructor(view: View, listener: DivPopupUiDrawListener) : this(
        17,
        view,
        listener
    ) {
        view.addOnAttachStateChangeListener(this)
        if (view.isAttachedToWindow) {
            onViewAttachedToWindow(view)
        }
    }
}
