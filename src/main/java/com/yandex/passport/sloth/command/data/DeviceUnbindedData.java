/*
 * Holds a single required deviceId string. The serializer builds it through the two-argument
 * constructor and passes a mask whose bit 0 is set only when deviceId was decoded.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DeviceUnbindedData {
    @NotNull
    public static final DeviceUnbindedData$Companion Companion = new DeviceUnbindedData$Companion();
    public final String deviceId;

    public DeviceUnbindedData(int seenFields, String deviceId) {
        // deviceId is required; fail when the decoder did not see it
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, DeviceUnbindedData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceId = deviceId;
    }
}
