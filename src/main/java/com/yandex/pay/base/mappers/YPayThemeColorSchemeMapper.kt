@file:JvmName("YPayThemeColorSchemeMapperKt")

package com.yandex.pay.base.mappers

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`

// Moved, body unchanged, out of PreconditionsApp's companion, beside its WhenMappings table.

fun Int.toAppCompatDelegateEnum(): Int {
    val colorScheme = this
    val mapped: Int
    // A colorScheme of 0 gives -1 without the table lookup. Otherwise a table value of -1
    // or 1 gives -1, 2 gives 1 and 3 gives 2, and any other value throws
    // NoWhenBranchMatchedException.
    if (colorScheme == 0) {
        mapped = -1
    } else {
        mapped = `YPayThemeColorSchemeMapperKt$WhenMappings`.`$EnumSwitchMapping$0`[`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(colorScheme)]
    }
    if (mapped != -1 && mapped != 1) {
        if (mapped != 2) {
            if (mapped == 3) {
                return 2
            }
            throw NoWhenBranchMatchedException()
        }
        return 1
    }
    return -1
}
