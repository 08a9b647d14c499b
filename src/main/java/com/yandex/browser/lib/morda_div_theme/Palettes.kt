package com.yandex.browser.lib.morda_div_theme

import org.json.JSONArray
import org.json.JSONObject
import ru.yandex.json.Palette
import ru.yandex.searchplugin.portal.api2.PalettedColor

/**
 * Merges two palettes: colours of [other] override same-named ones of this palette, the response
 * ids are joined, and [other]'s hash wins when it has one. A null side yields the other side.
 */
infix fun Palette<String>?.mergeWith(other: Palette<String>?): Palette<String>? {
    if (this == null) return other
    if (other == null) return this
    return Palette(
        light + other.light,
        dark + other.dark,
        supportedResponseIds + other.supportedResponseIds,
        other.responseHash ?: responseHash,
    )
}

/**
 * Reads a palette in the form [Palette.writeToJSON] writes; null when "palette", "light" or "dark"
 * is missing. A malformed colour entry throws.
 */
fun convertFromJson(root: JSONObject, supportedResponseIds: Set<String>): Palette<String>? {
    val palette = root.optJSONObject("palette") ?: return null
    val light = palette.optJSONArray("light") ?: return null
    val dark = palette.optJSONArray("dark") ?: return null
    return Palette(readColors(light), readColors(dark), supportedResponseIds, null)
}

private fun readColors(array: JSONArray): Map<String?, PalettedColor> {
    val colors = LinkedHashMap<String?, PalettedColor>()
    for (i in 0 until array.length()) {
        val color = PalettedColor(array.getJSONObject(i))
        colors[color.name] = color
    }
    return colors
}
