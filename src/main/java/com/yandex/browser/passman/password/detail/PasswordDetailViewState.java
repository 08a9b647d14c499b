/*
 * Holds an integer view state and tells registered observers when it moves. The constructor used
 * sets mKind, and mKind decides which observer type addObserver and removeObserver accept:
 * PasswordDetailViewState$Observer for 0, CardDetailViewController$$ExternalSyntheticLambda1
 * otherwise. The password screen drives it through change and cancel, which call onChanged and
 * onCancel. switchState applies only certain transitions and hands the new state to the card
 * detail lambdas, which refresh the card, set up the fields or update the actions controller.
 */
package com.yandex.browser.passman.password.detail;

import android.view.View;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.passman.cardman.detailview.CardDetailDataFieldView;
import com.yandex.browser.passman.cardman.detailview.CardDetailFieldsViewController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewActionsController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewController;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewController$$ExternalSyntheticLambda1;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class PasswordDetailViewState implements Observable {
    public final int mKind;
    public ObserverList mObserverList;
    /**
     * The values used here are -1, 0, 1 and 2; the mode 1 constructor leaves it at 0.
     */
    public int mCurrentState;

    public PasswordDetailViewState(int state) {
        this.mKind = 0;
        this.mObserverList = new ObserverList();
        this.mCurrentState = state;
    }

    public PasswordDetailViewState() {
        this.mKind = 1;
    }

    /**
     * A typed overload for password screen observers; it adds to the same list as the Object
     * version.
     */
    public void addObserver(PasswordDetailViewState$Observer observer) {
        this.mObserverList.addObserver(observer);
    }

    @Override
    public final void addObserver(Object observer) {
        switch (this.mKind) {
            case 0:
                PasswordDetailViewState$Observer passwordDetailViewState$Observer = (PasswordDetailViewState$Observer) observer;
                this.mObserverList.addObserver(passwordDetailViewState$Observer);
                return;
            default:
                CardDetailViewController$$ExternalSyntheticLambda1 cardDetailViewController$$ExternalSyntheticLambda1 = (CardDetailViewController$$ExternalSyntheticLambda1) observer;
                this.mObserverList.addObserver(cardDetailViewController$$ExternalSyntheticLambda1);
                return;
        }
    }

    /**
     * Observers get onCancel before any state change. Then any state but 2 is flipped by change,
     * so 0 or 1 becomes 2 and observers also get onChanged(2); a cancel in state 2 leaves the
     * state as it is.
     */
    public final void cancel() {
        Iterator it = this.mObserverList.iterator();
        while (it.hasNext()) {
            ((PasswordDetailViewState$Observer) it.next()).onCancel();
        }
        if (this.mCurrentState != 2) {
            change();
        }
    }

    public final void change() {
        // Toggles: 0 and 1 both go to 2, and 2 goes back to 1. Any other value, such as -1, is
        // kept, yet observers are still told the current value.
        switch (this.mCurrentState) {
            case 0:
                this.mCurrentState = 2;
                break;
            case 1:
                this.mCurrentState = 2;
                break;
            case 2:
                this.mCurrentState = 1;
                break;
        }
        int i = this.mCurrentState;
        Iterator it = this.mObserverList.iterator();
        while (it.hasNext()) {
            ((PasswordDetailViewState$Observer) it.next()).onChanged(i);
        }
    }

    @Override
    public final void removeObserver(Object observer) {
        switch (this.mKind) {
            case 0:
                PasswordDetailViewState$Observer passwordDetailViewState$Observer = (PasswordDetailViewState$Observer) observer;
                this.mObserverList.removeObserver(passwordDetailViewState$Observer);
                return;
            default:
                CardDetailViewController$$ExternalSyntheticLambda1 cardDetailViewController$$ExternalSyntheticLambda1 = (CardDetailViewController$$ExternalSyntheticLambda1) observer;
                this.mObserverList.removeObserver(cardDetailViewController$$ExternalSyntheticLambda1);
                return;
        }
    }

    /**
     * Transitions: to 0 from 1, 2 or -1; to 1 from 0 or -1; to 2 only from -1. Any other request,
     * including one for the current state or an unknown value, returns without notifying. Example:
     * from -1, switchState(2) moves to 2, a later switchState(1) is ignored, and switchState(0)
     * then succeeds.
     */
    public final void switchState(int i) {
        // Only the allowed transitions are applied.
        switch (i) {
            case 0:
                if (!(this.mCurrentState == 1 || this.mCurrentState == 2)) {
                    if (this.mCurrentState != -1) {
                        return;
                    }
                }
                break;
            case 1:
                if (!(this.mCurrentState == 0 || this.mCurrentState == -1)) {
                    return;
                }
                break;
            case 2:
                if (this.mCurrentState != -1) {
                    return;
                }
                break;
            default:
                return;
        }
        // Every observer here is treated as a card detail lambda, and its $r8$classId picks which
        // of three handlers gets the new state.
        this.mCurrentState = i;
        Iterator it = this.mObserverList.iterator();
        while (it.hasNext()) {
            CardDetailViewController$$ExternalSyntheticLambda1 cardDetailViewController$$ExternalSyntheticLambda1 = (CardDetailViewController$$ExternalSyntheticLambda1) it.next();
            int i2 = this.mCurrentState;
            Object obj = cardDetailViewController$$ExternalSyntheticLambda1.f$0;
            CardDetailDataFieldView cardDetailCommentView;
            switch (cardDetailViewController$$ExternalSyntheticLambda1.$r8$classId) {
                // Reloads the card data from the view model's current credit card.
                case 0:
                    CardDetailViewController cardDetailViewController = (CardDetailViewController) obj;
                    cardDetailViewController.updateCreditCardData(cardDetailViewController.mCardDetailViewModel.mCreditCard);
                    break;
                case 1:
                    CardDetailFieldsViewController cardDetailFieldsViewController = (CardDetailFieldsViewController) obj;
                    cardDetailCommentView = cardDetailFieldsViewController.mCardCommentView;
                    CardDetailDataFieldView cardDetailDataFieldView = cardDetailFieldsViewController.mCardTitleView;
                    CardDetailDataFieldView cardDetailDataFieldView2 = cardDetailFieldsViewController.mCardOwnerView;
                    CardDetailDataFieldView cardDetailExpirationDateView = cardDetailFieldsViewController.mCardExpirationDateView;
                    cardDetailFieldsViewController.mState = i2;
                    CardDetailDataFieldView cardDetailCardNumberView = cardDetailFieldsViewController.mCardNumberView;
                    // State 0 makes all five fields unfocusable and disabled, while the copy icons
                    // of the number, expiration date and owner fields stay visible.
                    if (i2 == 0) {
                        View editText = cardDetailCardNumberView.mEditFieldView;
                        editText.setFocusable(false);
                        editText.setEnabled(false);
                        View editText2 = cardDetailExpirationDateView.mEditFieldView;
                        editText2.setFocusable(false);
                        editText2.setEnabled(false);
                        View editText3 = cardDetailDataFieldView2.mEditFieldView;
                        editText3.setFocusable(false);
                        editText3.setEnabled(false);
                        View editText4 = cardDetailDataFieldView.mEditFieldView;
                        editText4.setFocusable(false);
                        editText4.setEnabled(false);
                        View editText5 = cardDetailCommentView.mEditFieldView;
                        editText5.setFocusable(false);
                        editText5.setEnabled(false);
                        cardDetailCardNumberView.mCopyImageView.setVisibility(0);
                        cardDetailExpirationDateView.mCopyImageView.setVisibility(0);
                        cardDetailDataFieldView2.mCopyImageView.setVisibility(0);
                    } else {
                        // Any other state makes all five fields editable; state 2 hides those
                        // three copy icons, and other states show them.
                        cardDetailCardNumberView.enableEditing();
                        cardDetailExpirationDateView.enableEditing();
                        cardDetailDataFieldView2.enableEditing();
                        cardDetailDataFieldView.enableEditing();
                        cardDetailCommentView.enableEditing();
                        if (i2 == 2) {
                            cardDetailCardNumberView.mCopyImageView.setVisibility(8);
                            cardDetailExpirationDateView.mCopyImageView.setVisibility(8);
                            cardDetailDataFieldView2.mCopyImageView.setVisibility(8);
                        } else {
                            cardDetailCardNumberView.mCopyImageView.setVisibility(0);
                            cardDetailExpirationDateView.mCopyImageView.setVisibility(0);
                            cardDetailDataFieldView2.mCopyImageView.setVisibility(0);
                        }
                    }
                    // Called after mState and the fields have been updated.
                    cardDetailFieldsViewController.updateSwitchState();
                    break;
                default:
                    ((CardDetailViewActionsController) obj).onViewStateChanged(i2);
                    break;
            }
        }
    }
}
