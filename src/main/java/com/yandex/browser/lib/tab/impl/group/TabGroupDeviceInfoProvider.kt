/*
 * Builds a device label: the manufacturer is lowercased with its first letter title-cased, so
 * SAMSUNG becomes Samsung, then joined with the model.
 */
package com.yandex.browser.lib.tab.impl.group

import android.os.Build

import java.util.Locale

class TabGroupDeviceInfoProvider {
    val manufacturer = Build.MANUFACTURER
        .trimStart()
        .split(" ", limit = 1)
        .firstOrNull()
        ?.lowercase(Locale.US)
        ?.replaceFirstChar { it.titlecaseChar() }
        .orEmpty()

    val name = "$manufacturer ${Build.MODEL}"
}
