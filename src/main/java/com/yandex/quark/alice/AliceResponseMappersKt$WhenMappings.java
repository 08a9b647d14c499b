/*
 * Lookup tables that turn enum ordinals into small case numbers, one for DialogType and one for
 * AliceMode, filled once when the class is initialized. A switch reads table[value.ordinal()] and
 * branches on the stored number, so its cases do not depend on the order in which the enum
 * declares its constants.
 */
package com.yandex.quark.alice;

import ru.yandex.quasar.protobuf.quark.AliceMode;
import ru.yandex.quasar.protobuf.quark.DialogType;

public abstract class AliceResponseMappersKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Switch indices for DialogType
        int[] dialogTypeMapping = new int[DialogType.values().length];
        // Each entry sits in its own try. If the DialogType loaded at runtime lacks that constant,
        // the NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            dialogTypeMapping[DialogType.EXTERNAL_SKILL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogTypeMapping[DialogType.DEDICATED_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogTypeMapping[DialogType.ENGLISH_TUTOR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogTypeMapping[DialogType.CHERRY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogTypeMapping[DialogType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        // Any ordinal left unassigned keeps the default 0, which none of the numbers 1 to 5 uses.
        $EnumSwitchMapping$0 = dialogTypeMapping;

        // Switch indices for AliceMode
        int[] aliceModeMapping = new int[AliceMode.values().length];
        try {
            aliceModeMapping[AliceMode.PRO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            aliceModeMapping[AliceMode.BASE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            aliceModeMapping[AliceMode.UNDEFINED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // The array is sized from AliceMode.values(), so every ordinal has a slot, and a constant
        // not listed here reads as 0 instead of throwing.
        $EnumSwitchMapping$1 = aliceModeMapping;
    }
}
