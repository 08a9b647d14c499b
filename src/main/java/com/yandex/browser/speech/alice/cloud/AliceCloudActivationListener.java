package com.yandex.browser.speech.alice.cloud;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.activator.SimpleActivationListener;

/**
 * Activation listener of the Alice cloud: the start of an activation calls activateBooks and the
 * start of a deactivation calls deactivateBooks; the other phases do nothing.
 */
public abstract class AliceCloudActivationListener extends SimpleActivationListener {
    public abstract void activateBooks();

    public abstract void deactivateBooks();

    @Override
    public void onActivationStart(ActivationInfo info) {
        activateBooks();
    }

    @Override
    public void onDeactivationStart(DeactivationResult deactivationResult) {
        deactivateBooks();
    }
}
