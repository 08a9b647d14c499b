package com.yandex.browser.activator;

import com.squareup.picasso.BitmapHunter$3;

/**
 * No-op controller: neither method does any work or invokes any callback.
 */
public final class ActivationController$StubActivationController implements ActivationController {
    @Override
    public final void activate(ActivationInfo activationInfo, Activator$1 activatorCallback, Activator$1 activatorCallback2) {
    }

    @Override
    public final void deactivate(DeactivationResult cSSParser, Activator$1 activatorCallback, BitmapHunter$3 deactivationCallback) {
    }
}
