package com.yandex.browser.render.insets;

/**
 * Holds only the holder reference and declares no callbacks of its own.
 */
public final class SystemBarsHolderStatusBarObserver {
    public final SystemBarsHolder holder;

    public SystemBarsHolderStatusBarObserver(SystemBarsHolder holder) {
        this.holder = holder;
    }

}
