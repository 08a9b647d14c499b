/*
 * Stores dialog rows in the Room table dialog_entity through suspending writes and an observable
 * read. Each write goes through performSuspending on a writable connection inside a transaction.
 * Inserts share one insert adapter built at construction, while deletes prepare their own
 * statement and close it. getDialogs returns a Flow that Room re-runs when dialog_entity changes.
 */
package com.yandex.alice.history.core.storage.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.TransactorFunction
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.yandex.alice.history.core.storage.entities.DialogEntity
import kotlinx.coroutines.flow.Flow

internal class DialogDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  /**
   * Built once in init and shared by insertOrUpdate and updateDialogs, so every inserted dialog is
   * bound the same way.
   */
  val __insertAdapterOfDialogEntity: EntityInsertAdapter<DialogEntity>

  init {
    this.__db = __db
    __insertAdapterOfDialogEntity = object : EntityInsertAdapter<DialogEntity>() {
      // The nine column names must stay in the same order as the positions 1 to 9 used in bind.
      override fun createQuery(): String =
        "INSERT OR REPLACE INTO `dialog_entity` (`dialog_id`,`type`,`title`,`subtitle`,`logo_url`,`creation_ts_ms`,`update_ts_ms`,`model_type`,`json`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Nullable title, subtitle and logoUrl become SQL NULL. The Int fields type and modelType
      // are widened with toLong because the statement binds integers as Long.
      override fun bind(statement: SQLiteStatement, entity: DialogEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.type.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSubtitle)
        }
        val _tmpLogoUrl: String? = entity.logoUrl
        if (_tmpLogoUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLogoUrl)
        }
        statement.bindLong(6, entity.creationTime)
        statement.bindLong(7, entity.updateTime)
        statement.bindLong(8, entity.modelType.toLong())
        statement.bindText(9, entity.json)
      }
    }
  }

  /** An existing row with the same dialog_id is replaced. */
  public suspend fun insertOrUpdate(dialog: DialogEntity) {
    // The arguments false and true ask for a writable connection and a transaction.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDialogEntity.insert(_connection, dialog)
    }
  }

  public suspend fun updateDialogUpdateTime(dialogId: String, updateTime: Long) {
    performSuspending(__db, false, true, DialogDaoLambda(0, dialogId, updateTime))
  }

  public suspend fun delete(dialogId: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM dialog_entity WHERE dialog_id = ?")
      // The finally block closes the statement even when step throws.
      try {
        _stmt.bindText(1, dialogId)
        // An unknown dialog_id deletes zero rows and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Dialogs of type 3, newest update first, queried again whenever dialog_entity changes. */
  @Suppress("UNCHECKED_CAST")
  public fun getDialogs(): Flow<List<DialogEntity>> =
    createFlow(__db, false, arrayOf("dialog_entity"), TransactorFunction(28)) as Flow<List<DialogEntity>>

  public suspend fun deleteAllDialogs() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM dialog_entity")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An empty list leaves the table empty. Because of the split, collectors of getDialogs may see
   * the empty table before the new rows arrive.
   */
  public suspend fun updateDialogs(dialogs: List<DialogEntity>) {
    // Runs as two separate write transactions: the first clears, the second inserts.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM dialog_entity")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    // The list overload inserts every entity with the same OR REPLACE rule.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDialogEntity.insert(_connection, dialogs)
    }
  }
}
