/*
 * Keeps the Room database handle and an insertion adapter built from the number alone, without a
 * reference to this DAO; no query method is defined here.
 */
package com.yandex.browser.dashboard.db.room.url;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.PhoneDao_Impl$EntityInsertionAdapter;

public final class DashboardUrlDao_Impl {
  public final RoomDatabase __db;

  public final PhoneDao_Impl$EntityInsertionAdapter __insertAdapterOfDashboardUrlEntity;

  public DashboardUrlDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDashboardUrlEntity = new PhoneDao_Impl$EntityInsertionAdapter(10);
  }
}
