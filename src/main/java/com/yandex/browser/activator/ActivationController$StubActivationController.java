/*
 * No-op ActivationController whose activate and deactivate ignore every argument and never run the
 * passed callbacks.
 */
package com.yandex.browser.activator;


public final class ActivationController$StubActivationController implements ActivationController {
    @Override
    public final void activate(ActivationInfo activationInfo, Runnable activatorCallback, Runnable activatorCallback2) {
    }

    @Override
    public final void deactivate(DeactivationResult cSSParser, Runnable activatorCallback, Runnable deactivationCallback) {
    }
}
