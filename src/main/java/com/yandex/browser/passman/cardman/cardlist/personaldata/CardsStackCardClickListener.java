/*
 * Routes a click on a card in the stack list to one of two paths, chosen by an int fixed at
 * construction. One path hands the card to the holder's item-click listener. The other starts a
 * save on the adapter's CardSaveToTrustHelper: it resets the helper and notifies observers, then
 * marks the card's GUID as in progress and notifies again. It then passes the GUID and a
 * SaveToTrustDelegate to a native call on the personal data manager.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import J.N;

import android.view.View;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper$SaveToTrustDelegate;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.chatlist.UtilsKt;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardsStackCardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the item-click path, and any other value runs the save
     * path.
     */
    public final int mClassId;
    /**
     * The item-click branch asserts this is non-null, while the save branch reads its mGUID
     * without a check.
     */
    public final PersonalDataManager.CreditCard card;
    public final CardsStackCardViewHolder holder;

    public CardsStackCardClickListener(CardsStackCardViewHolder cardsStackCardViewHolder, PersonalDataManager.CreditCard creditCard, int i) {
        this.mClassId = i;
        this.holder = cardsStackCardViewHolder;
        this.card = creditCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: card item click, otherwise: save the card to Trust
        switch (this.mClassId) {
            case 0:
                PersonalDataManager.CreditCard creditCard = this.card;
                UtilsKt.assertNotNull(creditCard, "Clicked card item's data mustn't be null");
                this.holder.mItemClickListener.onCardItemClicked(creditCard);
                return;
            default:
                // The cast holds only when the holder's save listener targets a CardsStackAdapter;
                // any other target throws ClassCastException.
                CardsStackAdapter cardsStackAdapter = (CardsStackAdapter) this.holder.mCardSaveToTrustClickListener.target;
                String str = this.card.mGUID;
                CardSaveToTrustHelper cardSaveToTrustHelper = cardsStackAdapter.mCardSaveToTrustHelper;
                cardSaveToTrustHelper.getClass();
                DBUtilApp.assertsAreIgnored();
                // Two notifications happen in order, so observers first see an idle state with no
                // GUID, error or progress, and only then the new card.
                cardSaveToTrustHelper.lastGuid = null;
                cardSaveToTrustHelper.hasSavingError = false;
                cardSaveToTrustHelper.isSavingInProgress = false;
                cardSaveToTrustHelper.notifyObservers();
                // Example: after a failed save of card A, clicking card B first clears A's error
                // flag, then publishes B's GUID with isSavingInProgress true.
                cardSaveToTrustHelper.lastGuid = str;
                cardSaveToTrustHelper.isSavingInProgress = true;
                cardSaveToTrustHelper.notifyObservers();
                PersonalDataManagerFacade personalDataManagerFacade = cardSaveToTrustHelper.personalDataManagerFacade;
                CardSaveToTrustHelper$SaveToTrustDelegate callback = new CardSaveToTrustHelper$SaveToTrustDelegate(cardSaveToTrustHelper, null);
                personalDataManagerFacade.getClass();
                // Only the GUID and the delegate, which wraps this helper, are passed on, and this
                // method returns without touching the helper's flags again.
                N.MgVhmL9C(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, str, callback);
                return;
        }
    }
}
