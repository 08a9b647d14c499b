/*
 * Runs one of three queries scoped to a group, chosen by `$id`, binding the group id as the blob
 * TabGroupId.serialize produces. Selector 0 deletes every tab of the group. Selector 1 returns the
 * id of its tab with the highest access order. Any other value returns one tab of the group whose
 * next link is NULL. The result comes back as Any? (Unit for the delete, a UUID or a TabEntity),
 * so callers must cast it; each statement is closed in a finally block.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupIds
import com.yandex.browser.lib.tab.state.TabState
import flex.command.Command
import java.util.UUID

class TabGroupQueryAction(
  private val `$__db`: TabDao_Impl,
  private val `$groupId`: TabGroupId,
  private val `$id`: Int,
) : (SQLiteConnection) -> Any? {
  public override operator fun invoke(_connection: SQLiteConnection): Any? {
    when (`$id`) {
      0 -> {
        // Matching compares blobs exactly, so the group id must serialise to the same bytes it was
        // stored with; a group with no tabs deletes nothing.
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM tab WHERE group_id = ?")
        try {
          val _tmpGroupId: TabGroupId = `$groupId`
          // The result is dropped; this call only makes sure the group converter has been fetched.
          `$__db`.__tabGroupTypeConverters()
          _stmt.bindBlob(1, _tmpGroupId.serialize())
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      1 -> {
        // DESC puts the largest access_order first, and SQLite sorts NULL below every number, so a
        // tab without an access order is picked only when no tab in the group has one. Example:
        // orders 3, 7 and NULL give the tab with 7.
        val _stmt: SQLiteStatement =
            _connection.prepare("SELECT id FROM tab WHERE group_id = ? ORDER BY access_order DESC LIMIT 1")
        try {
          val _tmpGroupId: TabGroupId = `$groupId`
          `$__db`.__tabGroupTypeConverters()
          _stmt.bindBlob(1, _tmpGroupId.serialize())
          // A group with no tabs gives null; a NULL id is passed to the converter as a null blob.
          val _result: UUID?
          if (_stmt.step()) {
            val _tmpId: ByteArray?
            if (_stmt.isNull(0)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getBlob(0)
            }
            _result = `$__db`.__tabUuidConverters().blobToUuid(_tmpId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // next IS NULL picks a tab that has no following link; LIMIT 1 without ORDER BY means that
        // when several tabs in the group qualify, which one comes back is not fixed.
        val _stmt: SQLiteStatement =
            _connection.prepare("SELECT * FROM tab WHERE next IS NULL AND group_id = ? LIMIT 1")
        try {
          val _tmpGroupId: TabGroupId = `$groupId`
          `$__db`.__tabGroupTypeConverters()
          _stmt.bindBlob(1, _tmpGroupId.serialize())
          // Column indexes are resolved by name once, before stepping.
          val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfParent: Int = Command.getColumnIndexOrThrow(_stmt, "parent")
          val _columnIndexOfPrevious: Int = Command.getColumnIndexOrThrow(_stmt, "previous")
          val _columnIndexOfNext: Int = Command.getColumnIndexOrThrow(_stmt, "next")
          val _columnIndexOfTimeCreated: Int = Command.getColumnIndexOrThrow(_stmt, "time_created")
          val _columnIndexOfApplicationId: Int = Command.getColumnIndexOrThrow(_stmt, "application_id")
          val _columnIndexOfAccessOrder: Int = Command.getColumnIndexOrThrow(_stmt, "access_order")
          val _columnIndexOfData: Int = Command.getColumnIndexOrThrow(_stmt, "data")
          val _columnIndexOfGroupId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
          val _columnIndexOfFolderId: Int = Command.getColumnIndexOrThrow(_stmt, "folder_id")
          val _columnIndexOfSyncId: Int = Command.getColumnIndexOrThrow(_stmt, "sync_id")
          val _result: TabEntity?
          if (_stmt.step()) {
            val _tmpId: UUID
            val _tmpId_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _stmt.getBlob(_columnIndexOfId)
            }
            val _tmp: UUID? = `$__db`.__tabUuidConverters().blobToUuid(_tmpId_1)
            if (_tmp == null) {
              // id must decode to a UUID; otherwise error() throws and no entity is returned.
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpId = _tmp
            }
            val _tmpParent: UUID?
            val _tmpParent_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfParent)) {
              _tmpParent_1 = null
            } else {
              _tmpParent_1 = _stmt.getBlob(_columnIndexOfParent)
            }
            _tmpParent = `$__db`.__tabUuidConverters().blobToUuid(_tmpParent_1)
            val _tmpPrevious: UUID?
            val _tmpPrevious_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfPrevious)) {
              _tmpPrevious_1 = null
            } else {
              _tmpPrevious_1 = _stmt.getBlob(_columnIndexOfPrevious)
            }
            _tmpPrevious = `$__db`.__tabUuidConverters().blobToUuid(_tmpPrevious_1)
            val _tmpNext: UUID?
            val _tmpNext_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfNext)) {
              _tmpNext_1 = null
            } else {
              _tmpNext_1 = _stmt.getBlob(_columnIndexOfNext)
            }
            _tmpNext = `$__db`.__tabUuidConverters().blobToUuid(_tmpNext_1)
            val _tmpTimeCreated: Long
            _tmpTimeCreated = _stmt.getLong(_columnIndexOfTimeCreated)
            val _tmpApplicationId: String?
            if (_stmt.isNull(_columnIndexOfApplicationId)) {
              _tmpApplicationId = null
            } else {
              _tmpApplicationId = _stmt.getText(_columnIndexOfApplicationId)
            }
            val _tmpAccessOrder: Long?
            if (_stmt.isNull(_columnIndexOfAccessOrder)) {
              _tmpAccessOrder = null
            } else {
              _tmpAccessOrder = _stmt.getLong(_columnIndexOfAccessOrder)
            }
            val _tmpData: TabState
            val _tmp_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfData)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getBlob(_columnIndexOfData)
            }
            // data may be NULL in the table and is still passed to the tab state converter.
            _tmpData = (`$__db`.__tabTypeConverters.value as TabTypeConverters).toTabState(_tmp_1)
            val _tmpGroupId_1: TabGroupId
            val _tmp_2: ByteArray
            // group_id is decoded from the row itself rather than copied from the `$groupId`
            // argument, and is read with no null check.
            _tmp_2 = _stmt.getBlob(_columnIndexOfGroupId)
            `$__db`.__tabGroupTypeConverters()
            _tmpGroupId_1 = TabGroupIds.deserialize(_tmp_2)
            val _tmpFolderId: UUID?
            val _tmpFolderId_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfFolderId)) {
              _tmpFolderId_1 = null
            } else {
              _tmpFolderId_1 = _stmt.getBlob(_columnIndexOfFolderId)
            }
            _tmpFolderId = `$__db`.__tabUuidConverters().blobToUuid(_tmpFolderId_1)
            val _tmpSyncId: UUID
            val _tmpSyncId_1: ByteArray?
            if (_stmt.isNull(_columnIndexOfSyncId)) {
              _tmpSyncId_1 = null
            } else {
              _tmpSyncId_1 = _stmt.getBlob(_columnIndexOfSyncId)
            }
            val _tmp_3: UUID? = `$__db`.__tabUuidConverters().blobToUuid(_tmpSyncId_1)
            // sync_id is required as well; a NULL value aborts the read.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpSyncId = _tmp_3
            }
            _result =
                TabEntity(_tmpId,_tmpParent,_tmpPrevious,_tmpNext,_tmpTimeCreated,_tmpApplicationId,_tmpAccessOrder,_tmpData,_tmpGroupId_1,_tmpFolderId,_tmpSyncId)
          } else {
            // When no tab in the group qualifies, the result is null.
            _result = null
          }
          return _result
        } finally {
          // Closing in finally releases the statement even when a decode error is thrown.
          _stmt.close()
        }
      }
    }
  }
}
