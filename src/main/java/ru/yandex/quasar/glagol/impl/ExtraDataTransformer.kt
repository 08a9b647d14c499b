/*
 * Rewrites a device's extra-data map in place. It derives a shortened version entry from the
 * dotted software version, then drops the app state entry.
 */
package ru.yandex.quasar.glagol.impl

object ExtraDataTransformer {

    const val KEY_SOFTWARE_VERSION = "softwareVersion"
    const val KEY_SOFTWARE_VERSION_INT = "softwareVersionInt"

    private fun clearAppState(map: MutableMap<String, String>) {
        map.remove("appState")
    }

    private fun transformSoftwareVersion(map: MutableMap<String, String>) {
        val fullVersion = map[KEY_SOFTWARE_VERSION] ?: return
        val versionSplit = fullVersion.split(".")
        // For example, "1.42.3" stores "42" under softwareVersionInt. A version without a dot adds
        // nothing and leaves any existing entry as it was.
        if (versionSplit.size > 1) {
            map[KEY_SOFTWARE_VERSION_INT] = versionSplit[1]
        }
    }

    fun transformExtra(map: MutableMap<String, String>) {
        transformSoftwareVersion(map)
        clearAppState(map)
    }
}
