/*
 * Holds a key together with its list of pattern strings.
 */
package com.yandex.browser.dashboard.db.room.alias

data class AliasPatternsEntity(
    val key: String,
    val patterns: List<String>
)
