package ru.yandex.searchplugin.shortcuts.entity

/**
 * Titles map language code to label; each value is cast to CharSequence when used as a label.
 */
data class AppShortcutInfo(
    val id: String,
    val titles: Map<String, Any>,
    val deepLink: String,
    val iconResId: Int,
)
