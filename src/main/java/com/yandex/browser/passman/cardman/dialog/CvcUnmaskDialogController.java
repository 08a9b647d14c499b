/*
 * Drives a bottom-sheet or centered popup in which the user types a card's CVC or code to unmask
 * it, and reports the entered value and the dismissal back to a card unmask callback. showDialog
 * records the request, builds the popup and shows it at once or, if the activity lacks window
 * focus, parks it until onActivityWindowFocusChanged gets focus. onViewInflated wires up the
 * inflated views. The action button and the keyboard action then validate the input and hand it to
 * the callback. The callback's answer comes back through onGotUnmaskResult, which closes the
 * dialog, shows an error, or waits while CardSaveToTrustHelper is still saving. closeDialog is the
 * single teardown path that clears all per-dialog state.
 */
package com.yandex.browser.passman.cardman.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.yandex.alicekit.core.views.FrameLayoutMaxWidth;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.model.TabModelFunction;
import com.yandex.browser.passman.cardman.CancellableCardUnmaskCallback;
import com.yandex.browser.passman.cardman.CardUnmaskCallback;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.popup.util.EditTextUtilsKt;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.ioc.ActivityWindowFocusChanged;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import javax.inject.Provider;

public final class CvcUnmaskDialogController implements View.OnFocusChangeListener, PopupWindow.OnInflateListener, PopupWindow.OnShowListener, TextView.OnEditorActionListener, ActivityStartStop, ActivityWindowFocusChanged {
    public final Activity mActivity;
    public final Lazy mPopupWindowFactory;
    public final Lazy mOrientationController;
    public final Lazy mDisplayInfo;
    public final Lazy mBrowserKeyboardController;
    public final ActivityCallbackDispatcher mCallbackDispatcher;
    public final Lazy mCardSaveToTrustHelper;
    /**
     * Observer registered on the trust helper by onGotUnmaskResult when a result arrives while a
     * save is still in progress.
     */
    public final CvcUnmaskDialogController$SaveStateObserver mOnCardSavingToTrustStateChanged = new CvcUnmaskDialogController$SaveStateObserver(this);
    public String mDialogTitle;
    /**
     * Maximum input length, applied as a LengthFilter on the edit view when the layout is
     * inflated.
     */
    public int mExpectedCvcLength;
    /**
     * Holds the inflated popup root in httpUrlConnectionTweaker. It is null before inflation and
     * after closeDialog, and every view-touching method returns early on null.
     */
    public JvmNetwork mViewProvider;
    public CardUnmaskCallback mCardUnmaskCallback;
    public PopupWindow mPopupWindow;
    /**
     * Popup created while the activity had no window focus. It is shown and cleared on the next
     * focus gain.
     */
    public PopupWindow mPendingPopupWindow;
    /**
     * Captured once per showDialog call. It decides centered versus bottom placement, the
     * landscape title and whether onShow opens the keyboard.
     */
    public boolean mIsLandscape = false;
    public boolean mIsFromSettings = false;
    /**
     * Types 1 and 2 select the code-dialog strings; any other value selects the cvv strings.
     * closeDialog resets it to 0.
     */
    public int mCardType = 0;

    public CvcUnmaskDialogController(BaseBrowserActivity activity, Lazy popupWindowFactory, Lazy orientationController, Lazy displayInfo, Lazy browserKeyboardController, ActivityCallbackDispatcher activityCallbackDispatcher, Lazy cardSaveToTrustHelper, HttpHeaders$Mutable mutable) {
        this.mActivity = activity;
        this.mPopupWindowFactory = popupWindowFactory;
        this.mOrientationController = orientationController;
        this.mDisplayInfo = displayInfo;
        this.mBrowserKeyboardController = browserKeyboardController;
        this.mCallbackDispatcher = activityCallbackDispatcher;
        this.mCardSaveToTrustHelper = cardSaveToTrustHelper;
    }

    /**
     * Takes over the new callback before branching, so a later close or input reaches it. The
     * error message must be non-null because isEmpty is called on it.
     */
    public final void onGotUnmaskResult(String errorMessage, CancellableCardUnmaskCallback cardUnmaskCallback) {
        this.mCardUnmaskCallback = cardUnmaskCallback;
        Provider cardSaveToTrustHelper = this.mCardSaveToTrustHelper;
        // While the helper is still saving, neither closing nor an error is shown yet; handling is
        // deferred by registering the observer.
        if (((CardSaveToTrustHelper) cardSaveToTrustHelper.get()).isSavingInProgress) {
            ((CardSaveToTrustHelper) cardSaveToTrustHelper.get()).addObserver(this.mOnCardSavingToTrustStateChanged);
        } else if (errorMessage.isEmpty()) {
            // An empty message is treated as success: the callback is told the result succeeded
            // and the helper state is reset.
            closeDialog(true, true);
        } else {
            onError(errorMessage);
        }
    }

    /**
     * Must run before the popup inflates, because onViewInflated reads the title, CVC length, card
     * type and settings flag stored here.
     */
    public final void showDialog(String dialogTitle, int expectedCvcLength, CancellableCardUnmaskCallback cardUnmaskCallback, boolean isFromSettings, int cardType) {
        this.mCardUnmaskCallback = cardUnmaskCallback;
        this.mExpectedCvcLength = expectedCvcLength;
        this.mDialogTitle = dialogTitle;
        this.mIsFromSettings = isFromSettings;
        this.mCardType = cardType;
        this.mIsLandscape = ((OrientationController) this.mOrientationController.get()).isLandscape();
        PopupWindow popupWindow = ((PopupWindowFactory) this.mPopupWindowFactory.get()).create();
        popupWindow.mReinflateOnHeightChanges = false;
        popupWindow.mDimBackground = true;
        popupWindow.mDimAmount = 0.5f;
        popupWindow.mContentLayout = R.layout.bro_unmask_card_with_cvc_dialog;
        // Soft input mode and the size and gravity values below are passed to PopupWindow as raw
        // integers.
        popupWindow.mSoftInputMode = 20;
        // With the foldable flag, the width uses the -1 value and the width limit comes from the
        // max-width dimension that onViewInflated sets on the main layout.
        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
            popupWindow.mContentLayoutGravity = 1;
            popupWindow.mWidth = -1;
            popupWindow.mHeight = -2;
        } else {
            DisplayInfo displayInfo = (DisplayInfo) this.mDisplayInfo.get();
            // The smaller display side is computed once and cached.
            if (displayInfo.mMinSide == 0) {
                Point size = displayInfo.getSize();
                displayInfo.mMinSide = Math.min(size.x, size.y);
            }
            // Using the smaller side keeps the width the same in both orientations. For example, a
            // 1080x2340 display gives a 1080 px wide popup either way.
            popupWindow.mWidth = displayInfo.mMinSide;
            popupWindow.mHeight = -2;
        }
        popupWindow.mOnInflaterListener = this;
        popupWindow.mOnShowListener = this;
        popupWindow.mOnTouchOutsideListener = null;
        // The dismiss listener is a Storage instance built with this controller and 27.
        popupWindow.mOnDismissListener = new Storage(this, 27);

        this.mPopupWindow = popupWindow;
        // A popup shown while the activity window lacks focus would not get its keyboard or focus
        // handling right, so showing is delayed until onActivityWindowFocusChanged.
        if (this.mActivity.hasWindowFocus()) {
            if (this.mIsLandscape) {
                this.mPopupWindow.showAtCenter();
            } else {
                this.mPopupWindow.showAtLocation(80, 0, 0);
            }
        } else {
            this.mPendingPopupWindow = this.mPopupWindow;
        }
        // Registration lets onActivityStop close the dialog and lets focus changes show a pending
        // popup. closeDialog removes it.
        this.mCallbackDispatcher.addListener(this);
    }

    /**
     * Puts the dialog into the verifying state before the input goes to the callback. Disabling
     * the button and the field stops a second submission while the throbber replaces the button
     * text. onError undoes each of these changes.
     */
    public final void waitForVerification() {
        JvmNetwork jvmNetwork = this.mViewProvider;
        if (jvmNetwork == null) {
            return;
        }
        ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_action_button, (View) jvmNetwork.httpUrlConnectionTweaker).setEnabled(false);
        this.mViewProvider.getEditView().setEnabled(false);
        ((RelativeLayout) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_edit_layout, (View) this.mViewProvider.httpUrlConnectionTweaker)).setBackground(this.mActivity.getDrawable(R.drawable.bro_unmask_card_with_cvc_dialog_standard_border));
        ((TextView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_action_button_text, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.GONE);
        ((ImageView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_throbber, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.VISIBLE);
    }

    /**
     * Returns the dialog to an editable state after a failed attempt. It clears the entered text,
     * re-enables input, switches to the error border and shows the message under the field. It
     * then refocuses the field so the user can retype at once.
     */
    public final void onError(String message) {
        JvmNetwork jvmNetwork = this.mViewProvider;
        if (jvmNetwork == null) {
            return;
        }

        jvmNetwork.getEditView().setText("");
        this.mViewProvider.getEditView().setEnabled(true);
        ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_action_button, (View) this.mViewProvider.httpUrlConnectionTweaker).setEnabled(true);
        ((RelativeLayout) ViewUtils.findViewById(
                R.id.bro_unmask_card_with_cvc_dialog_edit_layout,
                (View) this.mViewProvider.httpUrlConnectionTweaker)
        ).setBackground(
                this.mActivity.getDrawable(R.drawable.bro_unmask_card_with_cvc_dialog_error_border)
        );
        ((TextView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_action_button_text, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.VISIBLE);
        ((ImageView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_throbber, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.GONE);
        ((TextView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_error_message, (View) this.mViewProvider.httpUrlConnectionTweaker)).setText(message);
        ((TextView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_error_message, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.VISIBLE);
        focusEditAndShowKeyboard();
    }

    /**
     * Does nothing unless the popup exists and its layout has been inflated, so a repeated call
     * after a close is a no-op. The callback is notified before its reference is cleared.
     */
    public final void closeDialog(boolean resultSuccess, boolean resetCardSaver) {
        if (this.mPopupWindow == null || this.mViewProvider == null) {
            return;
        }
        if (this.mCardUnmaskCallback != null) {
            this.mCardUnmaskCallback.onUnmaskDismissed(resultSuccess);
        }
        this.mCallbackDispatcher.removeListener(this);
        BrowserKeyboardController browserKeyboardController = (BrowserKeyboardController) this.mBrowserKeyboardController.get();
        View editView = this.mViewProvider.getEditView();
        // The keyboard is hidden with the edit view's window token before the popup is dismissed
        // and the holder is dropped, while that token is still available.
        browserKeyboardController.hideKeyboard(editView.getWindowToken());
        this.mPopupWindow.dismiss(false);
        this.mPopupWindow = null;
        this.mPendingPopupWindow = null;
        this.mCardUnmaskCallback = null;
        this.mViewProvider = null;
        // Resetting clears the saved guid, the error flag and the in-progress flag, then notifies
        // observers. This means a later dialog's onViewInflated does not show a stale
        // unknown-error message.
        if (resetCardSaver) {
            CardSaveToTrustHelper cardSaveToTrustHelper = (CardSaveToTrustHelper) this.mCardSaveToTrustHelper.get();
            cardSaveToTrustHelper.lastGuid = null;
            cardSaveToTrustHelper.hasSavingError = false;
            cardSaveToTrustHelper.isSavingInProgress = false;
            cardSaveToTrustHelper.notifyObservers();
        }
        this.mCardType = 0;
    }

    @Override
    public final void onShow() {
        // In landscape the field is not focused on show, so the keyboard does not cover the
        // centered dialog until the user taps it.
        if (!this.mIsLandscape) {
            focusEditAndShowKeyboard();
        }
    }

    public final void focusEditAndShowKeyboard() {
        JvmNetwork jvmNetwork = this.mViewProvider;
        // The keyboard is requested only when focus was actually taken and the controller's
        // configuration keyboard value is at most 1. It is posted 100 ms later on the edit view
        // rather than shown synchronously.
        if (jvmNetwork != null && jvmNetwork.getEditView().requestFocus() && ((BrowserKeyboardController) this.mBrowserKeyboardController.get()).mConfiguration.keyboard <= 1) {
            this.mViewProvider.getEditView().postDelayed(new CvcUnmaskDialogController$ShowKeyboardRunnable(this), 100);
        }
    }

    @Override
    public final void onViewInflated(View inflatedView) {
        // The holder is created here, so everything guarded by mViewProvider becomes usable only
        // after inflation.
        JvmNetwork jvmNetwork = new JvmNetwork();
        jvmNetwork.httpUrlConnectionTweaker = inflatedView;
        this.mViewProvider = jvmNetwork;
        boolean yaPayNoBrandingEnabled = Features.YA_PAY_NO_BRANDING.isEnabled();

        // The throbber animation starts now; waitForVerification and onError only toggle its
        // visibility.
        AnimatedVectorDrawableCompat throbberDrawable = AnimatedVectorDrawableCompat.create(this.mActivity, R.drawable.bro_unmask_card_with_cvc_dialog_throbber);
        ((ImageView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_throbber, (View) this.mViewProvider.httpUrlConnectionTweaker)).setImageDrawable(throbberDrawable);
        throbberDrawable.start();

        // Card types 1 and 2 get the code-dialog title, landscape title and hint, and every other
        // type gets the cvv variants. onFocusChange restores the same hint strings.
        if (this.mCardType == 1 || this.mCardType == 2) {
            this.mViewProvider.configureDialogTexts(this.mActivity, this.mDialogTitle, R.string.bro_unlock_card_with_card_dialog_title, R.string.bro_unlock_card_with_code_dialog_landscape_title, R.string.bro_unlock_card_with_code_dialog_edit_hint, this.mIsLandscape);
        } else {
            this.mViewProvider.configureDialogTexts(this.mActivity, this.mDialogTitle, R.string.bro_unlock_card_with_cvv_dialog_title, R.string.bro_unlock_card_with_cvv_dialog_landscape_title, R.string.bro_unlock_card_with_cvv_dialog_edit_hint, this.mIsLandscape);
        }
        if (yaPayNoBrandingEnabled) {
            ((AppCompatImageView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_pay_branding, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_pay_branding, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_pay_branding, (View) this.mViewProvider.httpUrlConnectionTweaker)).setImageResource(R.drawable.bro_yandex_pay_red);
        }

        Config.isBrowser();
        // The description depends only on whether the request came from settings.
        int descriptionStringRes =
                this.mIsFromSettings
                        ? R.string.bro_unlock_card_with_cvv_dialog_description_for_settings
                        : R.string.bro_unlock_card_with_cvv_dialog_description_for_searchapp;
        ((TextView)ViewUtils.findViewById(
                R.id.bro_unmask_card_with_cvc_dialog_description,
                (View) this.mViewProvider.httpUrlConnectionTweaker)
        ).setText(this.mActivity.getString(descriptionStringRes));

        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
            FrameLayoutMaxWidth mainLayout = (FrameLayoutMaxWidth) ViewUtils.findViewById(
                    R.id.bro_unmask_card_with_cvc_dialog_main_layout,
                    (View) this.mViewProvider.httpUrlConnectionTweaker);
            mainLayout.setMaxWidth(this.mActivity.getResources().getDimensionPixelSize(R.dimen.bro_cardman_popup_max_width));
        }

        // Input is capped at the expected length. For example, with 3, a fourth typed or pasted
        // character is cut off by the filter.
        this.mViewProvider.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.mExpectedCvcLength)});
        this.mViewProvider.getEditView().setOnFocusChangeListener(this);
        this.mViewProvider.getEditView().setOnEditorActionListener(this);

        EditTextUtilsKt.addPastePopupMenu(this.mViewProvider.getEditView(), new TabModelFunction(14));

        ((Button) ViewUtils.findViewById(
                R.id.bro_unmask_card_with_cvc_dialog_cancel_button,
                (View) this.mViewProvider.httpUrlConnectionTweaker)
        ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling reports failure and resets the trust helper state.
                CvcUnmaskDialogController.this.closeDialog(false, true);
            }
        });

        ViewUtils.findViewById(
                R.id.bro_unmask_card_with_cvc_dialog_action_button,
                (View) this.mViewProvider.httpUrlConnectionTweaker
        ).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a callback, a tap does nothing. An invalid value shows the invalid-input
                // error and clears the field, while a valid one enters the verifying state before
                // it is passed on.
                if (CvcUnmaskDialogController.this.mCardUnmaskCallback != null) {
                    if (!CvcUnmaskDialogController.this.mCardUnmaskCallback.isValidInput(CvcUnmaskDialogController.this.mViewProvider.getEditView().getText().toString())) {
                        CvcUnmaskDialogController.this.onError(CvcUnmaskDialogController.this.mActivity.getString(R.string.bro_trust_cvv_invalid_input_error));
                        return;
                    }
                    CvcUnmaskDialogController.this.waitForVerification();
                    CvcUnmaskDialogController.this.mCardUnmaskCallback.onUserInput(CvcUnmaskDialogController.this.mViewProvider.getEditView().getText().toString());
                }
            }
        });

        CardSaveToTrustHelper cardSaveToTrustHelper = (CardSaveToTrustHelper) this.mCardSaveToTrustHelper.get();
        // A saving error left in the helper from a previous attempt is shown as an unknown error
        // as soon as the dialog appears.
        if (cardSaveToTrustHelper.hasSavingError) {
            onError(this.mActivity.getString(R.string.bro_trust_cvv_unknown_error));
        }
    }

    @Override
    public final void onActivityStart() {
    }

    @Override
    public final void onActivityStop() {
        // Leaving the activity dismisses the dialog as a failed unmask.
        closeDialog(false, true);
    }

    @Override
    public final void onActivityWindowFocusChanged(boolean containWindowFocus) {
        PopupWindow pendingPopupWindow;
        // Only a gain of focus shows the pending popup, with the same placement rule as
        // showDialog. Clearing the field afterwards means it is shown at most once.
        if (containWindowFocus && (pendingPopupWindow = this.mPendingPopupWindow) != null) {
            if (this.mIsLandscape) {
                pendingPopupWindow.showAtCenter();
            } else {
                pendingPopupWindow.showAtLocation(80, 0, 0);
            }
            this.mPendingPopupWindow = null;
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        JvmNetwork jvmNetwork = this.mViewProvider;
        if (jvmNetwork != null && v == jvmNetwork.getEditView()) {
            // While focused, the inline hint is replaced by a separate hint label. When focus
            // leaves, the label is hidden and the inline hint is restored for the card type.
            if (hasFocus) {
                ((TextView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_edit_hint, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.VISIBLE);
                this.mViewProvider.getEditView().setHint((CharSequence) null);
                return;
            }

            ((TextView) ViewUtils.findViewById(R.id.bro_unmask_card_with_cvc_dialog_edit_hint, (View) this.mViewProvider.httpUrlConnectionTweaker)).setVisibility(View.GONE);
            if (this.mCardType == 1 || this.mCardType == 2) {
                this.mViewProvider.getEditView().setHint(R.string.bro_unlock_card_with_code_dialog_edit_hint);
            } else {
                this.mViewProvider.getEditView().setHint(R.string.bro_unlock_card_with_cvv_dialog_edit_hint);
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        JvmNetwork jvmNetwork = this.mViewProvider;
        // Other views and other action ids return false, so the default editor handling still
        // applies to them.
        if (jvmNetwork == null || v != jvmNetwork.getEditView() || actionId != 6) {
            return false;
        }

        BrowserKeyboardController browserKeyboardController = (BrowserKeyboardController) this.mBrowserKeyboardController.get();
        View editView = this.mViewProvider.getEditView();
        // The keyboard is hidden for every handled action, even when the input then turns out to
        // be invalid.
        browserKeyboardController.hideKeyboard(editView.getWindowToken());

        String input = this.mViewProvider.getEditView().getText().toString();
        // Validation and submission follow the same steps as the action button's click handler.
        if (this.mCardUnmaskCallback != null) {
            if (!this.mCardUnmaskCallback.isValidInput(input)) {
                onError(this.mActivity.getString(R.string.bro_trust_cvv_invalid_input_error));
            } else {
                waitForVerification();
                this.mCardUnmaskCallback.onUserInput(input);
            }
        }
        // The action is consumed even when there is no callback and nothing is submitted.
        return true;
    }
}
