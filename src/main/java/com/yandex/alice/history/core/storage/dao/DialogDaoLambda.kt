/*
 * Runs one of five single-row UPDATE statements on a SQLite connection, or fills an analytics
 * params builder, depending on the kind fixed at construction. In the SQL branches the long value
 * always goes to the SET column and the text to the WHERE key. The argument given to invoke has to
 * match what that kind expects, because it is cast without a check.
 */
package com.yandex.alice.history.core.storage.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.smartcamera.multiplatform.analytics.Analytics

class DialogDaoLambda(
  private val kind: Int,
  private val text: String,
  private val value: Long,
) : (Any?) -> Unit {
  /**
   * Kinds 0 to 4 cast the argument to SQLiteConnection, and every other kind, including negative
   * ones, casts it to Analytics.ParamsBuilder, so a mismatch throws ClassCastException.
   */
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        // Sets update_ts_ms on the dialog whose dialog_id equals text; if no row matches, step
        // changes nothing and raises no error.
        val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare("UPDATE dialog_entity SET update_ts_ms = ? WHERE dialog_id = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
          _argIndex = 2
          _stmt.bindText(_argIndex, text)
          // The statement runs once and the number of affected rows is not read.
          _stmt.step()
        } finally {
          // Closing in finally frees the prepared statement even when a bind or step throws.
          _stmt.close()
        }
      }
      1 -> {
        // Kinds 1 to 3 all update the hosts_data row keyed by host_host, each one writing a
        // different column.
        val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare("UPDATE hosts_data SET host_data_valid_time = ? WHERE host_host = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
          _argIndex = 2
          _stmt.bindText(_argIndex, text)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare("UPDATE hosts_data SET host_apple_icon_src = ? WHERE host_host = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
          _argIndex = 2
          _stmt.bindText(_argIndex, text)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare("UPDATE hosts_data SET host_icon_crc = ? WHERE host_host = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
          _argIndex = 2
          _stmt.bindText(_argIndex, text)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
      4 -> {
        // Kind 4 keys on url_url in urls_data instead of a host.
        val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare("UPDATE urls_data SET url_icon_crc = ? WHERE url_url = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
          _argIndex = 2
          _stmt.bindText(_argIndex, text)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // For example, kind 5 with text "Weather" and value 1200 records 1200 under requestTime
        // and "Weather" under title.
        val builder = it as Analytics.ParamsBuilder
        builder.param(value, "requestTime")
        builder.param(text, "title")
      }
    }
  }
}
