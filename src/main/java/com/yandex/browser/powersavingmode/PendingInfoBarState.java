package com.yandex.browser.powersavingmode;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;

/**
 * An infobar that waits until notifications may show again: its checkbox state and the listener
 * that hears the user's choice.
 */
public final class PendingInfoBarState {
    public final int checkboxState;
    public final PipVideoOverlayHolderImpl$1 listener;

    public PendingInfoBarState(int checkboxState, PipVideoOverlayHolderImpl$1 listener) {
        this.checkboxState = checkboxState;
        this.listener = listener;
    }
}
