/*
 * A closed set of notes sync failures, where only a parse failure keeps its underlying
 * IOException.
 */
package com.yandex.quark.notes.sync

import java.io.IOException

sealed class NotesError {

    data class Failed(val message: String) : NotesError()

    data class ResponseParseFailed(
        val message: String,
        val cause: IOException
    ) : NotesError()
}
