/*
 * Lets the popup ask whether it may show and report its shows and dismissals.
 */
package com.yandex.browser.setdefault.popup;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;

public interface SetDefaultPopupAvailabilityDelegate {
    void onPopupDismissed();

    void onPopupShown();

    boolean shouldShow(DefaultStateResult defaultStateResult);
}
