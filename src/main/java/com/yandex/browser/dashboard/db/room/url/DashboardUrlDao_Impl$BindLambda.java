/*
 * Callback that, given a SQLite connection, prepares the captured SQL, binds a long id as
 * parameter 1 and each string in args from parameter 2 on, steps the statement once and closes it.
 */
package com.yandex.browser.dashboard.db.room.url;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardUrlDao_Impl$BindLambda implements Function1 {
  public DashboardUrlDao_Impl$BindLambda(String sql, long i, ArrayList list, int classId) {
    this.classId = classId;
    this.sql = sql;
    id = i;
    this.args = list;
  }

  @Override
  public final Object invoke(Object p1) {
    // Binds the id first, then each string argument from index 2 on
    switch (classId) {
      case 0: {
        final SQLiteConnection _connection = (SQLiteConnection) p1;
        final SQLiteStatement _stmt = _connection.prepare(sql);
        try {
          _stmt.bindLong(1, id);
          int _argIndex = 2;
          // For args holding three strings they go to parameters 2, 3 and 4, so the SQL needs one
          // more placeholder than args has entries; an empty list binds only the id.
          for (Object _item : args) {
            // Each element is cast to String, so a non-string element throws ClassCastException
            // before step runs.
            _stmt.bindText(_argIndex, (String) _item);
            _argIndex++;
          }
          // The step result is not checked, so the statement runs for its effect and returns no
          // rows.
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      }
      default: {
        SQLiteConnection _connection = (SQLiteConnection) p1;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
          _stmt.bindLong(1, id);
          int _argIndex = 2;
          for (Object _item : args) {
            _stmt.bindText(_argIndex, (String) _item);
            _argIndex++;
          }
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      }
    }
  }

  public final int classId;

  public final String sql;

  public final long id;

  public final ArrayList args;
}
