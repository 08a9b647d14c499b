/*
 * Row shape for a shortcut id and its added-to-launcher flag.
 */
package ru.yandex.searchplugin.shortcuts.database.entity

data class AppShortcutAddedDbEntity(
    val appShortcutId: String,
    @JvmField val wasAddedToLauncher: Boolean
)
