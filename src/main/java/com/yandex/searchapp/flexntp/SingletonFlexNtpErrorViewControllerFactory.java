/*
 * Acts as a fixed ErrorViewControllerFactory whose real factory can be plugged in or swapped later
 * through a public field.
 */
package com.yandex.searchapp.flexntp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flex.engine.EngineContext;
import flex.engine.ui.error.ErrorViewController;
import flex.engine.ui.error.ErrorViewControllerFactory;

public final class SingletonFlexNtpErrorViewControllerFactory implements ErrorViewControllerFactory {

    @Nullable
    public ErrorViewControllerFactory errorViewControllerFactory;

    @Nullable
    @Override
    public ErrorViewController get(@NonNull final EngineContext engineContext) {
        // Returns null while no delegate is set.
        return errorViewControllerFactory != null ? errorViewControllerFactory.get(engineContext) : null;
    }
}
