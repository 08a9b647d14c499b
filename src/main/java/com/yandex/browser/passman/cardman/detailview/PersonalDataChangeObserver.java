/*
 * Waits for a personal data change in which a card for a given guid is found, then hands that guid
 * to the controller's CardSaveToTrustHelper and stops observing. The helper's flags are first
 * reset, then set to in-progress for the guid, with its observers notified after each step. A
 * delegate wrapping onCardSaved is then passed along with the guid. Changes in which no card is
 * found leave this observer registered for the next change.
 */
package com.yandex.browser.passman.cardman.detailview;

import J.N;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper$SaveToTrustDelegate;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade$Observer;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

import kotlin.jvm.functions.Function1;

public final class PersonalDataChangeObserver implements PersonalDataManagerFacade$Observer {
    public final CardDetailFieldsViewController controller;
    public final String guid;
    public final Function1 onCardSaved;

    public PersonalDataChangeObserver(CardDetailFieldsViewController controller, String guid, Function1 onCardSavedLambda) {
        this.guid = guid;
        this.onCardSaved = onCardSavedLambda;
        this.controller = controller;
    }

    @Override
    public final void onPersonalDataChanged() {
        long personalDataManagerAndroid = PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid;
        // Only a non-null result for this guid proceeds. Otherwise nothing changes and the
        // observer waits for the next change.
        if ((PersonalDataManager.CreditCard) N.M3g2doJx(personalDataManagerAndroid, this.guid) != null) {
            CardSaveToTrustHelper helper = this.controller.mCardSaveToTrustHelper;
            String str = this.guid;
            Function1 callback = this.onCardSaved;

            DBUtilApp.assertsAreIgnored();

            // Clearing first lets observers see an idle helper with no error before the new guid,
            // so a leftover error or guid from an earlier card is not shown with this one.
            helper.lastGuid = null;
            helper.hasSavingError = false;
            helper.isSavingInProgress = false;
            helper.notifyObservers();

            helper.lastGuid = str;
            helper.isSavingInProgress = true;
            helper.notifyObservers();

            CardSaveToTrustHelper$SaveToTrustDelegate callbackLambda = new CardSaveToTrustHelper$SaveToTrustDelegate(helper, callback);
            N.MgVhmL9C(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, str, callbackLambda);
            // Removing itself after the request is issued keeps later data changes from issuing
            // another one for the same card.
            this.controller.mPersonalDataManager.removeObserver(this);
        }

    }
}
