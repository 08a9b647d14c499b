/*
 * Wraps a WebContents and forwards card-unmask calls to whatever CardmanCardSaverDelegate that
 * page has, looking it up again on every call. Once mIsCancelled is true, every call forwards
 * nothing and isValidInput returns false.
 */
package com.yandex.browser.passman.cardman;

import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;

public final class CancellableCardUnmaskCallback implements CardUnmaskCallback {
    public final WebContents mWebContents;
    public boolean mIsCancelled;

    public CancellableCardUnmaskCallback(WebContents webContents) {
        mWebContents = webContents;
    }

    /**
     * Empty when cancelled, when the WebContents is destroyed, or when the native lookup finds no
     * delegate; callers never receive null.
     */
    public Optional<CardmanCardSaverDelegate> getCardUnmaskCallback() {
        if (mIsCancelled) {
            return Optional.Empty;
        }

        CardmanCardSaverDelegate delegate =
                CardmanCardSaverDelegateProvider.getDelegateFromWebContents(mWebContents);
        if (delegate != null) {
            return new Optional<>(delegate);
        }
        return Optional.Empty;
    }

    @Override
    public boolean isValidInput(String input) {
        if (getCardUnmaskCallback().isPresent()) {
            return getCardUnmaskCallback().get().isValidInput(input);
        }
        return false;
    }

    @Override
    public void onUnmaskDismissed(boolean userCancelled) {
        // The value field is null for an empty Optional, so a missing delegate silently drops the
        // dismissal.
        Object obj = getCardUnmaskCallback().value;
        if (obj != null) {
            ((CardUnmaskCallback) obj).onUnmaskDismissed(userCancelled);
        }
    }

    @Override
    public void onUserInput(String cvc) {
        Object obj = getCardUnmaskCallback().value;
        if (obj != null) {
            ((CardUnmaskCallback) obj).onUserInput(cvc);
        }
    }
}
