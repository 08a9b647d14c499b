/*
 * Connects the card saver delegate's events to the cardman popups, the CVC unmask dialog, the
 * portal login flow and the cardman report events. Each show, unmask, dismiss-dialog and
 * authorization event first replaces the pending callback through obtainSaveCardCallback or
 * obtainCardUnmaskCallback. Replacing marks the previous callback done or cancelled and builds a
 * new one for the coordinator's current WebContents. When that WebContents is null or destroyed
 * (or, for unmasking, TRUST_CARDS_AUTOFILL is off), no callback is built and the event does
 * nothing beyond ending the old callback. The result-reporting methods and onSavingFinished touch
 * neither callback slot. The coordinator's bindWebContents also clears a slot whose callback
 * belongs to other contents.
 */
package com.yandex.browser.passman.cardman;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.TorchControl$$ExternalSyntheticLambda0;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController;
import com.yandex.browser.passman.cardman.popup.CardSaveInProgressViewController;
import com.yandex.browser.passman.cardman.popup.CardSaveInProgressViewProvider;
import com.yandex.browser.passman.cardman.popup.CardSavedResultViewProvider;
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserFailureViewController;
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexFailureViewController;
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexSuccessViewController;
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexSuccessViewController$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewController;
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewController;
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewController$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewProvider;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;

import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.browser.turboapps.api.user.UserBackendFactory;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yatagan.Optional$Consumer;
import com.yandex.yazeka.R;

import java.util.HashMap;

import javax.inject.Provider;

import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.content_public.browser.WebContents;

public final class CardmanSaveCardCoordinator$CardSaverDelegateObserver implements CardmanCardSaverDelegate.Observer {
    /**
     * Holds at most one pending CancellableSaveCardCallback, or Optional.Empty when there is none.
     * Only obtainSaveCardCallback sets it here; the coordinator also clears it when it binds
     * different contents.
     */
    public Optional mSaveCardCallback;
    /**
     * Same single-slot rule as mSaveCardCallback, for CancellableCardUnmaskCallback. Ending one
     * sets mIsCancelled, while ending a save callback sets mIsDone.
     */
    public Optional mCardUnmaskCallback;
    public final CardmanSaveCardCoordinator coordinator;

    public CardmanSaveCardCoordinator$CardSaverDelegateObserver(CardmanSaveCardCoordinator coordinator) {
        this.coordinator = coordinator;

        // Both slots start as the shared empty Optional, so the first obtain call has no previous
        // callback to end.
        Optional optional = Optional.Empty;

        mSaveCardCallback = optional;
        mCardUnmaskCallback = optional;
    }

    /**
     * Ends the current unmask callback and returns a fresh one bound to the coordinator's
     * WebContents, or Optional.Empty. Every unmask-related event calls this first, so at most one
     * unmask callback is live at a time. Example: two onShowCvcDialog calls in a row leave the
     * first dialog's callback with mIsCancelled set, and only the second one active.
     */
    public final Optional obtainCardUnmaskCallback() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object value = mCardUnmaskCallback.value;
        if (value != null) {
            ((CancellableCardUnmaskCallback) value).mIsCancelled = true;
        }

        // The slot is emptied before the checks below, so a failed check never leaves the
        // already-cancelled callback in place.
        mCardUnmaskCallback = Optional.Empty;

        WebContents webContents = coordinator.mWebContents;
        // All three conditions must hold. A destroyed WebContents, a null one (as after
        // unbindWebContents), or the feature being off all return the empty Optional.
        if (webContents != null && !webContents.isDestroyed() && Features.TRUST_CARDS_AUTOFILL.isEnabled()) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = new CancellableCardUnmaskCallback(webContents);
            observer.mCardUnmaskCallback = new Optional(cancellableCardUnmaskCallback);
        }

        return observer.mCardUnmaskCallback;
    }

    /**
     * Works like obtainCardUnmaskCallback, but the old callback is ended through mIsDone and no
     * feature flag is checked. Only a live, non-destroyed WebContents is needed for the new
     * callback.
     */
    public final Optional obtainSaveCardCallback() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object value = observer.mSaveCardCallback.value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).mIsDone = true;
        }
        observer.mSaveCardCallback = Optional.Empty;

        WebContents webContents = coordinator.mWebContents;
        if (webContents != null && !webContents.isDestroyed()) {
            CancellableSaveCardCallback cancellableSaveCardCallback = new CancellableSaveCardCallback(webContents);
            observer.mSaveCardCallback = new Optional(cancellableSaveCardCallback);
        }

        return observer.mSaveCardCallback;
    }

    /**
     * Starts the portal login flow under the source "browser_android_login_card" and sends its
     * outcome to a freshly made save callback. Without a live WebContents no callback exists, and
     * login is not started.
     */
    public final void onCheckOrRequestAuthorization() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainSaveCardCallback().value;

        if (callback != null) {
            final CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) callback;
            PortalLoginFlowController portalLoginFlowController = (PortalLoginFlowController) observer.coordinator.mPortalLoginController.get();
            PortalLoginFlowController.LoginParams loginParams = new PortalLoginFlowController.LoginParams("browser_android_login_card");

            final CardmanSaveCardCoordinator coordinator = observer.coordinator;
            // The anonymous callback captures this particular save callback. If another event
            // replaces the slot before login finishes, the result still goes to this now-done
            // instance.
            loginParams.setLoginCallback(new PortalLoginFlowController.LoginCallback() {
                @Override // com.yandex.browser.portal.auth.api.login.PortalLoginFlowController.LoginCallback
                public final void onAmInterfaceShown() {
                    ((CardmanReportManager) coordinator.mCardmanReportManager.get()).getClass();

                    // Logs an event to the "main" reporter each time the account manager interface
                    // appears during this login.
                    ReportManager.getReporter("main").logEvent("cardman account manager show");
                }

                @Override // com.yandex.browser.portal.auth.api.login.PortalLoginFlowController.LoginCallback
                public final void onBaseTldAuthorizationResult(int result, AccountUid accountUid) {
                    // Login result 1 maps to 1, 3 maps to 2, anything else to 0.
                    int status;
                    // Trace: result 1 takes the else branch and gives 1. Result 3 sets 2 and skips
                    // the inner test. Result 5 sets 2, then the inner test overwrites it with 0.
                    if (result != 1) {
                        status = 2;
                        if (result != 3) {
                            status = 0;
                        }
                    } else {
                        status = 1;
                    }
                    cancellableSaveCardCallback.onAuthorizationResult(status);
                }
            });
            ((PortalLoginFlowControllerImpl) portalLoginFlowController).startLogin(loginParams);
        }
    }

    /**
     * Dismissal also goes through obtainCardUnmaskCallback, so the old callback is cancelled. The
     * new one is given to the dialog controller before closeDialog(false, true) runs.
     */
    public final void onDismissUnmaskDialog() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainCardUnmaskCallback().value;
        if (callback != null) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = (CancellableCardUnmaskCallback) callback;
            // The controller is read from the coordinator's Optional field only after a callback
            // exists, that is, when WebContents is live and the feature is on.
            CvcUnmaskDialogController controller = (CvcUnmaskDialogController) observer.coordinator.mCvcUnmaskDialogController.get();
            controller.mCardUnmaskCallback = cancellableCardUnmaskCallback;
            controller.closeDialog(false, true);
        }
    }

    /**
     * Forwards the unmask result string to the dialog controller together with a freshly made
     * unmask callback. With no callback, the result is dropped.
     */
    public final void onGotUnmaskResult(String result) {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainCardUnmaskCallback().value;
        if (callback != null) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = (CancellableCardUnmaskCallback) callback;
            ((CvcUnmaskDialogController) observer.coordinator.mCvcUnmaskDialogController.get()).onGotUnmaskResult(result, cancellableCardUnmaskCallback);
        }
    }

    /**
     * Sends first argument 0 to reportCardSaveResult. onSaveToYandexResult is identical except
     * that it passes 1.
     */
    public final void onSaveToBrowserResult(int result) {
        CardmanReportManager cardmanReportManager = (CardmanReportManager) coordinator.mCardmanReportManager.get();
        cardmanReportManager.getClass();
        CardmanReportManager.reportCardSaveResult(0, result);
    }

    public final void onSaveToYandexResult(int result) {
        CardmanReportManager cardmanReportManager = (CardmanReportManager) coordinator.mCardmanReportManager.get();
        cardmanReportManager.getClass();
        CardmanReportManager.reportCardSaveResult(1, result);
    }

    /**
     * Dismisses the base popup with code 4 only while it is showing or pending, so a call with
     * nothing on screen does nothing. No callback is obtained or ended here.
     */
    public final void onSavingFinished() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;
        CardmanSaveCardCoordinator coordinator = observer.coordinator;
        PopupViewController popupViewController = coordinator.mCardmanBasePopupController.getViewControllerLazy();
        if (popupViewController.isShowingOrPending()) {
            popupViewController.dismissAndNotify(4);
        }
    }

    /**
     * Shows the CVC dialog for the given card index and storage type using a new unmask callback.
     * The dialog is not shown when obtainCardUnmaskCallback returns empty.
     */
    public final void onShowCvcDialog(int cardIndex, int cardStorageType, String cvcUrl) {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainCardUnmaskCallback().value;
        if (callback != null) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = (CancellableCardUnmaskCallback) callback;
            ((CvcUnmaskDialogController) observer.coordinator.mCvcUnmaskDialogController.get()).showDialog(cvcUrl, cardIndex, cancellableCardUnmaskCallback, false, cardStorageType);
        }
    }

    /**
     * Uses the same popup as the opt-out variant below. The only difference is the last argument:
     * 0 here, 1 there.
     */
    public final void onShowSaveCardToBrowserBubble(PersonalDataManager.CreditCard creditCard) {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainSaveCardCallback().value;
        if (callback != null) {
            CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) callback;
            ((SaveCardToBrowserViewController) observer.coordinator.mSaveCardToBrowserController.get()).showPopup(creditCard, cancellableSaveCardCallback, 0);
        }
    }

    public final void onShowSaveCardToBrowserOptoutBubble(PersonalDataManager.CreditCard creditCard) {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainSaveCardCallback().value;
        if (callback != null) {
            CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) callback;
            ((SaveCardToBrowserViewController) observer.coordinator.mSaveCardToBrowserController.get()).showPopup(creditCard, cancellableSaveCardCallback, 1);
        }
    }

    /**
     * Sets up the save-to-Yandex popup's views inline and then shows it. The consumer runs only
     * when a new save callback could be made. The controller receives that callback before any
     * listener is attached.
     */
    public final void onShowSaveCardToYandexBubble() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        final CardmanSaveCardCoordinator coordinator = observer.coordinator;
        observer.obtainSaveCardCallback().ifPresent(new Optional$Consumer() {
            @Override // com.yandex.yatagan.Optional$Consumer
            public final void accept(Object o) {
                CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) o;
                SaveCardToYandexViewController controller = (SaveCardToYandexViewController) coordinator.mSaveCardToYandexController.get();
                controller.mSaveCardCallback = cancellableSaveCardCallback;

                // With HIDE_CARD_SAVED_CLOSE_VIEW on, the close button is hidden and gets no
                // listener. Otherwise it stays visible and receives listener variant 0.
                boolean featureEnabled = Features.HIDE_CARD_SAVED_CLOSE_VIEW.isEnabled();
                Provider saveCardToYandexViewProvider = controller.mViewProvider;
                if (featureEnabled) {
                    SaveCardToYandexViewProvider viewProvider = (SaveCardToYandexViewProvider) saveCardToYandexViewProvider.get();
                    ViewUtils.findViewById(R.id.popup_close_button, viewProvider.getView())
                            .setVisibility(View.GONE);
                } else {

                    SaveCardToYandexViewController$$ExternalSyntheticLambda0 closeClickListener =
                            new SaveCardToYandexViewController$$ExternalSyntheticLambda0(controller, 0);

                    ViewUtils.findViewById(R.id.popup_close_button, ((SaveCardToYandexViewProvider) saveCardToYandexViewProvider.get()).getView())
                            .setOnClickListener(closeClickListener);
                }

                // A non-null account selects both the signed-in title and the signed-in apply
                // text. A null account selects both no-auth texts.
                PortalAccountInfo accountInfo = controller.mPortalAccountProvider.getAccountInfo();
                TextView textView = (TextView) ViewUtils.findViewById(R.id.bro_cardman_save_card_to_yandex_popup_title, ((SaveCardToYandexViewProvider) saveCardToYandexViewProvider.get()).getView());
                if (accountInfo != null) {
                    String formattedText = controller.mContext.getString(R.string.bro_cardman_save_card_to_yandex_auth_text, accountInfo.getDisplayName());

                    SpannableString styledText = new SpannableString(formattedText);

                    // Only the first letter of the account name is highlighted.
                    int startIndex = formattedText.indexOf(accountInfo.getDisplayName());
                    // Example: if the display name begins at index 12 of the formatted text, the
                    // span covers index 12 only, so one character is colored.
                    int endIndex = startIndex + 1;
                    // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span start take the
                    // color, while text inserted at its end does not.
                    styledText.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(controller.mContext, R.color.bro_cardman_account_name_start)),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    textView.setText(styledText);
                } else {
                    textView.setText(R.string.bro_cardman_save_card_to_yandex_no_auth_text);
                }

                // Removes any line cap on the title when the foldable layout feature is on. With
                // the feature off, the layout's own limit stays.
                if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
                    textView.setMaxLines(Integer.MAX_VALUE);
                }

                Button applyButton = (Button) ViewUtils.findViewById(R.id.bro_cardman_save_card_to_yandex_apply_button, ((SaveCardToYandexViewProvider) saveCardToYandexViewProvider.get()).getView());

                int applyTextResId = accountInfo != null
                        ? R.string.bro_cardman_save_card_to_yandex_signed_in_apply_button
                        : R.string.bro_cardman_save_card_to_yandex_no_auth_apply_button;

                applyButton.setText(applyTextResId);
                // The apply and cancel buttons get listener variants 1 and 2 of the same
                // controller. Both are reassigned on every show.
                applyButton.setOnClickListener(new SaveCardToYandexViewController$$ExternalSyntheticLambda0(controller, 1));

                View cancelButton = ViewUtils.findViewById(R.id.cardman_save_card_to_yandex_popup_cancel_button, ((SaveCardToYandexViewProvider) saveCardToYandexViewProvider.get()).getView());
                SaveCardToYandexViewController$$ExternalSyntheticLambda0 cancelClickListener =
                        new SaveCardToYandexViewController$$ExternalSyntheticLambda0(controller, 2);

                cancelButton.setOnClickListener(cancelClickListener);

                controller.mCardmanBasePopupController.showPopup(controller);
            }
        });
    }

    /**
     * A cardStorageType of 0 selects the save-failure text; any other value selects the undo-save
     * failure text.
     */
    public final void onShowSavingToBrowserFailureBubble(int cardStorageType) {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainSaveCardCallback().value;
        if (callback != null) {
            CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) callback;
            CardSavedToBrowserFailureViewController controller = (CardSavedToBrowserFailureViewController) observer.coordinator.mCardSavedToBrowserFailureController.get();
            controller.mSaveCardCallback = cancellableSaveCardCallback;

            // The failure view initializer receives a dismiss callback and the chosen message
            // before the popup is shown.
            UserBackendFactory initializer = controller.mCardSavedFailureViewInitializer;
            WebViewLambda5 dismissCallback = new WebViewLambda5(controller, 23);
            Context context = controller.mContext;

            String message = cardStorageType == 0
                    ? context.getString(R.string.bro_cardman_card_saved_to_browser_failure_text)
                    : context.getString(R.string.bro_cardman_undo_card_save_to_browser_failure_text);

            initializer.initViews(dismissCallback, message);

            controller.mCardmanBasePopupController.showPopup(controller);
        }
    }

    /**
     * Hands this observer, the card index and the flag to a consumer. That consumer runs only when
     * obtainSaveCardCallback returns a callback.
     */
    public final void onShowSavingToBrowserSuccessBubble(int cardIndex, boolean success) {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        observer.obtainSaveCardCallback().ifPresent(new TorchControl$$ExternalSyntheticLambda0(
                observer,
                cardIndex,
                success
        ));
    }

    /**
     * Same flow as the browser failure bubble, with a single fixed message and dismiss variant 24
     * in place of 23.
     */
    public final void onShowSavingToYandexFailureBubble() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        Object callback = observer.obtainSaveCardCallback().value;
        if (callback != null) {
            CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) callback;
            CardSavedToYandexFailureViewController controller = (CardSavedToYandexFailureViewController) observer.coordinator.mCardSavedToYandexFailureController.get();
            controller.mSaveCardCallback = cancellableSaveCardCallback;

            UserBackendFactory initializer = controller.mCardSavedFailureViewInitializer;

            WebViewLambda5 dismissCallback = new WebViewLambda5(controller, 24);
            String message = controller.mContext.getString(R.string.bro_cardman_card_saved_to_yandex_failure_text);
            initializer.initViews(dismissCallback, message);

            controller.mCardmanBasePopupController.showPopup(controller);
        }
    }

    /**
     * Shows the in-progress popup with a new save callback. Its views are filled in only while
     * isViewPrepared reports false.
     */
    public final void onShowSavingToYandexInProgressBubble() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        final CardmanSaveCardCoordinator coordinator = observer.coordinator;
        Optional$Consumer consumer = new Optional$Consumer() {
            @Override // com.yandex.yatagan.Optional$Consumer
            public final void accept(Object o) {
                CancellableSaveCardCallback cancellableSaveCardCallback = (CancellableSaveCardCallback) o;
                CardSaveInProgressViewController controller = (CardSaveInProgressViewController) coordinator.mCardSaveInProgressController.get();
                controller.mSaveCardCallback = cancellableSaveCardCallback;

                Provider viewProvider = controller.mViewProvider;
                // Once the view is prepared, later calls skip this block: they only swap the
                // callback and show the popup again, and the throbber is not restarted here.
                if (!((CardSaveInProgressViewProvider) viewProvider.get()).isViewPrepared()) {
                    CardSaveInProgressViewProvider viewInstance = (CardSaveInProgressViewProvider) viewProvider.get();
                    ViewUtils.findViewById(R.id.popup_close_button, viewInstance.getView())
                            .setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(controller, 7));

                    Context activity = controller.mActivity;
                    String text = activity.getString(R.string.bro_cardman_card_save_in_progress_text);

                    TextView title = (TextView) ViewUtils.findViewById(R.id.bro_cardman_card_save_in_progress_popup_title, ((CardSaveInProgressViewProvider) viewProvider.get()).getView());
                    title.setText(text);

                    ImageView icon = (ImageView) ViewUtils.findViewById(R.id.bro_cardman_card_save_in_progress_popup_icon, ((CardSaveInProgressViewProvider) viewProvider.get()).getView());
                    AnimatedVectorDrawableCompat vectorDrawable =
                            AnimatedVectorDrawableCompat.create(activity, R.drawable.bro_cardman_card_save_in_progress_throbber);

                    icon.setImageDrawable(vectorDrawable);
                    // The same in-progress text is used for the title and the icon's content
                    // description.
                    icon.setContentDescription(text);

                    // The animation starts after the drawable is attached to the icon.
                    vectorDrawable.start();
                }

                controller.mCardmanBasePopupController.showPopup(controller);
            }
        };

        // The consumer is built before the slot is replaced. It still receives the new callback,
        // because ifPresent runs it after obtainSaveCardCallback returns.
        observer.obtainSaveCardCallback().ifPresent(consumer);
    }

    /**
     * Fills in the shared result view for the Yandex success case and shows it with a new save
     * callback. Close and result buttons get variants 0 and 1 of that controller's listener.
     */
    public final void onShowSavingToYandexSuccessBubble() {
        CardmanSaveCardCoordinator$CardSaverDelegateObserver observer = this;

        final CardmanSaveCardCoordinator coordinator = observer.coordinator;

        Optional$Consumer action = new Optional$Consumer() {
            @Override
            public final void accept(Object o) {
                CancellableSaveCardCallback cancellableCallback = (CancellableSaveCardCallback) o;

                CardSavedToYandexSuccessViewController successController =
                        (CardSavedToYandexSuccessViewController) coordinator.mCardSavedToYandexSuccessController.get();
                successController.mSaveCardCallback = cancellableCallback;

                Provider saveCardSuccessProvider = successController.mViewProvider;

                CardSavedResultViewProvider providerInstance = (CardSavedResultViewProvider) saveCardSuccessProvider.get();
                View closeButton = ViewUtils.findViewById(R.id.popup_close_button, providerInstance.getView());
                closeButton.setOnClickListener(new CardSavedToYandexSuccessViewController$$ExternalSyntheticLambda0(successController, 0));

                Button resultButton = (Button) ViewUtils.findViewById(R.id.bro_cardman_saved_card_result_button, ((CardSavedResultViewProvider) saveCardSuccessProvider.get()).getView());
                resultButton.setText(R.string.bro_cardman_card_saved_successful_button_text);
                resultButton.setOnClickListener(new CardSavedToYandexSuccessViewController$$ExternalSyntheticLambda0(successController, 1));

                PortalAccountInfo accountInfo = successController.mPortalAccountProvider.getAccountInfo();
                // Without an account, the name is the empty string. The text is still formatted
                // with it, and the span step below is skipped.
                String authorizedUserName = accountInfo != null ? accountInfo.getDisplayName() : "";

                String formattedText = successController.mContext.getString(
                        R.string.bro_cardman_card_saved_to_yandex_successful_text,
                        authorizedUserName
                );

                CharSequence resultText;
                // A span is added only for a non-empty name. This also keeps indexOf from matching
                // the empty string at position 0.
                if (!TextUtils.isEmpty(authorizedUserName)) {
                    SpannableString spannableString = new SpannableString(formattedText);
                    int color = ContextCompat.getColor(successController.mContext, R.color.bro_cardman_account_name_start);
                    // Only the first letter of the account name is highlighted.
                    int indexOf = formattedText.indexOf(authorizedUserName);
                    int endIndex = indexOf + 1;
                    // 17 is the value of Spanned.SPAN_INCLUSIVE_EXCLUSIVE, the same flag the
                    // save-to-Yandex title uses.
                    spannableString.setSpan(new ForegroundColorSpan(color), indexOf, endIndex, 17);
                    resultText = spannableString;
                } else {
                    resultText = formattedText;
                }

                TextView titleTextView = (TextView) ViewUtils.findViewById(
                        R.id.bro_cardman_saved_card_result_popup_title,
                        ((CardSavedResultViewProvider) saveCardSuccessProvider.get()).getView()
                );
                titleTextView.setText(resultText);

                if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
                    titleTextView.setMaxLines(Integer.MAX_VALUE);
                }

                ImageView successIcon = (ImageView) ViewUtils.findViewById(
                        R.id.bro_cardman_saved_card_result_popup_icon,
                        ((CardSavedResultViewProvider) saveCardSuccessProvider.get()).getView()
                );
                successIcon.setImageResource(R.drawable.bro_cardman_card_saved_success_icon);
                // The icon's content description is the same text as the title, with or without
                // the colored span.
                successIcon.setContentDescription(resultText);

                successController.mCardmanBasePopupController.showPopup(successController);
            }
        };

        observer.obtainSaveCardCallback().ifPresent(action);
    }

    /**
     * Logs an undo event with a fixed "browser" storage type. No callback slot is touched.
     */
    public final void onUndoSaveToBrowserResult(int result) {
        CardmanReportManager cardmanReportManager = (CardmanReportManager) coordinator.mCardmanReportManager.get();
        cardmanReportManager.getClass();

        HashMap hashMap = new HashMap();
        hashMap.put("storage type", "browser");
        // Result 0 maps to "fail", 1 to "bad user input", 2 to "success", and anything else to the
        // empty string. Trace for 2: the first two tests are true, and the third is false, so
        // "success" is chosen.
        String resultName = result != 0 ? result != 1 ? result != 2 ? "" : "success" : "bad user input" : "fail";
        hashMap.put("result", resultName);

        ReportManager.getReporter("main").logEvent("cardman undo card save", hashMap);
    }
}
