/*
 * Wraps a raw string so that note identifiers are typed apart from plain strings.
 */
package com.yandex.quark.notes

data class NoteId(
    val rawValue: String,
)
