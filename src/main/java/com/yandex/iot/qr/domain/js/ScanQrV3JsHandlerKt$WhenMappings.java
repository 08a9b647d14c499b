/*
 * Maps PresetName ordinals to case numbers for a switch: MATTER gets 1, and every other slot stays
 * 0.
 */
package com.yandex.iot.qr.domain.js;

import com.yandex.iot.qr.domain.js.dto.PresetName;

public abstract class ScanQrV3JsHandlerKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PresetName.values().length];
        try {
            // NoSuchFieldError is swallowed, so if the constant is absent at runtime the table
            // still loads with that slot left at 0.
            iArr[PresetName.MATTER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
