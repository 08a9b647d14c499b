/*
 * Declares the Room database whose two accessors return the dialog and history DAOs; the concrete
 * subclass implements both.
 */
package com.yandex.alice.history.core.storage

import androidx.room.RoomDatabase

import com.yandex.alice.history.core.storage.dao.DialogDao_Impl
import com.yandex.alice.history.storage.dao.HistoryDao_Impl

abstract class AliceDatabase : RoomDatabase() {

    internal abstract fun dialogs(): DialogDao_Impl

    internal abstract fun histories(): HistoryDao_Impl
}
