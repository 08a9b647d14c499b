/*
 * Locks the screen to portrait while the activator has a non-transparent activation and releases
 * the lock otherwise. The constructor registers an activation listener built with this controller
 * and then evaluates the current activation once through updateLock, which can be called again
 * whenever activation changes. The Sentry dependency hook is empty.
 */
package com.yandex.browser.morda;

import android.content.res.Configuration;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.ui.OrientationController;

public final class MordaOrientationController implements SentryDependenciesCreate {
    public final Activator activator;
    public final OrientationController orientationController;

    public MordaOrientationController(Activator activator, OrientationController orientationController) {
        this.activator = activator;
        this.orientationController = orientationController;

        activator.addActivationListener(new NtpObserverService$1(this, 17));

        // Runs the check once at construction so the orientation matches the activation current at
        // that moment, without waiting for a change.
        updateLock();
    }

    public final void updateLock() {
        ActivationInfo activationInfo = activator.mCurrentActivation;
        // A null activation and a transparent one are treated alike, and both leave the
        // orientation free; the lock and the unlock pass the same key, 36.
        if (activationInfo == null || activationInfo.isTransparent()) {
            orientationController.unlock(36);
        } else {
            // Lock the orientation while a non-transparent activation is current.
            orientationController.lock(36, Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void onSentryDependenciesCreate() {

    }
}
