/*
 * Blocks onboarding while PopupWindowsTracker lists any showing popup. Only popup hiding triggers
 * a re-check, since that is when the restriction can turn inactive.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.popup.PopupWindowsTracker;
import com.yandex.browser.popup.PopupWindowsTracker$PopupObserver;
import com.yandex.onboarding.ShowRestriction;

public final class PopupWindowRestriction extends ShowRestriction {

    public final PopupWindowsTracker popupWindowsTracker;

    public PopupWindowRestriction(PopupWindowsTracker popupWindowsTracker) {
        super("PopupWindowRestriction");
        this.popupWindowsTracker = popupWindowsTracker;

        popupWindowsTracker.mObservers.addObserver(new PopupWindowsTracker$PopupObserver() {
            @Override
            public void onPopupHidden() {
                notifyObservers();
            }
        });
    }

    @Override
    public boolean getShouldDismissShowingPopup() {
        // False keeps a popup that is already showing when this restriction turns active.
        return false;
    }

    @Override
    public boolean isActive() {
        return !popupWindowsTracker.mCurrentShowingPopups.isEmpty();
    }
}
