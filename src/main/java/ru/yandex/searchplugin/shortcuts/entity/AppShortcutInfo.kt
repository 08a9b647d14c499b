/*
 * Shortcut description: id, titles by language, deep link, icon.
 */
package ru.yandex.searchplugin.shortcuts.entity

data class AppShortcutInfo(
    @JvmField val id: String,
    @JvmField val titles: Map<String, Any>,
    @JvmField val deepLink: String,
    @JvmField val iconResId: Int,
)
