/*
 * Writes the access order of a tab, run by the DAO on a connection. TabDaoCallback decides whether
 * to run a callback or log a review event; SummarizationVideoFinishAction records the end of a
 * video summarisation session.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

class TabAccessOrderAction : (Any?) -> Any {
  private val `$time`: Long

  private val `$receiver`: Any

  private val `$argument`: Any

  public constructor(
    `$time`: Long,
    `this$0`: TabDao_Impl,
    `$id`: UUID,
  ) : super() {
    // updateTabAccessOrder in the DAO passes the new access order in as the time.
    this.`$time` = `$time`
    this.`$receiver` = `this$0`
    this.`$argument` = `$id`
  }

  public override operator fun invoke(p1: Any?): Any {
    val tabDao: TabDao_Impl = `$receiver` as TabDao_Impl
    val id: UUID = `$argument` as UUID
    // The argument must be the connection that performSuspending passes in; any other type
    // throws ClassCastException.
    val _connection: SQLiteConnection = (p1 as SQLiteConnection)
    val _stmt: SQLiteStatement =
        _connection.prepare("UPDATE tab SET access_order = ? WHERE id = ?")
    try {
      val _tmpTime: Long = `$time`
      _stmt.bindLong(1, _tmpTime)
      val _tmpId: ByteArray? = tabDao.__tabUuidConverters().uuidToBlob(id)
      if (_tmpId == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindBlob(2, _tmpId)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
    return Unit
  }
}
