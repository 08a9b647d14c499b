/*
 * Bridges a native card saver and the Java UI in two directions. Calls from dialogs through the
 * SaveCardCallback and CardUnmaskCallback methods go to native code with the stored handle, and
 * are dropped while that handle is zero. The show and result methods go the other way: each relays
 * to the single Observer if one is set, so events before an observer is attached are lost. create
 * sets the handle, and after onDestroyed no call reaches native code.
 */
package com.yandex.browser.passman.cardman;

import J.N;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardmanCardSaverDelegate implements SaveCardCallback, CardUnmaskCallback {

    /**
     * Receives every UI-facing event; the saving-to-browser bubble methods take a delegateMode
     * that the show methods below set to 0 for a save and 1 for an undo.
     */
    public interface Observer {
        void onCheckOrRequestAuthorization();

        void onDismissUnmaskDialog();

        void onGotUnmaskResult(String pan);

        void onSaveToBrowserResult(int delegateMode);

        void onSaveToYandexResult(int result);

        void onSavingFinished();

        void onShowCvcDialog(int cardDetailsResourceId, int hintResourceId, String cardNumber);

        void onShowSaveCardToBrowserBubble(PersonalDataManager.CreditCard cardToBeSaved);

        void onShowSaveCardToBrowserOptoutBubble(PersonalDataManager.CreditCard cardToBeSaved);

        void onShowSaveCardToYandexBubble();

        void onShowSavingToBrowserFailureBubble(int delegateMode);

        void onShowSavingToBrowserSuccessBubble(int delegateMode, boolean isUndoPossible);

        void onShowSavingToYandexFailureBubble();

        void onShowSavingToYandexInProgressBubble();

        void onShowSavingToYandexSuccessBubble();

        void onUndoSaveToBrowserResult(int result);
    }

    /**
     * Native handle; 0 means there is no native counterpart, and each forwarding method checks it
     * first.
     */
    public long mNativeCardmanCardSaverDelegateAndroid;
    /**
     * Single listener slot; null is allowed and turns every show and result method into a no-op.
     */
    public Observer mObserver;

    /**
     * The implicit constructor leaves the handle at 0, so a delegate built with new forwards
     * nothing to native code; this factory is what sets it.
     */
    public static CardmanCardSaverDelegate create(long nativeCardmanCardSaverDelegateAndroid) {
        CardmanCardSaverDelegate delegate = new CardmanCardSaverDelegate();
        delegate.mNativeCardmanCardSaverDelegateAndroid = nativeCardmanCardSaverDelegateAndroid;
        return delegate;
    }

    /**
     * Builds a CreditCard from flat fields passed through in the same order, so a caller can
     * supply each field separately without constructing the card object.
     */
    public static PersonalDataManager.CreditCard createCreditCard(String guid, String origin, boolean isLocal, String name, String number, String obfuscatedNumber, String month, String year, String basicCardIssuerNetwork, String billingAddressId, String serverId, String nickname, int issuerIconDrawableId, String cardArtUrl, int virtualCardEnrollmentState, String productDescription, String cvc) {
        return new PersonalDataManager.CreditCard(guid, origin, isLocal, name, number, obfuscatedNumber, month, year, basicCardIssuerNetwork, billingAddressId, serverId, nickname, issuerIconDrawableId, cardArtUrl, virtualCardEnrollmentState, productDescription, cvc);
    }

    public void checkOrRequestAuthorization() {
        if (mObserver != null) {
            mObserver.onCheckOrRequestAuthorization();
        }
    }

    public void dismissUnmaskDialog() {
        if (mObserver != null) {
            mObserver.onDismissUnmaskDialog();
        }
    }

    public void finishSaving() {
        if (mObserver != null) {
            mObserver.onSavingFinished();
        }
    }

    @Override
    public boolean isValidInput(String input) {
        // Returns false without validating when the handle is 0, so input counts as invalid once
        // the native side is gone.
        return mNativeCardmanCardSaverDelegateAndroid != 0
                && N.MRSHe2lZ(mNativeCardmanCardSaverDelegateAndroid, this, input);
    }

    @Override
    public void onAuthorizationResult(int result) {
        if (mNativeCardmanCardSaverDelegateAndroid != 0) {
            N.MxfcigM9(mNativeCardmanCardSaverDelegateAndroid, this, result);
        }
    }

    public void onDestroyed() {
        // After this, every native-forwarding method is a no-op, while observer relays keep
        // working because they depend only on mObserver.
        mNativeCardmanCardSaverDelegateAndroid = 0;
    }

    public void onGotUnmaskResult(String pan) {
        if (mObserver != null) {
            mObserver.onGotUnmaskResult(pan);
        }
    }

    @Override
    public void onSaveCardAbandoned() {
        if (mNativeCardmanCardSaverDelegateAndroid != 0) {
            N.MKbNL$XP(mNativeCardmanCardSaverDelegateAndroid, this);
        }
    }

    @Override
    public void onSaveCardDecided(boolean isCardSaved) {
        if (mNativeCardmanCardSaverDelegateAndroid != 0) {
            N.MmuAXoEV(mNativeCardmanCardSaverDelegateAndroid, this, isCardSaved);
        }
    }


    @Override
    public void onSaveCardFinished() {
        if (mNativeCardmanCardSaverDelegateAndroid != 0) {
            N.MYaCkQQo(mNativeCardmanCardSaverDelegateAndroid, this);
        }
    }

    public void onSaveToBrowserResult(int delegateMode) {
        if (mObserver != null) {
            mObserver.onSaveToBrowserResult(delegateMode);
        }
    }

    public void onSaveToYandexResult(int result) {
        if (mObserver != null) {
            mObserver.onSaveToYandexResult(result);
        }
    }

    public void onUndoSaveToBrowserResult(int result) {
        if (mObserver != null) {
            mObserver.onUndoSaveToBrowserResult(result);
        }
    }

    @Override
    public void onUnmaskDismissed(boolean userCancelled) {
        if (mNativeCardmanCardSaverDelegateAndroid != 0) {
            N.MOLoK_el(mNativeCardmanCardSaverDelegateAndroid, this, userCancelled);
        }
    }

    @Override
    public void onUserInput(String cvc) {
        if (mNativeCardmanCardSaverDelegateAndroid != 0) {
            N.MB6wM8Zj(mNativeCardmanCardSaverDelegateAndroid, this, cvc);
        }
    }

    public void showSaveCardToBrowserBubble(PersonalDataManager.CreditCard credentials) {
        if (mObserver != null) {
            mObserver.onShowSaveCardToBrowserBubble(credentials);
        }
    }

    public void showSaveCardToBrowserOptoutBubble(PersonalDataManager.CreditCard cardToBeSaved) {
        if (mObserver != null) {
            mObserver.onShowSaveCardToBrowserOptoutBubble(cardToBeSaved);
        }
    }

    public void showSaveCardToYandexBubble(PersonalDataManager.CreditCard cardToBeSaved) {
        // The card argument is not passed on; the observer only learns that the bubble should be
        // shown.
        if (mObserver != null) {
            mObserver.onShowSaveCardToYandexBubble();
        }
    }

    public void showSavingToBrowserFailureBubble() {
        if (mObserver != null) {
            // Mode 0 marks a save result; the undo variants below send 1 through the same observer
            // methods.
            mObserver.onShowSavingToBrowserFailureBubble(0);
        }
    }

    public void showSavingToBrowserSuccessBubble(boolean isUndoPossible) {
        if (mObserver != null) {
            mObserver.onShowSavingToBrowserSuccessBubble(0, isUndoPossible);
        }
    }

    public void showSavingToYandexFailureBubble() {
        if (mObserver != null) {
            mObserver.onShowSavingToYandexFailureBubble();
        }
    }

    public void showSavingToYandexInProgressBubble() {
        if (mObserver != null) {
            mObserver.onShowSavingToYandexInProgressBubble();
        }
    }

    public void showSavingToYandexSuccessBubble() {
        if (mObserver != null) {
            mObserver.onShowSavingToYandexSuccessBubble();
        }
    }

    public void showUndoSavingToBrowserFailureBubble() {
        if (mObserver != null) {
            // Mode 1 separates an undo failure from a save failure, since both use
            // onShowSavingToBrowserFailureBubble.
            mObserver.onShowSavingToBrowserFailureBubble(1);
        }
    }

    public void showUndoSavingToBrowserSuccessBubble(boolean isUndoPossible) {
        if (mObserver != null) {
            mObserver.onShowSavingToBrowserSuccessBubble(1, isUndoPossible);
        }
    }

    public void showUnmaskDialog(String cardNumber, int cardDetailsResourceId, int hintResourceId) {
        if (mObserver != null) {
            // Arguments are reordered: the observer receives the two resource ids first and the
            // card number last.
            mObserver.onShowCvcDialog(cardDetailsResourceId, hintResourceId, cardNumber);
        }
    }
}
