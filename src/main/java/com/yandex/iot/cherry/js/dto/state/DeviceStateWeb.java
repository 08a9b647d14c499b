/*
 * Holds one device state report as five immutable fields that DeviceStateWeb$$serializer reads and
 * writes. Code builds instances through the three-argument constructor, while decoding goes
 * through the mask-checking synthetic constructor.
 */
package com.yandex.iot.cherry.js.dto.state;

import java.util.List;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.UByteSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DeviceStateWeb {

    public static final KSerializer[] $childSerializers;
    @NotNull
    public static final DeviceStateWeb$Companion Companion;
    public final long timestamp;
    public final DeviceConnectionState deviceConnectionState;
    public final List data;
    public final String deviceType;
    public final String macAddress;


    /**
     * deviceType and macAddress are always set to the fixed strings below, not taken from the
     * caller.
     */
    public DeviceStateWeb(long timestamp, DeviceConnectionState deviceConnectionState, List data) {
        this.timestamp = timestamp;
        this.deviceConnectionState = deviceConnectionState;
        this.data = data;
        this.deviceType = "cherry";
        this.macAddress = "stub_mac_address";
    }

    public /* synthetic */ DeviceStateWeb(int i, long timestamp, DeviceConnectionState deviceConnectionState, List data, String deviceType, String macAddress) {
        // 31 is binary 11111, one bit per element index 0 to 4; any cleared bit, such as mask 23
        // when deviceType at bit 8 is absent, raises a missing field exception built from the
        // descriptor.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, DeviceStateWeb$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timestamp = timestamp;
        this.deviceConnectionState = deviceConnectionState;
        this.data = data;
        this.deviceType = deviceType;
        this.macAddress = macAddress;
    }

    static {
        // Indexes follow the descriptor; slots for the long and string fields stay null because
        // the serializer handles those with primitive calls.
        KSerializer[] serializers = new KSerializer[5];
        serializers[0] = null;
        serializers[1] = DeviceConnectionState.Companion.serializer();
        serializers[2] = new ArrayListSerializer(UByteSerializer.INSTANCE);
        $childSerializers = serializers;
        Companion = new DeviceStateWeb$Companion();
    }
}
