/*
 * Acts as the new tab page state while a welcome promo may be shown, holding on to the latest
 * activation until the page can move on. If a promo appearance is bound, its shown LiveData is
 * observed for the activity's lifecycle; otherwise the constructor switches the view controller
 * straight to the morda state. activate only records its params and deactivate drops them, so
 * nothing is shown from this state itself.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.dataimport.ImportGoogleDataUiDelegate$showWebContents$1;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.utils.ExternalOptional;

import ru.yandex.searchplugin.morda.div.DivWelcomePromoAppearance;
import ru.yandex.searchplugin.morda.standalone.ActivationParams;
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl;


public final class ShowWelcomePromoState implements NtpState {
    public final Lazy mordaState;
    public ActivationParams pendingActivation;
    public boolean promoShown = false;
    public final Lazy states;

    public ShowWelcomePromoState(YandexBrowserMainActivity activity, ExternalOptional divWelcomePromoAppearance, Lazy states, Lazy mordaState) {
        this.states = states;
        this.mordaState = mordaState;
        Object value = divWelcomePromoAppearance.optional.value;
        if (value != null) {
            LiveData isShownInternal = ((DivWelcomePromoAppearance) value).welcomeDivShownDataHolder.isShownInternal;
            isShownInternal.observe(activity, new ImportGoogleDataUiDelegate$showWebContents$1(1, this, isShownInternal));
        } else {
            ShowMordaState showMordaState = (ShowMordaState) mordaState.get();
            ((NtpViewControllerImpl) states.get()).state = showMordaState;
            ActivationParams activationParams = this.pendingActivation;
            if (activationParams != null) {
                showMordaState.activate(activationParams);
            }
            this.pendingActivation = null;
        }
    }

    @Override // ru.yandex.searchplugin.morda.standalone.states.NtpState
    public final void activate(ActivationParams activationParams) {
        // Only the latest params are kept; a second call before handoff overwrites the first.
        this.pendingActivation = activationParams;
    }

    @Override // ru.yandex.searchplugin.morda.standalone.states.NtpState
    public final void deactivate(NtpDeactivationParams params) {
        this.pendingActivation = null;
    }
}
