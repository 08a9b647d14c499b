package com.yandex.quark.notes.sync.internal.storage

/** The notes DAO that NoteDatabase hands out; NoteDao_Impl holds its statements. */
internal interface NoteDao
