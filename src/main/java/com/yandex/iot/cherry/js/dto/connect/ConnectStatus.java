/*
 * Holds a connection status and an optional error type. It has one constructor used by the
 * generated serializer, which checks a presence mask and defaults a missing error to null, and one
 * constructor for direct use.
 */
package com.yandex.iot.cherry.js.dto.connect;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ConnectStatus {
    @NotNull
    public static final ConnectStatus$Companion Companion = new ConnectStatus$Companion();
    /**
     * Array index equals element index: 0 for status and 1 for errorType. Both serializer classes
     * read these slots.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{ConnectStatusEnum.Companion.serializer(), ConnectStatusError.Companion.serializer()};
    public final ConnectStatusEnum status;
    /**
     * Необбязательный параметр, см ConnectStatusError
     */
    public final ConnectStatusError errorType;

    // Used by the generated serializer: bit 0 of the mask marks status as present, bit 1 errorType
    public ConnectStatus(int mask, ConnectStatusEnum status, ConnectStatusError errorType) {
        // Bit 0 clear means no status was decoded, so decoding fails here rather than building an
        // object with a null status.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ConnectStatus$$serializer.INSTANCE.getDescriptor());
        }

        this.status = status;
        // Bit 1 clear means error_type was absent from the input, and the field falls back to
        // null.
        if ((mask & 2) == 0) {
            this.errorType = null;
        } else {
            this.errorType = errorType;
        }

    }

    /**
     * Performs no mask check, so the caller is responsible for the status passed in.
     */
    public ConnectStatus(ConnectStatusEnum status, ConnectStatusError errorType) {
        super();
        this.status = status;
        this.errorType = errorType;
    }

}
