/*
 * Activation listener whose two kinds last for different spans. Kind 0 is added by activateLibrary
 * and removed by closeAndSendResult, so it can close the library on every activation start while
 * the library is active. Kind 1 is added on the close path with nothing to deliver and removes
 * itself after its first finished activation.
 */
package com.yandex.browser.linklibrary;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;

public final class ModernLinkLibraryActivationListener extends SimpleActivationListener {
    // 0 closes the library when an activation starts, 1 hides it once an activation finishes.
    public final int kind;
    public final ModernLinkLibrary library;

    public ModernLinkLibraryActivationListener(ModernLinkLibrary modernLinkLibrary, int i2) {
        this.kind = i2;
        this.library = modernLinkLibrary;
    }

    @Override
    public final void onActivationFinish() {
        switch (this.kind) {
            case 1:
                this.library.hideLibraryWithSwitcher();
                // Removing itself makes kind 1 fire once, even though a new instance is added on
                // each such close.
                this.library.mActivator.removeActivationListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivationStart(ActivationInfo activationInfo) {
        switch (this.kind) {
            case 0:
                this.library.closeLibraryIfActive(6);
                return;
            default:
                return;
        }
    }
}
