/*
 * Turns an intent's extras into navigation in the card list. An existing card is looked up by its
 * id and opened through CardsListNavigation. A request for a new card puts an empty card into the
 * detail view model and selects it.
 */
package com.yandex.browser.passman.cardman.cardlist;

import J.N;

import android.content.Intent;

import com.yandex.browser.passman.PersonalDataItemOpener;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardOpener implements PersonalDataItemOpener {

    public final CardsListNavigation mCardsListNavigation;
    public final PersonalDataManagerFacade mPersonalDataManager;

    public CardOpener(CardsListNavigation cardsListNavigation, PersonalDataManagerFacade personalDataManagerFacade) {
        mCardsListNavigation = cardsListNavigation;
        mPersonalDataManager = personalDataManagerFacade;
    }

    @Override // com.yandex.browser.passman.PersonalDataItemOpener
    public final boolean tryToOpenForm(Intent intent) {
        PersonalDataManager.CreditCard card;
        // Defaults to false and is passed on to whichever branch runs.
        boolean booleanExtra = intent.getBooleanExtra("standalone_edit_mode", false);
        if (intent.getBooleanExtra("open_credit_card_form", false)) {
            String stringExtra = intent.getStringExtra("initial_credit_card_id");
            if (stringExtra == null) {
                card = null;
            } else {
                card = (PersonalDataManager.CreditCard) N.M3g2doJx(
                        PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, stringExtra);
            }
            if (card != null) {
                mCardsListNavigation.openCard(card, booleanExtra);
                return true;
            }
        } else if (intent.getBooleanExtra("open_new_credit_card_form", false)) {
            CardDetailViewModel value = (CardDetailViewModel) mCardsListNavigation.mCardDetailViewModel.value;
            if (value != null) {
                value.mCreditCard = new PersonalDataManager.CreditCard();
                value.mIsStandaloneEditMode = booleanExtra;
                mCardsListNavigation.mPreferencesNavigator.onItemSelected(value);
            }
            return true;
        }
        return false;
    }
}
