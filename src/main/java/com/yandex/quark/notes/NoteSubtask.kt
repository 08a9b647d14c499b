/*
 * Serializable data record with a subtask's id, text and done flag.
 */
package com.yandex.quark.notes

import kotlinx.serialization.Serializable

@Serializable
data class NoteSubtask(
    val id: String,
    val text: String,
    val done: Boolean
)
