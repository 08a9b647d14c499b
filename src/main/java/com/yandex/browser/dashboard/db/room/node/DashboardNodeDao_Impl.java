/*
 * Bundles a Room database handle with an insert adapter, an update adapter and a type-converter
 * instance for dashboard node rows. Both adapters receive this DAO, and the converter already
 * exists by then because field initializers run before the constructor body.
 */
package com.yandex.browser.dashboard.db.room.node;

import androidx.room.RoomDatabase;

import com.yandex.browser.dashboard.db.room.DashboardTypeConverters;
import com.yandex.alice.reminders.storage.EntityUpdateAdapter;
import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class DashboardNodeDao_Impl {
  public final RoomDatabase __db;

  public final MultiEntityInsertAdapter __insertAdapterOfDashboardNodeEntity;

  public final EntityUpdateAdapter __updateAdapterOfDashboardNodeEntity;

  public final DashboardTypeConverters __dashboardTypeConverters = new DashboardTypeConverters();

  public DashboardNodeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDashboardNodeEntity = new MultiEntityInsertAdapter(this, 9);
    this.__updateAdapterOfDashboardNodeEntity = new EntityUpdateAdapter(this);
  }
}
