package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.graphics.drawable.Drawable;

/**
 * The constant state of a TrayIconDrawableLegacy: each new drawable is a fresh instance built from
 * the same icon, background and paddings.
 */
public final class TrayIconDrawableLegacyState extends Drawable.ConstantState {
    public final TrayIconDrawableLegacy drawable;

    public TrayIconDrawableLegacyState(TrayIconDrawableLegacy drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    @Override
    public Drawable newDrawable() {
        return new TrayIconDrawableLegacy(drawable.mIcon, drawable.mBackground, drawable.mIconPadding, drawable.mBackgroundPadding);
    }
}
