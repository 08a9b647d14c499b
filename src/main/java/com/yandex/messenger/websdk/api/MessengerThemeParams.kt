package com.yandex.messenger.websdk.api

/**
 * Theme of WebView
 * @property theme Current theme of Messenger, could be light or dark variant
 * @property themeColors Mapping of theme colors
 */
class MessengerThemeParams(
    val theme: MessengerTheme
) {
    val themeColors: Map<String, String> = emptyMap()

    /**
     * theme compares by identity, so two separately built DARK("light") objects are not equal. Use
     * the shared companion instances.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MessengerThemeParams -> false
        theme != other.theme -> false
        themeColors != other.themeColors -> false
        else -> true
    }

    override fun hashCode(): Int = theme.hashCode() * 31 + themeColors.hashCode()

    override fun toString(): String = "MessengerThemeParams" +
            "(theme=$theme, themeColors=$themeColors)"
}
