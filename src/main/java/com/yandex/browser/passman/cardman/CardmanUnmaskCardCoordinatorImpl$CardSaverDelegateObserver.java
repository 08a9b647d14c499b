/*
 * Routes card-saver delegate events to the CVC dialog and to save-card callbacks. Each event first
 * obtains a fresh callback object bound to the coordinator's WebContents. Obtaining a callback
 * flags the previous one of the same kind as cancelled or done, so at most one unflagged callback
 * of each kind exists. CVC events go to the coordinator's CvcUnmaskDialogController together with
 * the new unmask callback. Save-card bubble events resolve the new save callback directly.
 */
package com.yandex.browser.passman.cardman;

import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.content_public.browser.WebContents;

public final class CardmanUnmaskCardCoordinatorImpl$CardSaverDelegateObserver implements CardmanCardSaverDelegate.Observer {

    /**
     * Back-reference read on every event: it supplies the WebContents that new callbacks bind to
     * and the CVC dialog controller.
     */
    public final CardmanUnmaskCardCoordinatorImpl mCoordinator;
    /**
     * Slot for the latest unmask callback; replacing it always sets mIsCancelled on the old one
     * first, so only the newest stays unflagged.
     */
    public Optional mCardUnmaskCallback;
    /**
     * Slot for the latest save callback; replacing it always sets mIsDone on the old one first.
     */
    public Optional mSaveCardCallback;

    public CardmanUnmaskCardCoordinatorImpl$CardSaverDelegateObserver(CardmanUnmaskCardCoordinatorImpl coordinatorImpl) {
        mCoordinator = coordinatorImpl;
        // Both slots start empty, so the first obtain call has nothing to invalidate.
        Optional empty = Optional.Empty;
        mCardUnmaskCallback = empty;
        mSaveCardCallback = empty;
    }

    // Cancels the previous callback and issues a fresh one bound to the current WebContents.
    public final Optional obtainCardUnmaskCallback() {
        Object value = mCardUnmaskCallback.value;
        if (value != null) {
            ((CancellableCardUnmaskCallback) value).mIsCancelled = true;
        }
        Optional empty = Optional.Empty;
        mCardUnmaskCallback = empty;
        WebContents webContents = mCoordinator.mWebContents;
        // When the WebContents is already destroyed the slot stays empty, and each caller then
        // drops its event.
        if (!webContents.isDestroyed()) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = new CancellableCardUnmaskCallback(webContents);
            mCardUnmaskCallback = new Optional(cancellableCardUnmaskCallback);
        }
        return mCardUnmaskCallback;
    }

    // Marks the previous callback as done and issues a fresh one bound to the current WebContents.
    public final Optional obtainSaveCardCallback() {
        Object value = mSaveCardCallback.value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).mIsDone = true;
        }
        Optional empty = Optional.Empty;
        mSaveCardCallback = empty;
        WebContents webContents = mCoordinator.mWebContents;
        // A null or destroyed WebContents leaves the slot empty, and the event that asked is
        // dropped.
        if (webContents != null && !webContents.isDestroyed()) {
            CancellableSaveCardCallback cancellableSaveCardCallback = new CancellableSaveCardCallback(webContents);
            mSaveCardCallback = new Optional(cancellableSaveCardCallback);
        }
        return mSaveCardCallback;
    }

    @Override
    public final void onCheckOrRequestAuthorization() {
        // Reports 0 as the authorization result through a fresh save callback; nothing happens if
        // none could be created.
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onAuthorizationResult(0);
        }
    }

    @Override
    public final void onDismissUnmaskDialog() {
        Object value = obtainCardUnmaskCallback().value;
        if (value != null) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = (CancellableCardUnmaskCallback) value;
            CvcUnmaskDialogController cvcUnmaskDialogController = (CvcUnmaskDialogController) mCoordinator.mCvcUnmaskDialogController.get();
            // The controller is handed the fresh callback before closing, replacing whatever
            // callback it held; the one issued earlier was already cancelled by
            // obtainCardUnmaskCallback.
            cvcUnmaskDialogController.mCardUnmaskCallback = cancellableCardUnmaskCallback;
            cvcUnmaskDialogController.closeDialog(false, true);
        }
    }

    @Override
    public final void onGotUnmaskResult(String result) {
        // Each result gets its own fresh callback, which is passed to the dialog controller
        // together with the result string.
        Object value = obtainCardUnmaskCallback().value;
        if (value != null) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = (CancellableCardUnmaskCallback) value;
            ((CvcUnmaskDialogController) mCoordinator.mCvcUnmaskDialogController.get()).onGotUnmaskResult(result, cancellableCardUnmaskCallback);
        }
    }

    /**
     * The save-result events, onSavingFinished and the undo event below are all ignored by this
     * observer.
     */
    @Override
    public final void onSaveToBrowserResult(int result) {
    }

    @Override
    public final void onSaveToYandexResult(int result) {
    }

    @Override
    public final void onSavingFinished() {
    }

    @Override
    public final void onShowCvcDialog(int dialogType, int dialogArg, String message) {
        // Opens the CVC dialog with a new callback; dialogType and dialogArg are passed on
        // unchanged, in the controller's own argument order.
        Object value = obtainCardUnmaskCallback().value;
        if (value != null) {
            CancellableCardUnmaskCallback cancellableCardUnmaskCallback = (CancellableCardUnmaskCallback) value;
            ((CvcUnmaskDialogController) mCoordinator.mCvcUnmaskDialogController.get()).showDialog(message, dialogType, cancellableCardUnmaskCallback, true, dialogArg);
        }
    }

    @Override
    public final void onShowSaveCardToBrowserBubble(PersonalDataManager.CreditCard creditCard) {
        // Every bubble event except the Yandex save bubble resolves its fresh save callback as
        // abandoned.
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onShowSaveCardToBrowserOptoutBubble(PersonalDataManager.CreditCard creditCard) {
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onShowSaveCardToYandexBubble() {
        // The only save event that reports a decision, and it always passes false.
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardDecided(false);
        }
    }

    @Override
    public final void onShowSavingToBrowserFailureBubble(int code) {
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onShowSavingToBrowserSuccessBubble(int code, boolean flag) {
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onShowSavingToYandexFailureBubble() {
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onShowSavingToYandexInProgressBubble() {
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onShowSavingToYandexSuccessBubble() {
        Object value = obtainSaveCardCallback().value;
        if (value != null) {
            ((CancellableSaveCardCallback) value).onSaveCardAbandoned();
        }
    }

    @Override
    public final void onUndoSaveToBrowserResult(int result) {
    }
}
