/*
 * Keeps the collaborators of the auth-request result flow and two subscription handles that it
 * shares with AliceV2AuthRequestDialogResultCallback. subscribeOnTrialStateInfoHolder must run
 * first: it stores the trial-state handle, which the variant 0 callback later closes and nulls. It
 * then drops the account-info handle. The lifecycle observer is created once per register, so the
 * same instance is added whenever trial state arrives. onAuthCompleted and onAuthFailed each build
 * a new bound reference to this register and invoke it straight away.
 */
package ru.yandex.searchplugin.dialog.ui.auth;

import androidx.emoji2.text.EmojiCompatInitializer$1;

import com.yandex.alice.SpotterConsts$Models;
import com.yandex.alice.alicepro.AliceProPaywallRouter;
import com.yandex.alice.alicepro.AliceProRouter;
import com.yandex.alice.trialrequests.Alice2TrialStateInfoHolder;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yatagan.Optional;

import ru.yandex.mt.translate.ocr.ui.OcrActionReference;

/**
 * Subscribes for trial state info. When the trial state arrives, the subscription is closed and
 * {@link #proDialogNavigationLifecycleObserver} is added to the activity lifecycle.
 */
public final class AliceV2AuthRequestDialogResultRegister {
    public final AliceProRouter aliceProRouter;
    public final AliceProPaywallRouter aliceProDialogOpener;
    public final SpotterConsts$Models authActivityLauncherProvider;
    public final AccountInfoProvider accountInfoProvider;
    public final Optional trialStateInfoHolder;
    public final Optional trialRequestsAvailabilityController;
    public final Optional shadowViewController;
    public final BroAliceActivity activity;
    public final EmojiCompatInitializer$1 proDialogNavigationLifecycleObserver;
    /**
     * Null when no trial-state subscription is open. It is set by subscribeOnTrialStateInfoHolder
     * and closed and nulled by the variant 0 callback.
     */
    public Disposable infoHolderObserver;
    /**
     * Closed and cleared as soon as a trial-state subscription is made.
     */
    public Disposable accountInfoObserver;

    public AliceV2AuthRequestDialogResultRegister(
            final BroAliceActivity activity,
            final AliceProRouter aliceProRouter,
            final Optional trialRequestsAvailabilityController,
            final Optional trialStateInfoHolder,
            final AccountInfoProvider accountInfoProvider,
            final SpotterConsts$Models authActivityLauncherProvider,
            final AliceProPaywallRouter aliceProDialogOpener,
            final Optional shadowViewController) {
        this.activity = activity;
        this.aliceProRouter = aliceProRouter;
        this.trialRequestsAvailabilityController = trialRequestsAvailabilityController;
        this.trialStateInfoHolder = trialStateInfoHolder;
        this.accountInfoProvider = accountInfoProvider;
        this.authActivityLauncherProvider = authActivityLauncherProvider;
        this.aliceProDialogOpener = aliceProDialogOpener;
        this.shadowViewController = shadowViewController;
        // Built after all fields are assigned, because it receives this register.
        proDialogNavigationLifecycleObserver = new EmojiCompatInitializer$1(this, 7);
    }

    public final void subscribeOnTrialStateInfoHolder() {
        // When the holder is absent, nothing happens and the account-info handle is left open.
        if (trialStateInfoHolder.isPresent()) {
            infoHolderObserver = ((Alice2TrialStateInfoHolder) trialStateInfoHolder.get())
                    .subscribe(false, false, new AliceV2AuthRequestDialogResultCallback(this, 0));
            // This method can be reached from the account-info callback. In that case the account
            // observer is closed from inside its own notification, after the trial-state
            // subscription already exists.
            if (accountInfoObserver != null) {
                try {
                    accountInfoObserver.close();
                } catch (Throwable e) {
                    // Failures from close propagate unchanged, leaving accountInfoObserver as it
                    // was.
                    throw sneakyThrow(e);
                }
            }
            accountInfoObserver = null;
        }
    }

    /** Called after sign-in: the bound reference kind 15 holds this body. */
    public final void onAuthCompleted() {
        // The reference object is not kept; a new one is created for each call.
        new OcrActionReference(0, this, AliceV2AuthRequestDialogResultRegister.class, "onAuthCompleted", "onAuthCompleted()V", 0, 15).invoke();
    }

    /** Called when sign-in fails: the bound reference kind 16 holds this body. */
    public final void onAuthFailed() {
        new OcrActionReference(0, this, AliceV2AuthRequestDialogResultRegister.class, "onAuthFailed", "onAuthFailed()V", 0, 16).invoke();
    }

    // Rethrows the exception unchanged, also a checked one, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
