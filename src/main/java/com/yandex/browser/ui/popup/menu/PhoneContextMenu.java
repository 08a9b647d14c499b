/*
 * Plain phone context menu that keeps all base behaviour, sizing itself through the base
 * prepareDialog, and does nothing in setAnchor.
 */
package com.yandex.browser.ui.popup.menu;

import android.app.Activity;

import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.utils.DisplayInfo;

public final class PhoneContextMenu extends AbstractContextMenu {
    public PhoneContextMenu(Activity activity, DisplayInfo displayInfo) {
        super(activity, displayInfo);
    }

    @Override
    public final void setAnchor() {}
}
