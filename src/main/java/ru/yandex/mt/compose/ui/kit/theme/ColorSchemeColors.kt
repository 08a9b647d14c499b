/*
 * Each extension property here takes the Long that a ColorScheme getter returns and wraps it in a
 * Compose Color. Kotlin code such as YandexButton can then write
 * colorScheme.colorControlPrimaryBg. The conversion is toULong, which keeps every bit of the Long,
 * so a negative Long still gives the same packed colour.
 */
package ru.yandex.mt.compose.ui.kit.theme

import androidx.compose.ui.graphics.Color

// The scheme's packed colour slots as Compose colours, under the names Kotlin callers read.

val ColorScheme.colorBgBrand: Color get() = Color(getColorBgBrand_0d7_KjU().toULong())
/**
 * Like every property here, this one has only a getter. It is computed again on each read, so it
 * always reflects the scheme's current value and no Color is stored.
 */
val ColorScheme.colorBgDefault: Color get() = Color(getColorBgDefault_0d7_KjU().toULong())
/**
 * This disabled pair serves both the ghost and the primary style in YandexButton.
 */
val ColorScheme.colorControlDisabledBg: Color get() = Color(getColorControlDisabledBg_0d7_KjU().toULong())
val ColorScheme.colorControlDisabledText: Color get() = Color(getColorControlDisabledText_0d7_KjU().toULong())
/**
 * YandexButton chooses between the ghost plain and hover slots from its press and hover state.
 */
val ColorScheme.colorControlGhostBg: Color get() = Color(getColorControlGhostBg_0d7_KjU().toULong())
val ColorScheme.colorControlGhostBgHover: Color get() = Color(getColorControlGhostBgHover_0d7_KjU().toULong())
val ColorScheme.colorControlGhostText: Color get() = Color(getColorControlGhostText_0d7_KjU().toULong())
val ColorScheme.colorControlGhostTextHover: Color get() = Color(getColorControlGhostTextHover_0d7_KjU().toULong())
/**
 * These primary plain and hover slots belong to YandexButton's default style.
 */
val ColorScheme.colorControlPrimaryBg: Color get() = Color(getColorControlPrimaryBg_0d7_KjU().toULong())
val ColorScheme.colorControlPrimaryBgHover: Color get() = Color(getColorControlPrimaryBgHover_0d7_KjU().toULong())
val ColorScheme.colorControlPrimaryText: Color get() = Color(getColorControlPrimaryText_0d7_KjU().toULong())
val ColorScheme.colorControlPrimaryTextHover: Color get() = Color(getColorControlPrimaryTextHover_0d7_KjU().toULong())
val ColorScheme.colorTextGhost: Color get() = Color(getColorTextGhost_0d7_KjU().toULong())
val ColorScheme.colorTextPrimary: Color get() = Color(getColorTextPrimary_0d7_KjU().toULong())
val ColorScheme.colorControlBg: Color get() = Color(getColorControlBg_0d7_KjU().toULong())
val ColorScheme.colorControlPlaceholder: Color get() = Color(getColorControlPlaceholder_0d7_KjU().toULong())
val ColorScheme.colorControlSecondaryBorder: Color get() = Color(getColorControlSecondaryBorder_0d7_KjU().toULong())
val ColorScheme.colorControlText: Color get() = Color(getColorControlText_0d7_KjU().toULong())
val ColorScheme.colorTextLink: Color get() = Color(getColorTextLink_0d7_KjU().toULong())
