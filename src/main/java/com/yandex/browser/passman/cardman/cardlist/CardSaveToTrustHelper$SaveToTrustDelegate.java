package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.base.utils.Callback;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

/**
 * The save-card-to-trust result: updates the helper's saving state and then the optional
 * callback. Moved, body unchanged, out of CardsAccessorySheetViewModel$$ExternalSyntheticLambda2
 * (kind 27), beside the helper; its creators are PersonalDataChangeObserver,
 * CardDetailViewActionsClickListener and CardsStackCardClickListener.
 */
public final class CardSaveToTrustHelper$SaveToTrustDelegate implements PersonalDataManager.SaveCardToTrustDelegate {
    public final CardSaveToTrustHelper f$0;
    public final Object f$1;

    public CardSaveToTrustHelper$SaveToTrustDelegate(CardSaveToTrustHelper f$0, Object f$1) {
        this.f$0 = f$0;
        this.f$1 = f$1;
    }

    @Override // org.chromium.chrome.browser.autofill.PersonalDataManager.SaveCardToTrustDelegate
    public final void onSavedCardToTrust(boolean success) {
        CardSaveToTrustHelper cardSaveToTrustHelper = this.f$0;
        Callback.WithOneArg withOneArg = (Callback.WithOneArg) this.f$1;
        if (success) {
            cardSaveToTrustHelper.lastGuid = null;
            cardSaveToTrustHelper.hasSavingError = false;
            cardSaveToTrustHelper.isSavingInProgress = false;
            cardSaveToTrustHelper.notifyObservers();
        } else {
            cardSaveToTrustHelper.hasSavingError = true;
        }
        cardSaveToTrustHelper.isSavingInProgress = false;
        cardSaveToTrustHelper.notifyObservers();
        // The callback is optional and runs after observers have seen the final state.
        if (withOneArg != null) {
            withOneArg.run(Boolean.valueOf(success));
        }
    }
}
