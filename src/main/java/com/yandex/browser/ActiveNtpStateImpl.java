/*
 * Reports whether the back action should deactivate the omnibox: true only while the activator is
 * active and its activation info enables action flag 0x8000.
 */
package com.yandex.browser;

import com.yandex.browser.activator.Activator;

public final class ActiveNtpStateImpl {
    public final Activator mActivator;

    public ActiveNtpStateImpl(Activator activator) {
        mActivator = activator;
    }

    public final boolean needToDeactivateOmniboxOnBack() {
        Activator activator = mActivator;
        return activator.isActive() && activator.provideActivationInfo().isActionEnabled(0x8000L);
    }
}
