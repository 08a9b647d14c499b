package com.yandex.quasar.ble.connection.characteristic;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Serialized by the serial names below (UNEXPECTED_ERROR, which has none, by its constant name),
 * so renaming or removing a constant breaks decoding of values written earlier.
 */
@Serializable
public enum ReadBleCharacteristicErrorCode {
    SOMETHING_WENT_WRONG,
    NO_SUCH_DEVICES,
    DEVICE_WAS_NOT_INITIALIZED,
    DEVICE_INITIALIZATION_FAILED,
    COMMUNICATION_ERROR,
    GATT_IS_BUSY,
    UNEXPECTED_ERROR;

    @NotNull
    public static final ReadBleCharacteristicErrorCode$Companion Companion = new ReadBleCharacteristicErrorCode$Companion();

    /**
     * The serializer is created on first use and then reused.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer("com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode", ReadBleCharacteristicErrorCode.values(),
            new String[]{"something_went_wrong", "no_such_devices", "device_was_not_initialized", "device_initialization_failed", "communication_error", "gatt_is_busy"}, new Annotation[][]{null, null, null, null, null, null}, null));

    private ReadBleCharacteristicErrorCode() {
    }
}
