/*
 * Wraps a single color value string as a ThemedColor variant.
 */
package flex.theme

data class SingleThemedColor(
    val value: String
): ThemedColor()
