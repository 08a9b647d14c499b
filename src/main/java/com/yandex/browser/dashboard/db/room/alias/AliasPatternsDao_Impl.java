/*
 * Keeps a Room database handle with an insert adapter and a type-converter instance for alias
 * pattern rows, all fixed when the object is built.
 */
package com.yandex.browser.dashboard.db.room.alias;

import androidx.room.RoomDatabase;

import com.yandex.browser.dashboard.db.room.DashboardTypeConverters;
import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class AliasPatternsDao_Impl {
  public final RoomDatabase __db;

  public final MultiEntityInsertAdapter __insertAdapterOfAliasPatternsEntity;

  /**
   * Initialized before the constructor body runs, so it already exists when the adapter is given
   * this DAO.
   */
  public final DashboardTypeConverters __dashboardTypeConverters = new DashboardTypeConverters();

  public AliasPatternsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAliasPatternsEntity = new MultiEntityInsertAdapter(this, 6);
  }
}
