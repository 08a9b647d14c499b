/*
 * Holds a list of strings named didList. One constructor is for direct use, and the decoding
 * constructor throws when didList was not read.
 */
package com.yandex.iot.cherry.js.dto.paired;

import java.util.List;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PairedSatelliteDevicesResult {
    public final List didList;

    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE)};

    @NotNull
    public static final PairedSatelliteDevicesResult$Companion Companion = new PairedSatelliteDevicesResult$Companion();


    /**
     * Stores the list as given, with no check.
     */
    public PairedSatelliteDevicesResult(List didList) {
        this.didList = didList;
    }

    // seen is the bit mask of decoded fields; didList is required
    public PairedSatelliteDevicesResult(int seen, List didList) {
        // Bit 1 marks didList as read. A mask of 0, from input without it, throws a missing-field
        // exception against the shared descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PairedSatelliteDevicesResult$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.didList = didList;
    }
}
