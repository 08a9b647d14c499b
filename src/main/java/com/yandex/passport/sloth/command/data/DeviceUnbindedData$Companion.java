/*
 * Returns the generated serializer singleton for DeviceUnbindedData, which callers reach through
 * the static Companion field.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceUnbindedData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return DeviceUnbindedData$$serializer.INSTANCE;
    }
}
