/*
 * Holds a Room database handle and an insert adapter for dashboard icon rows; the adapter is built
 * with a reference to this DAO, and both are fixed at construction.
 */
package com.yandex.browser.dashboard.db.room.icon;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class DashboardIconDao_Impl {
  public final RoomDatabase __db;

  public final MultiEntityInsertAdapter __insertAdapterOfDashboardIconEntity;

  public DashboardIconDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDashboardIconEntity = new MultiEntityInsertAdapter(this, 8);
  }
}
