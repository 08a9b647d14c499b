/*
 * Shows the action buttons that fit the card detail screen's current state and keeps the
 * save-to-trust group shown or hidden to match. State 0 shows view actions (delete, edit), state 1
 * shows edit actions (save, cancel, delete) and state 2 shows the new-card save button. Each group
 * comes from a ViewStub that is inflated the first time its state is entered and is then kept and
 * toggled between VISIBLE and GONE. Every button gets a CardDetailViewActionsClickListener whose
 * number selects the action, and each click goes through mActionObserver. The card flags are plain
 * fields, and onViewStateChanged or the update methods must run again before a change to them
 * reaches the views.
 */
package com.yandex.browser.passman.cardman.detailview;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.PortalAccountChangeListener;

public final class CardDetailViewActionsController {
    /**
     * While this is null, every button click is ignored by the click listener.
     */
    public CardDetailViewController.ActionButtonsObserver mActionObserver;
    public TextView mDeleteCardView;
    public View mEditActions;
    public View mEditCardView;
    /**
     * When false, the edit button is hidden in view state and the save-to-trust group is never
     * shown.
     */
    public boolean mIsCurrentCardLocal;
    /**
     * When true, the delete button is hidden and the edit button loses its background.
     */
    public boolean mIsFromTrustYpayOrSplitCard;
    public View mNewActions;
    public View mViewActions;
    /**
     * A card already saved to trust keeps the save-to-trust group hidden.
     */
    public boolean mHasDuplicateSavedToTrust;
    public final PasswordDetailViewState mViewStateSwitcher;
    public final PersonalDataManagerFacade mPersonalDataManager;
    public final View mRootView;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final View mSaveToTrustAction;
    public final PortalAccountChangeListener mPortalAccountObserver =
            new PortalAccountChangeListener(this, 4);

    public CardDetailViewActionsController(PasswordDetailViewState viewStateSwitcher,
            PersonalDataManagerFacade personalDataManager,
            PortalAccountFacadeImpl portalAccountProvider, View rootView) {
        this.mViewStateSwitcher = viewStateSwitcher;
        this.mPersonalDataManager = personalDataManager;
        this.mRootView = rootView;
        this.mPortalAccountProvider = portalAccountProvider;
        View findViewById =
                rootView.findViewById(R.id.bro_card_detail_save_card_to_yapay_group);
        this.mSaveToTrustAction = findViewById;
        // The save-to-trust group lives in the root layout, not in a stub, so it exists in every
        // state and only its visibility changes.
        findViewById.setOnClickListener(new CardDetailViewActionsClickListener(this, 0));
        // The initial state is applied before the observer is added, so the buttons are correct
        // before any state change arrives.
        onViewStateChanged(viewStateSwitcher.mCurrentState);
        viewStateSwitcher.mObserverList.addObserver(
                new CardDetailViewController$$ExternalSyntheticLambda1(this, 2));
        portalAccountProvider.addAccountObserver(this.mPortalAccountObserver);
    }

    /**
     * A value other than 0, 1 or 2 leaves every group as it is and only updates the save-to-trust
     * group.
     */
    public final void onViewStateChanged(int i) {
        View view = this.mRootView;
        if (i == 0) {
            View view2 = this.mEditActions;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            View view3 = this.mNewActions;
            if (view3 != null) {
                view3.setVisibility(8);
            }
            // A ViewStub can be inflated only once, and afterwards it is gone from the layout, so
            // the inflated view is cached and reused.
            if (this.mViewActions == null) {
                View inflate =
                        ((ViewStub) ViewUtils.findViewById(R.id.bro_card_detail_view_buttons_stub,
                                view)).inflate();
                this.mViewActions = inflate;
            }
            // Unlike the other states, view state looks up its buttons and sets new listeners each
            // time it is entered.
            this.mDeleteCardView = (TextView) ViewUtils.findViewById(
                    R.id.bro_card_detail_delete_button, this.mViewActions);
            this.mEditCardView =
                    ViewUtils.findViewById(R.id.bro_card_detail_edit_button, this.mViewActions);
            this.mDeleteCardView.setVisibility(0);
            this.mDeleteCardView.setOnClickListener(new CardDetailViewActionsClickListener(this, 2));
            this.mEditCardView.setVisibility(0);
            this.mEditCardView.setOnClickListener(new CardDetailViewActionsClickListener(this, 3));
            View view4 = this.mEditCardView;
            if (view4 != null) {
                // This overrides the VISIBLE set just above, so the edit button shows only for a
                // local card.
                view4.setVisibility(this.mIsCurrentCardLocal ? 0 : 8);
            }
            updateDeleteVisibility();
            this.mViewActions.setVisibility(0);
        } else if (i == 1) {
            View view5 = this.mViewActions;
            if (view5 != null) {
                view5.setVisibility(8);
            }
            View view6 = this.mNewActions;
            if (view6 != null) {
                view6.setVisibility(8);
            }
            // Listeners for the edit buttons are set only when the stub is first inflated, since
            // the cached views keep them.
            if (this.mEditActions == null) {
                View inflate2 =
                        ((ViewStub) ViewUtils.findViewById(R.id.bro_card_detail_edit_buttons_stub,
                                view)).inflate();
                this.mEditActions = inflate2;
                View findViewById = ViewUtils.findViewById(R.id.bro_card_detail_save_button, inflate2);
                findViewById.setOnClickListener(new CardDetailViewActionsClickListener(this, 4));
                ViewUtils.findViewById(R.id.bro_card_detail_cancel_button, this.mEditActions)
                        .setOnClickListener(new CardDetailViewActionsClickListener(this, 5));
                ViewUtils.findViewById(R.id.bro_card_detail_delete_button, this.mEditActions)
                        .setOnClickListener(new CardDetailViewActionsClickListener(this, 6));
            }
            this.mEditActions.setVisibility(0);
        } else if (i == 2) {
            View view7 = this.mViewActions;
            if (view7 != null) {
                view7.setVisibility(8);
            }
            View view8 = this.mEditActions;
            if (view8 != null) {
                view8.setVisibility(8);
            }
            if (this.mNewActions == null) {
                View inflate3 =
                        ((ViewStub) ViewUtils.findViewById(R.id.bro_card_detail_new_buttons_stub,
                                view)).inflate();
                this.mNewActions = inflate3;
                ViewUtils.findViewById(R.id.bro_card_detail_save_new_button, inflate3)
                        .setOnClickListener(new CardDetailViewActionsClickListener(this, 1));
            }
            this.mNewActions.setVisibility(0);
        }
        updateSaveToTrustVisibility();
    }

    /**
     * The edit button's background is cleared but never restored, so it stays cleared after the
     * flag goes back to false.
     */
    public final void updateDeleteVisibility() {
        View view = this.mDeleteCardView;
        if (view != null) {
            view.setVisibility(this.mIsFromTrustYpayOrSplitCard ? 8 : 0);
        }
        View view2 = this.mEditCardView;
        if (view2 != null && this.mIsFromTrustYpayOrSplitCard) {
            view2.setBackground(null);
        }
    }

    /**
     * All five conditions must hold; for example, in edit state (1) the group is hidden even for a
     * local card of a logged-in user.
     */
    public final void updateSaveToTrustVisibility() {
        boolean isEnabled = Features.TRUST_CARDS_AUTOFILL.isEnabled();
        View view = this.mSaveToTrustAction;
        if (isEnabled && this.mIsCurrentCardLocal && !this.mHasDuplicateSavedToTrust && this.mViewStateSwitcher.mCurrentState == 0 && this.mPortalAccountProvider.isLoggedIn()) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
    }
}
