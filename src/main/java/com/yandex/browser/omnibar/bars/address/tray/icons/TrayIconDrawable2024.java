/*
 * Concrete TrayIconDrawable that passes its arguments straight to the base class and adds only a
 * public active flag for callers to set.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;

import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;

public final class TrayIconDrawable2024 extends TrayIconDrawable {
    public boolean active;

    public TrayIconDrawable2024(Context context, SwitchThemeController themeController, int paddings, int drawableRes) {
        super(context, themeController, paddings, drawableRes);
    }
}
