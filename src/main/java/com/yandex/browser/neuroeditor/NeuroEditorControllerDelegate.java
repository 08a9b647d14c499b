/*
 * Acts as the delegate for the new-tab-page deactivation animation. When the animation finishes,
 * it takes a lazily created NtpDeactivationAnimationController and removes it from the activation
 * progress dispatcher's listener list. The controller is built by the lambda passed to the lazy
 * delegate in the constructor, the first time that delegate is read.
 */
package com.yandex.browser.neuroeditor;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.phone.ActivationProgressDispatcher;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.morda.NtpDeactivationAnimationController;
import com.yandex.browser.morda.NtpDeactivationAnimationController$Delegate;
import com.yandex.yatagan.Lazy;

import kotlin.LazyKt;

import org.chromium.base.ObserverList;

public final class NeuroEditorControllerDelegate implements NtpDeactivationAnimationController$Delegate {
    public final Activity activity;
    public final ActivationProgressDispatcher activationDispatcher;
    /**
     * Kotlin lazy holder: getValue runs the lambda once and returns the same controller on later
     * calls, so each removal targets the instance that was created first.
     */
    public final kotlin.Lazy listener$delegate;
    public final Lazy renderView;

    public NeuroEditorControllerDelegate(YandexBrowserMainActivity yandexBrowserMainActivity, Lazy yatagan$PilotServiceComponent$ProviderImpl, ActivationProgressDispatcher activationProgressDispatcher) {
        this.activity = yandexBrowserMainActivity;
        this.renderView = yatagan$PilotServiceComponent$ProviderImpl;
        this.activationDispatcher = activationProgressDispatcher;
        this.listener$delegate = LazyKt.lazy(new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 16));
    }

    @Override // com.yandex.browser.morda.NtpDeactivationAnimationController$Delegate
    public final void onAnimationFinished() {
        // Reading the lazy value here creates the controller if nothing has read it yet.
        NtpDeactivationAnimationController ntpDeactivationAnimationController = (NtpDeactivationAnimationController) this.listener$delegate.getValue();
        ObserverList observerList = this.activationDispatcher.mListeners;
        observerList.hasObserver(ntpDeactivationAnimationController);
        // Removal runs whether or not the controller was registered, because the boolean from
        // hasObserver does not guard it.
        observerList.removeObserver(ntpDeactivationAnimationController);
    }
}
