/*
 * A localization command that carries one LocalizationModel. It requires the INITIALIZED launch
 * state and always waits for it. Its text form, hash and equality all come from the model alone,
 * so two commands holding equal models are equal.
 */
package com.yandex.alice.io.sdk;

import com.yandex.io.LocalizationModel;

public final class LocalizationCommand$SetLocalization implements LaunchStateAwareCommand {
    public final LocalizationModel model;

    public LocalizationCommand$SetLocalization(LocalizationModel model) {
        this.model = model;
    }

    @Override
    public final String getCommandKey() {
        return "localization_command";
    }

    @Override
    public final LaunchState getRequiredLaunchState() {
        return LaunchState.INITIALIZED;
    }

    @Override
    public final boolean getShouldWaitForRequiredState() {
        return true;
    }

    @Override
    public final String toString() {
        return "SetLocalization(model=" + this.model + ')';
    }

    @Override
    public final int hashCode() {
        // The model must not be null, because hashCode and equals dereference it and would throw
        // NullPointerException.
        return this.model.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof LocalizationCommand$SetLocalization)) {
            return false;
        }

        return this.model.equals(((LocalizationCommand$SetLocalization) other).model);
    }
}
