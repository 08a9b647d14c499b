package com.yandex.quark.notes.sync.internal.storage

/**
 * Stored status of a note, kept in the `status` column under its name. In the order of the codes
 * the readers use: NONE 1, INCOMPLETE 2, COMPLETED 3, EXPIRED 4.
 */
internal enum class NoteStatusEntity {
    NONE,
    INCOMPLETE,
    COMPLETED,
    EXPIRED,
}
