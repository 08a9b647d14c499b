/*
 * Holds the one haptic type requested from JS and defines the JSON name for each type.
 */
package com.yandex.iot.haptic.js;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Data structure representing haptic feedback data.
 * <p>
 * JSON example:
 * </p>
 * <pre>
 * {
 *   "type": "selection-on"
 * }
 * </pre>
 */
@Serializable
public final class HapticData {
    @NotNull
    public static final HapticData$Companion Companion = new HapticData$Companion();

    public final Type type;

    public static final KSerializer[] $childSerializers;

    static {
        // Each JSON name pairs with the Type constant at the same position in Type.values(), so
        // reordering either list changes which name decodes to which constant. The rows of null
        // annotations add no per-constant data.
        $childSerializers = new KSerializer[] {
            EnumsKt.createAnnotatedEnumSerializer("com.yandex.iot.haptic.js.Type", Type.values(), new String[] {
                    "error",
                    "success",
                    "warning",
                    "light",
                    "medium",
                    "heavy",
                    "soft",
                    "rigid",
                    "selection",
                    "selection-on",
                    "selection-off"
                }, new Annotation[][] {null, null, null, null, null, null, null, null, null, null, null}, null)
        };
    }

    public HapticData(int seen, Type type) {
        // seen is the bitmask built by the serializer. If bit 1 is clear, as with seen = 0,
        // construction fails with a missing-field exception that names the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HapticData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
    }
}
