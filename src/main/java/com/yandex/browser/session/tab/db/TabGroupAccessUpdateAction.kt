/*
 * Moves a tab into a group and stamps its access order in a single UPDATE, run on a connection
 * supplied by the caller.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.browser.lib.tab.params.group.TabGroupId
import java.util.UUID

class TabGroupAccessUpdateAction(
  private val `$__db`: TabDao_Impl,
  private val `$groupId`: TabGroupId,
  private val `$time`: Long,
  private val `$id`: UUID,
) : (SQLiteConnection) -> Unit {
  public override operator fun invoke(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement =
        _connection.prepare("UPDATE tab SET group_id = ?, access_order = ? WHERE id = ?")
    try {
      val _tmpGroupId: TabGroupId = `$groupId`
      `$__db`.__tabGroupTypeConverters()
      _stmt.bindBlob(1, _tmpGroupId.serialize())
      val _tmpTime: Long = `$time`
      _stmt.bindLong(2, _tmpTime)
      val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
      if (_tmpId == null) {
        _stmt.bindNull(3)
      } else {
        _stmt.bindBlob(3, _tmpId)
      }
      // Executes the update; when no row has this id, nothing changes and no error is raised.
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close()
    }
  }
}
