/*
 * Shows a deferred popup only when the screen is free of other UI. It checks the user-interaction
 * flag, the popup window tracker, the dialog fragment tracker and the fullscreen state, and
 * records which popup was shown last.
 */
package com.yandex.browser.popup;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.popup.interactions.UIInteractions;

public final class ShowPopupManager {
    public final DialogFragmentTracker mDialogTracker;
    public final FullscreenState mFullscreenState;
    public final PopupWindowsTracker mPopupWindowsTracker;
    public final UIInteractions mUiInteractions;

    public ShowPopupManager(PopupWindowsTracker popupWindowsTracker, UIInteractions uIInteractions, DialogFragmentTracker dialogFragmentTracker, FullscreenState fullscreenState) {
        this.mPopupWindowsTracker = popupWindowsTracker;
        this.mUiInteractions = uIInteractions;
        this.mDialogTracker = dialogFragmentTracker;
        this.mFullscreenState = fullscreenState;
    }

    /**
     * Returns true only after showing, which requires no recorded UI interaction, no tracked popup
     * window, no tracked dialog and no fullscreen mode. The identifier is saved under
     * any_popup_shown_previous_start only after show() returns, so a show() that throws leaves the
     * previous value in place.
     */
    public final boolean showIfHasNotInteractionWithUi(DeferredShowPopup deferredShowPopup) {
        if (!this.mUiInteractions.mValue) {
            if (mPopupWindowsTracker.mCurrentShowingPopups.isEmpty() && this.mDialogTracker.mDialogs.isEmpty() && !this.mFullscreenState.isFullscreen()) {
                deferredShowPopup.show();
                CommonPreferences.setString("any_popup_shown_previous_start", deferredShowPopup.getIdentifier());
                return true;
            }
        }
        return false;
    }
}
