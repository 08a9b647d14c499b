/*
 * Looks up one dashboard host row: hostData wraps the host string in an action object and passes
 * it with the stored database to a utility call.
 */
package com.yandex.browser.dashboard.db.room.host;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.storage.DialogCacheAction;
import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class DashboardHostDao_Impl {
  public final RoomDatabase __db;

  public final MultiEntityInsertAdapter __insertAdapterOfDashboardHostEntity;

  public DashboardHostDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDashboardHostEntity = new MultiEntityInsertAdapter(7);
  }

  public final DashboardHostEntity hostData(final String host) {
    final DialogCacheAction _function = new DialogCacheAction(host, 16);
    // The cast throws ClassCastException if the call yields another type, while a null result
    // comes back as null.
    return (DashboardHostEntity)DBUtilApp.performBlocking(__db, true, false, _function);
  }
}
