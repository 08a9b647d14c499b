/*
 * Runs one of six single-row statements keyed by a UUID, chosen by `$kind`. Kind 0 clears the data
 * of a tab, 1 reads a tab by id, 2 deletes it, and 3 reads a tab by sync_id. Kind 4 clears its
 * parent, and any other value clears the parent of every tab that points at that id. The two reads
 * rebuild a full TabEntity through the UUID, tab state and group converters of the DAO and return
 * it or null; every other branch ends by returning Unit. tabById in the DAO drives kind 1 inside a
 * read-only performSuspending call.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupIds
import com.yandex.browser.lib.tab.state.TabState
import flex.command.Command
import java.util.UUID

class TabUuidAction(
  private val `$__db`: TabDao_Impl,
  private val `$id`: UUID,
  private val `$kind`: Int,
) : (SQLiteConnection) -> Any? {
  public override operator fun invoke(_connection: SQLiteConnection): Any? {
    when (`$kind`) {
      0 -> {
        // Sets data to NULL for this id; a later read of that row passes a null blob to
        // toTabState, which then decides what state the tab gets.
        _connection.prepare("UPDATE tab SET data = NULL WHERE id = ?").use { _stmt ->
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpId)
          }
          _stmt.step()
        }
      }
      1 -> {
        // Kind 1 returns from inside use, so the statement is closed before the entity reaches the
        // caller.
        return _connection.prepare("SELECT * FROM tab WHERE id = ?").use { _stmt ->
          val _tmpArg: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpArg == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpArg)
          }
          // Each index is looked up by column name before stepping, so reading the row does not
          // depend on the column order of the table.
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
          // Only the first row is used; when no row matches, the result stays null.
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
            // A NULL id, or a blob the converter maps to null, aborts the read with
            // IllegalStateException from error().
            if (_tmp == null) {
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
            // parent, previous and next are nullable links, so a NULL blob becomes a null UUID.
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
            // Read with no null branch because the entity field is a non-null Long.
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
            // The data blob, null after kind 0 has cleared it, goes to toTabState, whose result
            // fills a non-null TabState field.
            _tmpData = (`$__db`.__tabTypeConverters.value as TabTypeConverters).toTabState(_tmp_1)
            val _tmpGroupId: TabGroupId
            val _tmp_2: ByteArray
            // group_id is read with no null check, so the column must hold a serialised group id;
            // TabGroupIds does the decoding, and the group converter is only touched first.
            _tmp_2 = _stmt.getBlob(_columnIndexOfGroupId)
            `$__db`.__tabGroupTypeConverters()
            _tmpGroupId = TabGroupIds.deserialize(_tmp_2)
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
            // sync_id is required like id: a null value aborts the read.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpSyncId = _tmp_3
            }
            // The constructor arguments follow the column order of the table.
            _result =
                TabEntity(_tmpId,_tmpParent,_tmpPrevious,_tmpNext,_tmpTimeCreated,_tmpApplicationId,_tmpAccessOrder,_tmpData,_tmpGroupId,_tmpFolderId,_tmpSyncId)
          } else {
            _result = null
          }
          _result
        }
      }
      2 -> {
        // Kind 2 removes the row with this id; deleting an id with no row is not an error.
        _connection.prepare("DELETE FROM tab WHERE id = ?").use { _stmt ->
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpId)
          }
          _stmt.step()
        }
      }
      3 -> {
        // Kind 3 binds the UUID against sync_id instead of id and decodes the row the same way.
        // When several rows share that sync id, only the first returned is used, and no ORDER BY
        // fixes which one that is.
        return _connection.prepare("SELECT * FROM tab WHERE sync_id = ?").use { _stmt ->
          val _tmpArg: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpArg == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpArg)
          }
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
            _tmpData = (`$__db`.__tabTypeConverters.value as TabTypeConverters).toTabState(_tmp_1)
            val _tmpGroupId: TabGroupId
            val _tmp_2: ByteArray
            _tmp_2 = _stmt.getBlob(_columnIndexOfGroupId)
            `$__db`.__tabGroupTypeConverters()
            _tmpGroupId = TabGroupIds.deserialize(_tmp_2)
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
            // Example: a row whose data is NULL and whose group_id holds a serialised group still
            // yields an entity, but a row whose sync_id is NULL throws here.
            val _tmp_3: UUID? = `$__db`.__tabUuidConverters().blobToUuid(_tmpSyncId_1)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpSyncId = _tmp_3
            }
            _result =
                TabEntity(_tmpId,_tmpParent,_tmpPrevious,_tmpNext,_tmpTimeCreated,_tmpApplicationId,_tmpAccessOrder,_tmpData,_tmpGroupId,_tmpFolderId,_tmpSyncId)
          } else {
            _result = null
          }
          _result
        }
      }
      4 -> {
        // Kind 4 detaches only this tab from its parent.
        _connection.prepare("UPDATE tab SET parent = NULL WHERE id = ?").use { _stmt ->
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpId)
          }
          _stmt.step()
        }
      }
      else -> {
        // Any other kind matches on parent instead of id, so every tab whose parent is this UUID
        // loses its parent in one statement; the tab with this id is left as it is.
        _connection.prepare("UPDATE tab SET parent = NULL WHERE parent = ?").use { _stmt ->
          val _tmpId: ByteArray? = `$__db`.__tabUuidConverters().uuidToBlob(`$id`)
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindBlob(1, _tmpId)
          }
          _stmt.step()
        }
      }
    }
    // The write branches end here, and Unit is what performSuspending returns for them.
    return Unit
  }
}
