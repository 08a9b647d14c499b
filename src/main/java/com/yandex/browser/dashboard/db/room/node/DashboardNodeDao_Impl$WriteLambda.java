/*
 * Callback that writes one captured DashboardNodeEntity through the owning DAO's adapters when
 * handed a SQLite connection, returning Unit on both paths. The DAO, entity and selector are fixed
 * at construction, and invoke reads the adapter fields only when it runs.
 */
package com.yandex.browser.dashboard.db.room.node;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardNodeDao_Impl$WriteLambda implements Function1 {
  public DashboardNodeDao_Impl$WriteLambda(DashboardNodeDao_Impl impl, DashboardNodeEntity entity,
      int i) {
    classId = i;
    this.impl = impl;
    this.entity = entity;
  }

  @Override
  public final Object invoke(Object p1) {
    final int i = classId;
    // Any argument that is not a SQLiteConnection throws ClassCastException here, before either
    // adapter is touched.
    SQLiteConnection _connection = (SQLiteConnection) p1;
    // 0 updates the entity, any other id inserts it
    switch (i) {
      case 0:
        impl.__updateAdapterOfDashboardNodeEntity.handle(_connection, entity);
        return Unit.INSTANCE;
      default:
        impl.__insertAdapterOfDashboardNodeEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }
  }

  public final int classId;

  public final DashboardNodeDao_Impl impl;

  public final DashboardNodeEntity entity;
}
