/*
 * Reacts when Alice opens. The observer is built and registered by the controller's
 * setAliceStateDispatcher. It unregisters the controller's stored close-tab observer from the
 * state dispatcher, then posts a back-to-Alice runnable, built from itself, to the controller's
 * handler so that step runs later rather than inside the callback.
 */
package com.yandex.browser.speech.alice.activation;

import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher$Observer;

public final class AliceActivationController$CloseAliceTabObserver extends AliceActivityOrVoiceStateDispatcher$Observer {
    public final AliceActivationController activationController;
    /**
     * Comes from the argument of the first setAliceStateDispatcher call; later calls reuse this
     * instance and do not change it.
     */
    public final boolean mCloseTab;

    public AliceActivationController$CloseAliceTabObserver(AliceActivationController aliceActivationController, boolean z) {
        activationController = aliceActivationController;
        mCloseTab = z;
    }

    @Override // com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher$Observer
    public final void onOpen() {
        AliceActivationController aliceActivationController = activationController;
        AliceActivationController$CloseAliceTabObserver aliceActivationController$CloseAliceTabObserver = aliceActivationController.mCloseAliceTabObserver;
        if (aliceActivationController$CloseAliceTabObserver != null) {
            aliceActivationController.mStateDispatcher.removeObserver(aliceActivationController$CloseAliceTabObserver);
        }
        // The runnable gets this observer, so it can read activationController and mCloseTab.
        aliceActivationController.mHandler.post(new AliceActivationController$CloseAliceTabObserver$BackToAliceRunnable(this));
    }
}
