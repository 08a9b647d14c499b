/*
 * Holds a status value and an optional error type. One constructor is for direct use, and the
 * other is for decoding and checks which fields were read.
 */
package com.yandex.iot.cherry.js.dto.ota.start;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class StartingStatus {
    public final StartOtaStatusType startOtaStatusType;
    public final StartOtaErrorType startOtaErrorType;

    public static final KSerializer[] $childSerializers = {StartOtaStatusType.Companion.serializer(), StartOtaErrorType.Companion.serializer()};

    @NotNull
    public static final StartingStatus$Companion Companion = new StartingStatus$Companion();

    /**
     * Stores both values as given, without checks, so either may be null here.
     */
    public StartingStatus(StartOtaStatusType startOtaStatusType, StartOtaErrorType startOtaErrorType) {
        this.startOtaStatusType = startOtaStatusType;
        this.startOtaErrorType = startOtaErrorType;
    }

    // seen is the bit mask of decoded fields; only the status is required
    public StartingStatus(int seen, StartOtaStatusType startOtaStatusType, StartOtaErrorType startOtaErrorType) {
        // Only bit 1, the status, is required. A mask of 2 alone throws a missing-field exception.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StartingStatus$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startOtaStatusType = startOtaStatusType;
        // A clear bit 2 means error_type was absent from the input, so the field is set to null
        // whatever the argument holds.
        if ((seen & 2) == 0) {
            this.startOtaErrorType = null;
        } else {
            this.startOtaErrorType = startOtaErrorType;
        }

    }
}
