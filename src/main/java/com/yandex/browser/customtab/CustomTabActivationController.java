/*
 * Activation controller that activates at once by running the given activator and ignores the info
 * and callback. Deactivation does nothing.
 */
package com.yandex.browser.customtab;

import androidx.annotation.NonNull;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.activator.ActivationController;
import com.yandex.browser.activator.ActivationInfo;

public final class CustomTabActivationController implements ActivationController {

    @Override
    public void activate(@NonNull ActivationInfo activationInfo, @NonNull Runnable activationCallback, @NonNull final Runnable activator) {
        activator.run();
    }

    /**
     * Neither callback is invoked here.
     */
    @Override
    public void deactivate(@NonNull DeactivationResult cssParser, @NonNull Runnable activationCallback, @NonNull Runnable deactivationCallback) {
    }
}
