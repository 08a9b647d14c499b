/*
 * Holds the current theme id and tells every added listener the new id, null included, each time
 * it changes.
 */
package flex.theme

class ThemeController {

    val listeners = mutableListOf<ThemeChangeListener>()
    var themeId: String? = null
        set(value) {
            // Reassigning the current id sends no notification.
            if (field == value) return
            field = value
            listeners.forEach { it.onThemeChanged(value) }
        }

    fun addListener(listener: ThemeChangeListener) {
        listeners += listener
    }
}
