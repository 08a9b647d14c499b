/*
 * Keeps only the Room database handle passed in; it defines no queries or writes.
 */
package com.yandex.browser.dashboard.db.room.cross;

import androidx.room.RoomDatabase;

public final class DashboardCrossTableDao_Impl {
  public final RoomDatabase __db;

  public DashboardCrossTableDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }
}
