/*
 * One NTP state listener class serves four kinds of owner, chosen by listenerType at construction.
 * Each callback casts owner to the type that listenerType selects, so a mismatched pair throws
 * ClassCastException on the first event. On opening, type 0 calls N.MIRfnvtD with the last used
 * regular profile unless the current activation is transparent. Type 1 sets the feedback URL
 * controller's NTP flag, and type 2 removes its holder's listener. Any other type records Morda as
 * the screen info and pushes it only while the activity is resumed.
 */
package com.yandex.browser.prefetch;

import J.N;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.feedback.url.FeedbackActiveUrlUpdater;
import com.yandex.browser.lib.ntp.SimpleNtpStateListener;
import com.yandex.browser.push.inapp.ui.InAppPushNtpStateListenerHolder;
import com.yandex.browser.speech.alice.cloud.AppScreenInfoNotifierProxy;
import com.yandex.browser.speech.alice.greetings.AliceScreenInfoController;
import com.yandex.browser.speech.alice.greetings.ScreenInfo;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class DispatchingNtpStateListener extends SimpleNtpStateListener {
    // Selects the owner type: 0 prefetch service, 1 feedback URL updater, 2 in-app push holder, otherwise Alice screen info controller.
    public final int listenerType;
    public final Object owner;

    public DispatchingNtpStateListener(Object owner, int listenerType) {
        this.listenerType = listenerType;
        this.owner = owner;
    }

    @Override
    public void onNtpClosed() {
        // Only type 1 reacts to closing, by clearing the same flag that opening sets; every other
        // type ignores this event.
        switch (listenerType) {
            case 1:
                ((FeedbackActiveUrlUpdater) owner).activeUrlController.isNtpOpened = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNtpOpened() {
        switch (listenerType) {
            case 0:
                YandexPrefetchService yandexPrefetchService = (YandexPrefetchService) owner;
                ActivationInfo activationInfo = yandexPrefetchService.mTabPageFacade.getActiveNtpState().mActivator.mCurrentActivation;
                // A null activation counts as not transparent, so the call is made when no
                // activation is current.
                if (activationInfo == null || !activationInfo.isTransparent()) {
                    N.MIRfnvtD(ProfileManager.getLastUsedRegularProfile());
                }
                return;
            case 1:
                ((FeedbackActiveUrlUpdater) owner).activeUrlController.isNtpOpened = true;
                return;
            case 2:
                InAppPushNtpStateListenerHolder inAppPushNtpStateListenerHolder = (InAppPushNtpStateListenerHolder) owner;
                // The holder's flag is cleared and its listener removed, so that listener hears no
                // further NTP events after the first opening.
                inAppPushNtpStateListenerHolder.observerAdded = false;
                inAppPushNtpStateListenerHolder.tabPageFacade.removeNtpStateListener(inAppPushNtpStateListenerHolder.ntpStateListener);
                return;
            default:
                final AliceScreenInfoController aliceScreenInfoController = (AliceScreenInfoController) owner;
                AppScreenInfoNotifierProxy notifierProxy = (AppScreenInfoNotifierProxy) aliceScreenInfoController.appScreenInfoController.get();
                // lastData is stored even when the activity is not resumed, so the latest screen
                // info is kept; only the notification is skipped.
                final ScreenInfo.Morda morda = (ScreenInfo.Morda) (notifierProxy.lastData = ScreenInfo.Morda.INSTANCE);
                if (notifierProxy.activityCallbackDispatcher.isResumed()) {
                    notifierProxy.appScreenInfoController.notifyScreenInfoChanged(morda);
                    return;
                }
                return;
        }
    }
}
