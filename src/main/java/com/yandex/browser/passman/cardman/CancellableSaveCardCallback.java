/*
 * Forwards save-card callbacks to the delegate attached to a WebContents, looked up afresh on each
 * call. It is one-shot: any of the four callbacks sets mIsDone, after which lookups return empty
 * and later calls forward nothing.
 */
package com.yandex.browser.passman.cardman;

import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;

public final class CancellableSaveCardCallback implements SaveCardCallback {
    public final WebContents mWebContents;
    public boolean mIsDone;

    public CancellableSaveCardCallback(WebContents webContents) {
        mWebContents = webContents;
    }

    /**
     * Empty once done, when the WebContents is destroyed, or when no delegate is attached.
     */
    public Optional<CardmanCardSaverDelegate> getSaveCardCallback() {
        if (mIsDone) {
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
    public void onAuthorizationResult(int result) {
        Object obj = getSaveCardCallback().value;
        if (obj != null) {
            ((SaveCardCallback) obj).onAuthorizationResult(result);
        }
        // Set even when no delegate was found, so a result arriving after the page lost its
        // delegate still closes this wrapper.
        mIsDone = true;
    }

    @Override
    public void onSaveCardAbandoned() {
        getSaveCardCallback().ifPresent(cb -> ((SaveCardCallback) cb).onSaveCardAbandoned());
        mIsDone = true;
    }

    @Override
    public void onSaveCardDecided(boolean isCardSaved) {
        Object obj = getSaveCardCallback().value;
        if (obj != null) {
            ((SaveCardCallback) obj).onSaveCardDecided(isCardSaved);
        }
        mIsDone = true;
    }

    @Override
    public void onSaveCardFinished() {
        getSaveCardCallback().ifPresent(cb -> ((SaveCardCallback) cb).onSaveCardFinished());
        mIsDone = true;
    }
}
