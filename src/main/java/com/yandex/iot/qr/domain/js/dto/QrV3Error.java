/*
 * Serializable holder of one QrErrorType. The public constructor sets it directly. The mask-taking
 * constructor is the path deserialization uses, and it refuses to build an instance unless bit 0
 * shows "error" was read. Equality compares the enum constants by identity, and hashing uses the
 * constant's hash.
 */
package com.yandex.iot.qr.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class QrV3Error {

    @NotNull
    public static final QrV3Error$Companion Companion = new QrV3Error$Companion();

    /**
     * Built during class initialisation from QrErrorType's companion; index 0 corresponds to the
     * "error" element in the serializer's descriptor.
     */
    public static final KSerializer[] $childSerializers = {QrErrorType.Companion.serializer()};
    public final QrErrorType error;

    public QrV3Error(QrErrorType qrErrorType) {
        this.error = qrErrorType;
    }

    // Used by the generated serializer; bit 0 of the mask marks "error" as present.
    public QrV3Error(int seenMask, QrErrorType qrErrorType) {
        // For example, a mask of 0 gives 0 & 1 = 0, which is not 1, so construction fails with a
        // missing-field exception naming this descriptor.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, QrV3Error$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line is never reached; it only
            // ends the path without a return.
            throw null;
        }
        this.error = qrErrorType;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Enum constants are singletons, so == is enough to compare the error values.
            return (obj instanceof QrV3Error) && this.error == ((QrV3Error) obj).error;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "QrV3Error(error=" + this.error + ')';
    }
}
