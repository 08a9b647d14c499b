/*
 * Runs a caller-supplied SELECT that has one placeholder per UUID and turns each returned row into
 * a TabLinking of id, previous and next.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

class TabLinkingQueryAction(
  private val `$_sql`: String,
  private val `$ids`: Collection<UUID>,
  private val `this$0`: TabDao_Impl,
) : (SQLiteConnection) -> List<TabLinking> {
  public override operator fun invoke(_connection: SQLiteConnection): List<TabLinking> {
    val _stmt: SQLiteStatement = _connection.prepare(`$_sql`)
    try {
      // Placeholders are filled in collection order starting at 1, so three ids take 1, 2 and 3;
      // the SQL must hold exactly as many placeholders as there are ids.
      var _argIndex: Int = 1
      for (_item: UUID in `$ids`) {
        val _tmpUuid: ByteArray? = `this$0`.__tabUuidConverters().uuidToBlob(_item)
        if (_tmpUuid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindBlob(_argIndex, _tmpUuid)
        }
        _argIndex++
      }
      val _result: MutableList<TabLinking> = mutableListOf()
      // Columns are read by position, so the query must select id, previous and next in that
      // order.
      while (_stmt.step()) {
        val _item_1: TabLinking
        val _tmpId: UUID
        val _tmpId_1: ByteArray?
        if (_stmt.isNull(0)) {
          _tmpId_1 = null
        } else {
          _tmpId_1 = _stmt.getBlob(0)
        }
        val _tmp: UUID? = `this$0`.__tabUuidConverters().blobToUuid(_tmpId_1)
        // A NULL id column, or a blob the converter maps to null, stops the whole read with an
        // IllegalStateException from error(); previous and next may be null.
        if (_tmp == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        } else {
          _tmpId = _tmp
        }
        val _tmpPrevious: UUID?
        val _tmpPrevious_1: ByteArray?
        if (_stmt.isNull(1)) {
          _tmpPrevious_1 = null
        } else {
          _tmpPrevious_1 = _stmt.getBlob(1)
        }
        _tmpPrevious = `this$0`.__tabUuidConverters().blobToUuid(_tmpPrevious_1)
        val _tmpNext: UUID?
        val _tmpNext_1: ByteArray?
        if (_stmt.isNull(2)) {
          _tmpNext_1 = null
        } else {
          _tmpNext_1 = _stmt.getBlob(2)
        }
        _tmpNext = `this$0`.__tabUuidConverters().blobToUuid(_tmpNext_1)
        _item_1 = TabLinking(_tmpId, _tmpPrevious, _tmpNext)
        _result.add(_item_1)
      }
      // The list is empty when no row matches.
      return _result
    } finally {
      _stmt.close()
    }
  }
}
