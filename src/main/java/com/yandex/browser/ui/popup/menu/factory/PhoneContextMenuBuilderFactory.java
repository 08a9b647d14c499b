/*
 * Creates phone context-menu builders that share one controller and one display info. Each builder
 * gets the same left and right margin, read from a dimension resource of the calling activity.
 */
package com.yandex.browser.ui.popup.menu.factory;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.browser.ui.popup.menu.PhoneContextMenu$Builder;
import com.yandex.browser.ui.popup.menu.base.ContextMenuController;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

public final class PhoneContextMenuBuilderFactory {
    public final ContextMenuController mContextMenuController;
    public final DisplayInfo mDisplayInfo;

    public PhoneContextMenuBuilderFactory(ContextMenuController contextMenuController, DisplayInfo displayInfo) {
        this.mContextMenuController = contextMenuController;
        this.mDisplayInfo = displayInfo;
    }

    /**
     * The margin is read through this activity's own resources, so its pixel value fits that
     * activity's density. A fresh builder is made on every call and gets the margin on both sides.
     */
    public final PhoneContextMenu$Builder createContextMenuBuilderWithIcons(Activity activity) {
        Resources resources = activity.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.bro_common_context_menu_with_icons_horisontal_margin);
        PhoneContextMenu$Builder builder = new PhoneContextMenu$Builder(activity, this.mDisplayInfo, this.mContextMenuController, 1);
        builder.mMarginLeft = dimensionPixelSize;
        builder.mMarginRight = dimensionPixelSize;
        return builder;
    }
}
