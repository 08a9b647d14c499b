/*
 * Receives the outcome of the full card request started by CardsListNavigation.openCard. It
 * carries the edit-mode flag chosen there.
 */
package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel;
import com.yandex.report.ReportManager;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardsListNavigation$FullCardRequestDelegateImpl implements PersonalDataManager.FullCardRequestDelegate {

    public final boolean mIsStandaloneEditMode;
    public final CardsListNavigation this$0;

    public CardsListNavigation$FullCardRequestDelegateImpl(CardsListNavigation navigation, boolean isStandaloneEditMode) {
        this.this$0 = navigation;
        this.mIsStandaloneEditMode = isStandaloneEditMode;
    }

    @Override // org.chromium.chrome.browser.autofill.PersonalDataManager.FullCardRequestDelegate
    public final void onFullCardDetails(PersonalDataManager.CreditCard card, String str) {
        CardDetailViewModel value = (CardDetailViewModel) this.this$0.mCardDetailViewModel.value;
        if (value != null) {
            value.mCreditCard = card;
            value.mIsStandaloneEditMode = this.mIsStandaloneEditMode;
            this.this$0.mPreferencesNavigator.onItemSelected(value);
            ReportManager.getReporter("main").logEvent("personal info show card info");
        }
    }

    @Override // org.chromium.chrome.browser.autofill.PersonalDataManager.FullCardRequestDelegate
    public final void onFullCardError() {
        if (this.mIsStandaloneEditMode) {
            this.this$0.mActivity.finish();
        }
    }
}
