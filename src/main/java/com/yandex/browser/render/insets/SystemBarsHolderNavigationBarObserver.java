/*
 * Holds the SystemBarsHolder it was given; it declares no methods of its own.
 */
package com.yandex.browser.render.insets;

public final class SystemBarsHolderNavigationBarObserver {
    public final SystemBarsHolder holder;

    public SystemBarsHolderNavigationBarObserver(SystemBarsHolder holder) {
        this.holder = holder;
    }
}
