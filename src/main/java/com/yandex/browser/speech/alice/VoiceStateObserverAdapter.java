/*
 * Lets several owners react to the Alice activity and voice state dispatcher through one observer
 * class, with the classId naming the owner and the handling for each of the four callbacks. An id
 * without a case in a callback ignores that callback. For example, id 2 reacts only to onOpen and
 * onResultProcessedAfterDismiss. Id 11 counts dialog sessions on open and may request a shortcut
 * after a processed result. On open, id 9 removes itself from its dispatcher, and id 7 removes its
 * owner's sentry observer, before each posts follow-up work.
 */
package com.yandex.browser.speech.alice;

import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher$Observer;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.jetweb.VerticalsZeroPagePrerender;
import com.yandex.browser.jetweb.ZeroSerpPreloader;
import com.yandex.browser.jetweb.ZeroWeatherPrerender;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController;
import com.yandex.browser.speech.VoiceSearchControllerProxy;
import com.yandex.browser.speech.alice.activation.AliceActivationController;
import com.yandex.browser.speech.alice.activation.AliceDeactivationController;
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullControllerSeamless;
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullControllerSeamless$HideRunnable;
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.pay.base.api.YPay;

import ru.yandex.searchplugin.alice.AliceShortcutRequester;
import ru.yandex.searchplugin.alice.AliceShortcutRequester$Observer$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class VoiceStateObserverAdapter extends AliceActivityOrVoiceStateDispatcher$Observer {

	public final int $r8$classId;
	public final Object this$0;

	public VoiceStateObserverAdapter(Object owner, int classId) {
		super();
		this.$r8$classId = classId;
		this.this$0 = owner;
	}

	@Override
	public final void onDismissAfterCancel() {
		Object obj = this.this$0;
		switch (this.$r8$classId) {
			// The spotter re-evaluates on open and on both dismissals because updateSpottingState
			// blocks spotting while the dispatcher reports mOpened.
			case 0:
				((SpotterController) obj).updateSpottingState();
				return;
			case 1:
				((VerticalsZeroPagePrerender) obj).updatePreloaderState();
				return;
			case 3:
				((ZeroWeatherPrerender) obj).updatePreloaderState();
				return;
			case 6:
				// After either dismissal, the active controller is rebuilt from the currently
				// preferred voice assistant.
				VoiceSearchControllerProxy voiceSearchControllerProxy = (VoiceSearchControllerProxy) obj;
				voiceSearchControllerProxy.mActiveController = voiceSearchControllerProxy.buildSearchController(voiceSearchControllerProxy.mPreferencesManager.getActiveVoiceAssistant());
				return;
			case 8:
				// Deactivation runs after a cancel dismissal and after a success dismissal alike.
				AliceDeactivationController.onAliceDeactivate((AliceDeactivationController) obj);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onDismissAfterSuccess() {
		Object obj = this.this$0;
		switch (this.$r8$classId) {
			case 0:
				((SpotterController) obj).updateSpottingState();
				return;
			case 1:
				((VerticalsZeroPagePrerender) obj).updatePreloaderState();
				return;
			case 3:
				((ZeroWeatherPrerender) obj).updatePreloaderState();
				return;
			case 6:
				VoiceSearchControllerProxy voiceSearchControllerProxy = (VoiceSearchControllerProxy) obj;
				voiceSearchControllerProxy.mActiveController = voiceSearchControllerProxy.buildSearchController(voiceSearchControllerProxy.mPreferencesManager.getActiveVoiceAssistant());
				return;
			case 8:
				AliceDeactivationController.onAliceDeactivate((AliceDeactivationController) obj);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onOpen() {
		Object obj = this.this$0;
		switch (this.$r8$classId) {
			case 0:
				((SpotterController) obj).updateSpottingState();
				return;
			case 1:
				((VerticalsZeroPagePrerender) obj).updatePreloaderState();
				return;
			case 2:
				((ZeroSerpPreloader) obj).updatePreloaderState();
				return;
			case 3:
				((ZeroWeatherPrerender) obj).updatePreloaderState();
				return;
			case 4:
				((DefaultMenuController) obj).hideMenu(1, true);
				return;
			case 5:
				((DefaultBalloonVisibilityController) obj).notifyStopListener();
				return;
			case 6:
				// When the dispatcher was opened for voice search, the base controller is used;
				// otherwise the active controller follows the preferred assistant.
				VoiceSearchControllerProxy VoiceSearchControllerProxy = (VoiceSearchControllerProxy) obj;
				if (VoiceSearchControllerProxy.mAliceActivityOrVoiceStateDispatcher.mInitiallyOpenForVoiceSearch) {
					VoiceSearchControllerProxy.mActiveController = VoiceSearchControllerProxy.mBaseVoiceSearchController;
					return;
				} else {
					VoiceSearchControllerProxy.mActiveController = VoiceSearchControllerProxy.buildSearchController(VoiceSearchControllerProxy.mPreferencesManager.getActiveVoiceAssistant());
					return;
				}
			case 7:
				AliceActivationController aliceActivationController = (AliceActivationController) obj;
				// Removes the owner's sentry observer before posting the follow-up runnable to the
				// owner's handler.
				aliceActivationController.mStateDispatcher.removeObserver(aliceActivationController.mActivateSentryObserver);
				aliceActivationController.mHandler.post(new VoiceStateObserverAdapter$BackToAliceRunnable(this));
				return;
			case 9:
				AliceCloudOpenFullControllerSeamless AliceCloudOpenFullControllerSeamless = (AliceCloudOpenFullControllerSeamless) obj;
				// Unregisters itself during the callback, so only the first open posts the hide.
				AliceCloudOpenFullControllerSeamless.aliceActivityOrVoiceStateDispatcher.removeObserver(this);
				YPay.postOnUiThread(new AliceCloudOpenFullControllerSeamless$HideRunnable(AliceCloudOpenFullControllerSeamless), 7);
				return;
			case 10:
				((StandaloneCloudSessionControllerImpl) obj).session.hide();
				return;
			case 11:
				AliceShortcutRequester AliceShortcutRequester = (AliceShortcutRequester) obj;
				Yatagan$FeedSdkComponent$DoubleCheck yatagan$FeedSdkComponent$DoubleCheck = AliceShortcutRequester.mAppPreferencesManager;
				// mBroAliceOpen allows one increment per open until onResultProcessedAfterDismiss
				// clears it; a missing count reads as 0, so the first session stores 1.
				if (!AliceShortcutRequester.mBroAliceOpen) {
					AliceShortcutRequester.mBroAliceOpen = true;
					AppPreferencesManagerImpl appPreferencesManager = (AppPreferencesManagerImpl) yatagan$FeedSdkComponent$DoubleCheck.get();
					int sessionCount = ((AppPreferencesManagerImpl) yatagan$FeedSdkComponent$DoubleCheck.get()).mSharedPreferences.mSharedPreferences
							.getInt("dialog_session_count", 0) + 1;
					appPreferencesManager.mSharedPreferences.edit().putInt("dialog_session_count", sessionCount).apply();
					return;
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void onResultProcessedAfterDismiss(boolean processed) {
		Object obj = this.this$0;
		switch (this.$r8$classId) {
			// Id 2 updates its preloader on the dismissal result rather than on the dismiss
			// callbacks.
			case 2:
				((ZeroSerpPreloader) obj).updatePreloaderState();
				return;
			case 11:
				AliceShortcutRequester AliceShortcutRequester = (AliceShortcutRequester) obj;
				Yatagan$FeedSdkComponent$DoubleCheck appPreferencesManager = AliceShortcutRequester.mAppPreferencesManager;
				// Cleared whatever the result, so the next open counts again.
				AliceShortcutRequester.mBroAliceOpen = false;
				// Example: after the first session the count is 1 and no request is made; from the
				// second processed session on, with a count of 2 or more and the icon needed, the
				// lambda runs on the parallel executor.
				if (processed && ((AppPreferencesManagerImpl) appPreferencesManager.get()).mSharedPreferences.mSharedPreferences
						.getInt("dialog_session_count", 0) > 1
						&& ((AppPreferencesManagerImpl) appPreferencesManager.get()).isAliceIconNeeded()) {
					YaExecutor.PARALLEL_EXECUTOR.execute(new AliceShortcutRequester$Observer$$ExternalSyntheticLambda0(this, 0));
					return;
				}
				return;
			default:
				return;
		}
	}
}
