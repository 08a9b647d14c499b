/*
 * Sets one link column of a single tab row, matched on id and chosen by `$kind`: 0 writes sync_id,
 * 1 writes next, and any other value writes previous. In every branch `$next` supplies the new
 * value, and null clears the column to SQL NULL.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection
import java.util.UUID

class TabLinkUpdateAction(
  private val `$__db`: TabDao_Impl,
  private val `$next`: UUID?,
  private val `$id`: UUID,
  private val `$kind`: Int,
) : (SQLiteConnection) -> Unit {
  public override operator fun invoke(_connection: SQLiteConnection) {
    when (`$kind`) {
      0 -> {
        // use closes the statement whether or not binding or stepping throws.
        _connection.prepare("UPDATE tab SET sync_id = ? WHERE id = ?").use { _stmt ->
          val _tmpSyncId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$next`)
          if (_tmpSyncId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpSyncId)
          }
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindBlob(2, _tmpId)
          }
          // A single step runs the UPDATE; an id with no row changes nothing.
          _stmt.step()
        }
      }
      1 -> {
        _connection.prepare("UPDATE tab SET next = ? WHERE id = ?").use { _stmt ->
          val _tmpNext: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$next`)
          if (_tmpNext == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpNext)
          }
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindBlob(2, _tmpId)
          }
          _stmt.step()
        }
      }
      else -> {
        // updatePreviousTabId reaches this branch with kind 2; here `$next` is bound to the
        // previous column.
        _connection.prepare("UPDATE tab SET previous = ? WHERE id = ?").use { _stmt ->
          val _tmpNext: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$next`)
          if (_tmpNext == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpNext)
          }
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindBlob(2, _tmpId)
          }
          _stmt.step()
        }
      }
    }
  }
}
