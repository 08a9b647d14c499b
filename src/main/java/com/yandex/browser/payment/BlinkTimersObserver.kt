/*
 * Forwards an Android lifecycle owner's resume and pause events to one of many unrelated targets,
 * choosing the cast and the work by the integer given at construction. Most onResume branches have
 * an onPause counterpart that undoes them. Observers, listeners and live-data subscriptions added
 * on resume are removed on pause, so they are not left attached while the owner is not resumed.
 * The target is held untyped, so a classId that does not match the target's real type fails only
 * as a ClassCastException when the first event arrives. Any classId not listed, including 5, falls
 * to the else branch.
 */
package com.yandex.browser.payment

import J.N
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import coil.ComponentRegistry.Builder
import coil.disk.DiskLruCache.Editor
import com.yandex.alice.alicepro.AliceProSubscriptionController
import com.yandex.alice.model.Div2Content
import com.yandex.alice.voice.CancelReason
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.download.manager.DownloadsViewModel
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.tabs.DesktopModeChangeListener
import com.yandex.div.core.view2.Div2View
import com.yandex.divpro.utils.findDivPlayer
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.feedsdk.di.Yatagan.FeedSdkComponent.ProviderImpl as FeedSdkProviderImpl
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction
import com.yandex.searchapp.flexntp.MordaUpdateEventHandler
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController
import com.yandex.searchapp.flexntp.voicesearch.MordaNtpVoiceInputViewController
import com.yandex.smartcam.tracking.DetectorTrackingSessionTask
import io.noties.markwon.MarkwonVisitorImpl
import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge
import ru.yandex.searchplugin.menu.BottomSheetDependencies
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountBinder
import ru.yandex.searchplugin.morda.AttemptHideCardWithoutLoginTracker
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarDivExtensionHandlerImpl
import ru.yandex.searchplugin.morda.standalone.states.AliceProDivVariableSetter
import ru.yandex.searchplugin.morda.standalone.suggestlite.StandaloneSuggestLiteViewControllerImpl
import ru.yandex.searchplugin.navigation.suggest.SuggestViewBlockHandler
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.plus.PlusController
import ru.yandex.searchplugin.reasoning.ReasoningAvailabilityListener
import ru.yandex.searchplugin.whocalls.MordaReceivedCityObserver

/**
 * Lifecycle observer that forwards pause/resume to [target]; [classId] selects how the target is handled.
 */
class BlinkTimersObserver(
    val target: Any,
    val classId: Int,
) : DefaultLifecycleObserver {

    /**
     * The branch taken here must pair with the one onPause takes; this holds because classId is a
     * val and cannot change between events.
     */
    override fun onResume(owner: LifecycleOwner) {
        when (classId) {
            0 -> (target as Div2Content).onResume()
            1 -> {
                // The download view model is reached through the builder's fetcherFactories field,
                // and onPause follows the same path to flip the visibility flag back.
                val downloadsViewModel = (target as Builder).fetcherFactories as DownloadsViewModel
                val startStopController =
                    downloadsViewModel.filteredDownloadsDataSource.startStopController as DatasetBuilder
                val aggregatorBridge = startStopController.mContext as OfflineContentAggregatorBridge
                val callback = `Promise$$ExternalSyntheticLambda1`(5, startStopController, null)
                val nativeBridge = aggregatorBridge.mNativeOfflineContentAggregatorBridge
                // A zero handle means no native aggregator bridge is attached, so the native call
                // is skipped, but the visibility flag below is still set to true.
                if (nativeBridge != 0L) {
                    N.MWgZa2II(nativeBridge, callback)
                }
                // Setting this live data to true here and to false in onPause lets its observers
                // follow the owner's resumed state.
                @Suppress("UNCHECKED_CAST")
                (downloadsViewModel.visibilityHolder.vinsDirectiveKind as MutableLiveData<Boolean>).value = true
            }
            // onPause sends the same notification, so observers learn that a transition happened
            // but not which one.
            2 -> (target as FlexNtpSecondaryScreensRestriction).notifyObservers()
            3 -> {
                val editor = target as Editor
                val entry = editor.entry as PreferenceHolder
                // The listener is added before the preference is read, so a change made after this
                // point is still delivered; onPause removes it again.
                entry.addChangeListener(editor.`this$0` as DesktopModeChangeListener)
                // retrieve() must yield a Set or the cast throws; the editor is enabled only when
                // the set lacks the key, so an empty set enables it.
                editor.setEnabled(!(entry.retrieve() as Set<*>).contains("assist_api_common_card"))
            }
            // findDivPlayer can return null when the view holds no player, and then nothing is
            // played.
            4 -> findDivPlayer((target as Div2View).view)?.play()
            // Kind 5 moved to com.yandex.divpro.stories.story.StoryViewController$LifecycleListener.
            6 -> {
                val handler = target as MordaUpdateEventHandler
                // Paired with removeObserver in onPause, so the handler only receives tracker
                // events while the owner is resumed.
                handler.requestMordaUpdateEventTracker.addObserver(handler.observer)
            }
            7 -> {
                val controller = target as CardCloseLoginSnackbarController
                (controller.attemptHideCardWithoutLoginTracker as AttemptHideCardWithoutLoginTracker)
                    .addObserver(controller.attemptHideCardWithoutLoginObserver as MordaReceivedCityObserver)
            }
            8 -> {
                // Six registrations are made in this branch, plus one variable update, and onPause
                // detaches each of the six.
                val controller = target as MordaNtpVoiceInputViewController
                controller.ntpBackPressDispatcher.mObservers.addObserver(controller.ntpBackKeyPressedObserver)
                controller.voiceInputController.recognitionStateChangeListeners.add(controller.stateChangeListener)
                controller.flexVoiceInputMordaVariablesController.`updateVariables$1`()
                // observeForever ignores any lifecycle, so these three subscriptions stay active
                // until the matching removeObserver calls in onPause.
                controller.divSearchappNtpVoiceInputViewAdapter.observeForever(controller.voiceInputButtonObserver)
                // One observer listens to two live-data sources, and onPause removes it from both.
                val liveDataObserver = controller.liveDataObserver
                controller.showMenuAccess.showLiveData.observeForever(liveDataObserver)
                controller.suggestVisibilityLiveData.observeForever(liveDataObserver)
                controller.mordaShowObservable.addObserver(controller.mordaOnPullToRefreshObserver)
            }
            9 -> {
                val logger = target as BottomSheetAccountBinder
                val handler = logger.accountApi
                val accountProvider = handler.accountProvider
                (accountProvider.get() as PortalAccountFacadeImpl).addAccountObserver(handler.accountChangedObserver)
                // The current account is shown at once instead of waiting for the first observer
                // callback.
                handler.displayAccount((accountProvider.get() as PortalAccountFacadeImpl).accountInfo)
                // This subscription is bound to the activity's lifecycle, unlike the
                // observeForever ones elsewhere, yet onPause still removes it explicitly.
                handler.accountLiveData.observe(
                    logger.activity,
                    logger.accountObserver,
                )
            }
            10 -> {
                val impl = target as MarkwonVisitorImpl
                val builder = impl.builder as ShowMenuAccess
                val blockHandler = impl.blockHandler as SuggestViewBlockHandler
                builder.showLiveData.observeForever(blockHandler)
                val controller = ((impl.configuration as FeedSdkProviderImpl).get() as BottomSheetDependencies)
                    .plusController.get() as PlusController
                // The flag holds back logging until data arrives; clearing it after logging means
                // the item is logged at most once until the flag is set again.
                if (controller.mLogMenuOnDataArrived) {
                    PlusController.logMenuItemShown(controller.mPlusApi.mPlusInfo.status)
                    controller.mLogMenuOnDataArrived = false
                }
            }
            11 -> {
                for (controller in (target as StateSwitchWithProgressBarDivExtensionHandlerImpl).controllers.values) {
                    // Only controllers that have a bound view and were paused are touched.
                    // isPaused is cleared before the other checks, so a controller whose actions
                    // are all handled is marked resumed with nothing scheduled.
                    if (controller.hasBoundView && controller.isPaused) {
                        controller.isPaused = false
                        if (!controller.allActionsHandled) {
                            // The remaining time is the total duration minus the time already
                            // spent; for example, a durationMs of 5000 and an elapsedTime of 1800
                            // give 3200.
                            val remainingMs = controller.durationMs - controller.elapsedTime
                            if (controller.isShortcutRotationStarted) {
                                // The task gets the remaining time and is run through
                                // doWhenVisible. If rotation has not started, nothing is
                                // scheduled.
                                controller.doWhenVisible(DetectorTrackingSessionTask(controller, remainingMs, 2))
                            }
                        }
                    }
                }
            }
            12 -> {
                val setter = target as AliceProDivVariableSetter
                setter.onActivatingDefaultMorda()
                val value = setter.aliceProSubscriptionController.value
                // When the controller value is absent, no subscription is made and proObserver
                // keeps its current value, which is null after an earlier onPause.
                if (value != null) {
                    // The returned handle is stored so onPause can close it.
                    setter.proObserver = (value as AliceProSubscriptionController)
                        .subscribe(false, ReasoningAvailabilityListener(setter, 2))
                }
            }
            13 -> {
                val keyboardListener =
                    (target as FeedbackFormStateController).keyboardListener as SuggestViewSuggestSdkController
                // Branch 13 and the else branch run the same resume steps on a
                // SuggestViewSuggestSdkController; the else branch also registers the open-search
                // observer.
                keyboardListener.mState.onResume()
                val appearanceController = keyboardListener.mAppearanceController
                appearanceController.updateStatusBarColor()
                appearanceController.updateNavigationBarColor()
                // The overlay controller is optional; when it is null, the other steps still run.
                keyboardListener.mKeyboardOverlayController?.onResume()
                keyboardListener.updateSuggestConfig()
            }
            else -> {
                val impl = target as StandaloneSuggestLiteViewControllerImpl
                val suggestViewController = impl.suggestViewController as SuggestViewSuggestSdkController
                suggestViewController.mState.onResume()
                val appearanceController = suggestViewController.mAppearanceController
                appearanceController.updateStatusBarColor()
                appearanceController.updateNavigationBarColor()
                suggestViewController.mKeyboardOverlayController?.onResume()
                suggestViewController.updateSuggestConfig()
                // Removed again in onPause.
                impl.openSearchTracker.addObserver(impl.openSearchObserver)
            }
        }
    }

    /**
     * Undoes onResume's registrations for the same classId. In branch 8, the recognizer is reset
     * before any listener is detached.
     */
    override fun onPause(owner: LifecycleOwner) {
        when (classId) {
            0 -> (target as Div2Content).onPause()
            1 -> {
                val downloadsViewModel = (target as Builder).fetcherFactories as DownloadsViewModel
                @Suppress("UNCHECKED_CAST")
                (downloadsViewModel.visibilityHolder.vinsDirectiveKind as MutableLiveData<Boolean>).value = false
            }
            2 -> (target as FlexNtpSecondaryScreensRestriction).notifyObservers()
            3 -> {
                val editor = target as Editor
                (editor.entry as PreferenceHolder).removeChangeListener(editor.`this$0` as DesktopModeChangeListener)
            }
            4 -> findDivPlayer((target as Div2View).view)?.pause()
            // Kind 5 moved to com.yandex.divpro.stories.story.StoryViewController$LifecycleListener.
            6 -> {
                val handler = target as MordaUpdateEventHandler
                handler.requestMordaUpdateEventTracker.removeObserver(handler.observer)
            }
            7 -> {
                val controller = target as CardCloseLoginSnackbarController
                (controller.attemptHideCardWithoutLoginTracker as AttemptHideCardWithoutLoginTracker)
                    .removeObserver(controller.attemptHideCardWithoutLoginObserver as MordaReceivedCityObserver)
            }
            8 -> {
                val controller = target as MordaNtpVoiceInputViewController
                // The reset comes before the listener removals below, while every resume-time
                // registration is still in place.
                controller.resetRecognizerState(CancelReason.NTP_PAUSED)
                controller.voiceInputController.recognitionStateChangeListeners.remove(controller.stateChangeListener)
                controller.ntpBackPressDispatcher.mObservers.removeObserver(controller.ntpBackKeyPressedObserver)
                controller.divSearchappNtpVoiceInputViewAdapter.removeObserver(controller.voiceInputButtonObserver)
                val liveDataObserver = controller.liveDataObserver
                controller.showMenuAccess.showLiveData.removeObserver(liveDataObserver)
                controller.suggestVisibilityLiveData.removeObserver(liveDataObserver)
                controller.mordaShowObservable.removeObserver(controller.mordaOnPullToRefreshObserver)
            }
            9 -> {
                val logger = target as BottomSheetAccountBinder
                val handler = logger.accountApi
                (handler.accountProvider.get() as PortalAccountFacadeImpl)
                    .removeAccountObserver(handler.accountChangedObserver)
                handler.accountLiveData.removeObserver(logger.accountObserver)
            }
            10 -> {
                val impl = target as MarkwonVisitorImpl
                (impl.builder as ShowMenuAccess).removeObserver(impl.blockHandler as SuggestViewBlockHandler)
            }
            11 -> {
                for (controller in (target as StateSwitchWithProgressBarDivExtensionHandlerImpl).controllers.values) {
                    if (controller.hasBoundView) {
                        // Every controller with a bound view is paused, but onResume later resumes
                        // only those whose isPaused flag is set.
                        controller.pause()
                    }
                }
            }
            12 -> {
                val setter = target as AliceProDivVariableSetter
                // Closing the handle and then nulling it means a repeated onPause closes nothing
                // twice, and the next onResume subscribes afresh.
                setter.proObserver?.close()
                setter.proObserver = null
            }
            13 -> ((target as FeedbackFormStateController).keyboardListener as SuggestViewSuggestSdkController)
                .onPause()
            else -> {
                val impl = target as StandaloneSuggestLiteViewControllerImpl
                impl.suggestViewController.onPause()
                impl.openSearchTracker.removeObserver(impl.openSearchObserver)
            }
        }
    }
}
