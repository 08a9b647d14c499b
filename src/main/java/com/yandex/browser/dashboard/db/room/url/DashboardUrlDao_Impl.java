/*
 * Holds a Room database handle and an insert adapter for dashboard URL rows.
 */
package com.yandex.browser.dashboard.db.room.url;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class DashboardUrlDao_Impl {
  public final RoomDatabase __db;

  public final MultiEntityInsertAdapter __insertAdapterOfDashboardUrlEntity;

  public DashboardUrlDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Like the host DAO and unlike the alias, icon and node DAOs, this adapter gets no reference
    // to the DAO.
    this.__insertAdapterOfDashboardUrlEntity = new MultiEntityInsertAdapter(10);
  }
}
