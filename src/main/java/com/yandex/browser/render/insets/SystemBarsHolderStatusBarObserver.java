package com.yandex.browser.render.insets;

import com.yandex.browser.base.ui.StatusBarColorOverride;

/**
 * Pushes each new status bar override to the holder's status and cutout bars.
 */
public final class SystemBarsHolderStatusBarObserver {
    public final SystemBarsHolder holder;

    public SystemBarsHolderStatusBarObserver(SystemBarsHolder holder) {
        this.holder = holder;
    }

    /** Called by StatusBarManagerImpl with the winning override; mirrors the navigation bar observer. */
    public void onSystemBarChanged(StatusBarColorOverride override) {
        holder.mStatusBar.mColor = override.color;
        holder.mStatusBar.updateImpl();
        holder.mCutoutBar.mColor = override.cutoutColor;
        holder.mCutoutBar.updateImpl();
    }
}
