package com.yandex.browser.customtab;

import androidx.annotation.NonNull;

import com.yandex.browser.activator.DeactivationResult;
import com.squareup.picasso.BitmapHunter$3;
import com.yandex.browser.activator.ActivationController;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator$1;

public final class CustomTabActivationController implements ActivationController {

    /**
     * Runs the activator at once; activationInfo and activationCallback are not used.
     */
    @Override
    public void activate(@NonNull ActivationInfo activationInfo, @NonNull Activator$1 activationCallback, @NonNull final Activator$1 activator) {
        activator.run();
    }

    /**
     * Deactivation does nothing and calls neither callback.
     */
    @Override
    public void deactivate(@NonNull DeactivationResult cssParser, @NonNull Activator$1 activationCallback, @NonNull BitmapHunter$3 deactivationCallback) {
    }
}
