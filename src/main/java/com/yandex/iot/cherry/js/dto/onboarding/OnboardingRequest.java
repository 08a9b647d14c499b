/*
 * Carries the device type and color of an onboarding request as an immutable value that the
 * generated serializer builds through the mask constructor. The constructor requires the type and
 * falls back to a default color when none was read. equals, hashCode and toString all work on both
 * fields.
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OnboardingRequest {
    @NotNull
    public static final OnboardingRequest$Companion Companion = new OnboardingRequest$Companion();
    /**
     * Indexed by element position, with 0 for deviceType and 1 for deviceColor.
     */
    public static final KSerializer[] $childSerializers;
    public final DeviceType deviceType;
    public final DeviceColor deviceColor;

    // Used by the generated serializer: bit 0 of the mask marks deviceType as present, bit 1 deviceColor
    public OnboardingRequest(int mask, DeviceType deviceType, DeviceColor deviceColor) {
        // A clear bit 0 means deviceType was missing: for example, mask 2 gives 2 & 1 = 0, and the
        // missing-field exception is raised with the required mask 1 and the descriptor.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, OnboardingRequest$$serializer.INSTANCE.getDescriptor());
        }

        this.deviceType = deviceType;
        // If color is absent it falls back to Black, so {"deviceType":"multidevices.types.cherry"}
        // decodes as Cherry with Black.
        if ((mask & 2) == 0) {
            this.deviceColor = DeviceColor.Black;
        } else {
            this.deviceColor = deviceColor;
        }

    }

    static {
        $childSerializers = new KSerializer[]{DeviceType.Companion.serializer(), DeviceColor.Companion.serializer()};
    }

    @NotNull
    @Override
    public final String toString() {
        return "OnboardingRequest(deviceType=" + this.deviceType + ", deviceColor=" + this.deviceColor + ')';
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity based, so this value can differ between JVM runs, though equal
        // requests still hash alike within one run.
        int result = this.deviceType.hashCode() * 31 + this.deviceColor.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingRequest)) {
            return false;
        } else {
            OnboardingRequest request = (OnboardingRequest) other;
            // Enum constants are singletons, so != and == compare them correctly.
            if (this.deviceType != request.deviceType) {
                return false;
            } else {
                return this.deviceColor == request.deviceColor;
            }
        }
    }
}
