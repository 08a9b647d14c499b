/*
 * Implements one function object with two behaviours picked by classId. With 0, it runs a SQL
 * query on a SQLiteConnection and maps each row to a Reminder. With 1, it writes two entries into
 * an Analytics.ParamsBuilder. The two public constructors fix classId and put either the SQL or
 * the cbirId in text; ReminderDao_Impl.readByGuids uses the query form.
 */
package com.yandex.alice.reminders.storage

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.alice.reminders.data.Reminder
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import flex.command.Command
import org.json.JSONObject

// classId 0 reads reminders for the bound strings, 1 fills analytics params
public class ReminderDaoFunction private constructor(
  private val classId: Int,
  private val text: String,
  private val elements: List<*>,
) : Function1<Any?, Any> {
  public constructor(elements: List<*>, cbirId: String) : this(1, cbirId, elements)

  /**
   * The dao argument is not kept.
   */
  public constructor(sql: String, elements: List<*>, dao: ReminderDao_Impl) : this(0, sql, elements)

  public override fun invoke(argument: Any?): Any {
    when (classId) {
      0 -> {
        val _stmt: SQLiteStatement = (argument as SQLiteConnection).prepare(text)
        try {
          // Placeholders are 1-based and bound in list order; an empty list, as in the getAll
          // query, binds nothing.
          var _argIndex: Int = 1
          for (_item in elements) {
            _stmt.bindText(_argIndex, _item as String)
            _argIndex++
          }
          // Column positions are looked up by name once, before stepping, so the column order of
          // SELECT * does not matter.
          val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfGuid: Int = Command.getColumnIndexOrThrow(_stmt, "guid")
          val _columnIndexOfText: Int = Command.getColumnIndexOrThrow(_stmt, "text")
          val _columnIndexOfTime: Int = Command.getColumnIndexOrThrow(_stmt, "time")
          val _columnIndexOfTimezone: Int = Command.getColumnIndexOrThrow(_stmt, "timezone")
          val _columnIndexOfActionLink: Int = Command.getColumnIndexOrThrow(_stmt, "actionLink")
          val _columnIndexOfOrigin: Int = Command.getColumnIndexOrThrow(_stmt, "origin")
          val _columnIndexOfOpaque: Int = Command.getColumnIndexOrThrow(_stmt, "opaque")
          val _resultList: MutableList<Reminder> = mutableListOf()
          while (_stmt.step()) {
            val _item_1: Reminder
            val _tmpId: Int
            // The id column is read as a Long and narrowed to Int, which keeps only its low 32
            // bits.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpGuid: String
            _tmpGuid = _stmt.getText(_columnIndexOfGuid)
            val _tmpText: String
            _tmpText = _stmt.getText(_columnIndexOfText)
            val _tmpTime: Long
            _tmpTime = _stmt.getLong(_columnIndexOfTime)
            val _tmpTimezone: String
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
            val _tmpActionLink: String
            _tmpActionLink = _stmt.getText(_columnIndexOfActionLink)
            val _tmpOrigin: String
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
            val _tmpOpaque: JSONObject?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfOpaque)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfOpaque)
            }
            // A non-null opaque value is parsed as JSON; malformed text makes JSONObject throw,
            // which ends the whole read.
            _tmpOpaque = _tmp?.let { tmp -> JSONObject(tmp) }
            _item_1 = Reminder(_tmpId,_tmpGuid,_tmpText,_tmpTime,_tmpTimezone,_tmpActionLink,_tmpOrigin,_tmpOpaque)
            _resultList.add(_item_1)
          }
          return _resultList
        } finally {
          // Closes the statement even when binding, reading or parsing throws.
          _stmt.close()
        }
      }
      else -> {
        val builder = argument as Analytics.ParamsBuilder
        // joinToString separates items with a comma and a space, so a, b as two items becomes the
        // single string a, b.
        builder.param(elements.joinToString(), "suggests")
        builder.param(text, "cbirId")
        return Unit
      }
    }
  }
}
