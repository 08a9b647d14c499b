/*
 * Holds a palette of colors in two maps, one for the light theme and one for the dark theme, each
 * keyed by a nullable color name. The palette can be written to JSON.
 */
package ru.yandex.json

import com.yandex.alicekit.core.json.JSONSerializable
import org.json.JSONArray
import org.json.JSONObject
import ru.yandex.searchplugin.portal.api2.PalettedColor

data class Palette<T: Any>(
    val light: Map<T?, PalettedColor>,
    val dark: Map<T?, PalettedColor>,
    val supportedResponseIds: Set<String>,
    val responseHash: String?,
) : JSONSerializable {

    /**
     * The set of names in either map, built on first access and then cached; a name found in both
     * maps appears only once.
     */
    val colorNames: Set<T?> by lazy(LazyThreadSafetyMode.NONE) { light.keys + dark.keys }

    /**
     * Only the color values are written, in each map's iteration order; keys, supportedResponseIds
     * and responseHash are left out of the JSON.
     */
    override fun writeToJSON() = JSONObject().apply {
        put("palette", JSONObject().apply {
            put("light", JSONArray(light.values.toList().map { it.writeToJSON() }))
            put("dark", JSONArray(dark.values.toList().map { it.writeToJSON() }))
        })
    }
}
