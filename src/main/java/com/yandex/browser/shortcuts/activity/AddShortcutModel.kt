/*
 * Plain value carrying the shortcut's identity, title, target URL and optional icon sources.
 */
package com.yandex.browser.shortcuts.activity

data class AddShortcutModel(
    val shortcutId: String,
    val title: String,
    val url: String,
    val iconId: String?,
    val iconUrl: String?
)
