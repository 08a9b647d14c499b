/*
 * Base for the popups that InstantPopupController shows on resume: show receives whether an
 * earlier popup in the same pass returned true, and returns this popup's own result.
 */
package com.yandex.browser.popup;

import com.yandex.browser.activator.Activator;

public abstract class InstantPopup extends BasePopup {
    public abstract boolean show(boolean z);

    public InstantPopup(PopupViewControllerFactory popupViewControllerFactory, Activator activator, PopupViewParams popupViewParams) {
        super(popupViewControllerFactory, activator, popupViewParams);
    }
}
