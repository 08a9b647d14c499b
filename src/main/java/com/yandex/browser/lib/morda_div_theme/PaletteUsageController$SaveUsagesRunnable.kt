package com.yandex.browser.lib.morda_div_theme

import org.json.JSONObject

/**
 * Writes [PaletteUsageController]'s usage map to its preferences.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 21), body unchanged.
 */
class `PaletteUsageController$SaveUsagesRunnable`(private val owner: PaletteUsageController) : Runnable {
    override fun run() {
        val jSONObject = JSONObject()
        // Usage counts are saved as a JSON object with decimal string values; for
        // example 42 is stored as "42".
        for ((key, value) in owner.paletteUsages) {
            jSONObject.put(key, value.toLong().toString())
        }
        owner.preferences.edit().putString("palette_usages", jSONObject.toString()).commit()
    }
}
