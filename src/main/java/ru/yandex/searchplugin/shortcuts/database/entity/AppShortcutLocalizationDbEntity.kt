/*
 * Row shape pairing a shortcut id with its per-language titles.
 */
package ru.yandex.searchplugin.shortcuts.database.entity

data class AppShortcutLocalizationDbEntity(
    val appShortcutId: String,
    val titles: Map<String, Any>
)
