/*
 * Ends the current Activator session under fixed conditions when onAliceDeactivate runs. At
 * construction a VoiceStateObserverAdapter wrapping this controller is registered on the shared
 * state dispatcher and kept in a field. onActivityDestroy removes it. The static onAliceDeactivate
 * reads the controller's flag and the Activator's current activation to decide whether to
 * deactivate.
 */
package com.yandex.browser.speech.alice.activation;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class AliceDeactivationController implements ActivityDestroy {
    public final VoiceStateObserverAdapter mAliceDismissListener;
    public final AliceActivityOrVoiceStateDispatcher mAliceActivityOrVoiceStateDispatcher;
    public final Activator mActivator;
    /**
     * Starts false, and while it is false onAliceDeactivate may deactivate; nothing in this class
     * sets it.
     */
    public boolean mSentryWasActivatedWhenSpotted = false;

    public static void onAliceDeactivate(AliceDeactivationController controller) {
        Activator activator = controller.mActivator;
        // All three conditions are needed: the flag is false, a current activation exists, and the
        // first action bit is enabled without the second; for example, an activation with both
        // bits enabled is left running.
        if (!controller.mSentryWasActivatedWhenSpotted) {
            ActivationInfo currentActivation = activator.mCurrentActivation;
            if (currentActivation != null && currentActivation.isActionEnabled(33554432L)
                    && !currentActivation.isActionEnabled(2L)) {
                activator.deactivate(42);
                return;
            }
        }
    }

    public AliceDeactivationController(Activator activator, AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        // Stored so that onActivityDestroy removes this same adapter instance.
        VoiceStateObserverAdapter spotterObserverAdapter = new VoiceStateObserverAdapter(this, 8);
        mAliceDismissListener = spotterObserverAdapter;
        mActivator = activator;
        mAliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher2 = mAliceActivityOrVoiceStateDispatcher;
        aliceActivityOrVoiceStateDispatcher2.addObserver(spotterObserverAdapter);
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher = mAliceActivityOrVoiceStateDispatcher;
        aliceActivityOrVoiceStateDispatcher.removeObserver(mAliceDismissListener);
    }
}
