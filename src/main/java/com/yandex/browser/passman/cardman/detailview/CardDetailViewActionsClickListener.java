/*
 * Routes clicks from the card detail action buttons to the controller's observer, and picks the
 * action from the integer fixed when the listener was built. Cases 1 and 4 both call
 * onSaveCardClicked, cases 2 and 6 (the default) both call onDeleteCardClicked, and 3 and 5 switch
 * the detail controller to state 1 or 0. Case 0 drives the save-to-trust helper directly: it
 * resets the helper, marks a save in progress for the current card's GUID, and starts the native
 * call with a delegate built on that helper. Every case does nothing while the controller has no
 * action observer attached.
 */
package com.yandex.browser.passman.cardman.detailview;

import J.N;

import android.view.View;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper$SaveToTrustDelegate;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardDetailViewActionsClickListener implements View.OnClickListener {
    // Selects which button's action this listener performs.
    public final int classId;
    public final CardDetailViewActionsController controller;

    public CardDetailViewActionsClickListener(CardDetailViewActionsController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    @Override
    public final void onClick(View clickedView) {
        CardDetailViewActionsController cardDetailViewActionsController = this.controller;
        switch (this.classId) {
            case 0: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    CardDetailViewController cardDetailViewController = actionObserver.cardDetailViewController;
                    CardDetailViewModel cardDetailViewModel = cardDetailViewController.mCardDetailViewModel;
                    PersonalDataManager.CreditCard creditCard = cardDetailViewModel.mCreditCard;
                    // A model with no card loaded has no GUID to save, so the click is ignored.
                    if (creditCard != null) {
                        CardSaveToTrustHelper cardSaveToTrustHelper = cardDetailViewController.mCardSaveToTrustHelper;
                        String guid = creditCard.mGUID;
                        DBUtilApp.assertsAreIgnored();
                        // The helper is first cleared and observers are notified, so anything
                        // watching sees an idle state without an error before it sees the new save
                        // begin.
                        cardSaveToTrustHelper.lastGuid = null;
                        cardSaveToTrustHelper.hasSavingError = false;
                        cardSaveToTrustHelper.isSavingInProgress = false;
                        cardSaveToTrustHelper.notifyObservers();
                        // The GUID is stored before the call starts so the delegate built below
                        // can relate the result to this card.
                        cardSaveToTrustHelper.lastGuid = guid;
                        cardSaveToTrustHelper.isSavingInProgress = true;
                        cardSaveToTrustHelper.notifyObservers();
                        PersonalDataManagerFacade personalDataManagerFacade = cardSaveToTrustHelper.personalDataManagerFacade;
                        // The delegate holds the helper, so when the native side answers it can
                        // update the same helper's flags and observers.
                        CardSaveToTrustHelper$SaveToTrustDelegate saveToTrustCallback = new CardSaveToTrustHelper$SaveToTrustDelegate(cardSaveToTrustHelper, null);
                        personalDataManagerFacade.getClass();
                        N.MgVhmL9C(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, guid, saveToTrustCallback);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    actionObserver.onSaveCardClicked();
                    return;
                }
                return;
            }
            case 2: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    actionObserver.onDeleteCardClicked();
                    return;
                }
                return;
            }
            case 3: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    // State 1 is the edit state in the actions controller, so this makes the edit
                    // buttons appear.
                    actionObserver.cardDetailViewController.switchState(1);
                    return;
                }
                return;
            }
            case 4: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    actionObserver.onSaveCardClicked();
                    return;
                }
                return;
            }
            case 5: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    // Cancel goes back to state 0, the view state, without saving anything.
                    actionObserver.cardDetailViewController.switchState(0);
                    return;
                }
                return;
            }
            default: {
                CardDetailViewController.ActionButtonsObserver actionObserver = cardDetailViewActionsController.mActionObserver;
                if (actionObserver != null) {
                    actionObserver.onDeleteCardClicked();
                    return;
                }
                return;
            }
        }
    }
}
