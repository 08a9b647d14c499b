/*
 * Supplies one of the type converters registered on the database, chosen by a numeric selector,
 * for use as a lazy initializer: 0 gives the UUID converter, 2 the tab state converter, and 3 or
 * any other value, including 1, the group converter.
 */
package com.yandex.browser.session.tab.db

import androidx.room.RoomDatabase
import com.yandex.browser.session.group.TabGroupTypeConverters

class TabConverterProvider(
  private val __db: RoomDatabase,
  private val `$id`: Int,
) : Function0<Any> {
  public override operator fun invoke(): Any = when (`$id`) {
    0 -> __db.getTypeConverter(TabUuidConverters::class)
    2 -> __db.getTypeConverter(TabTypeConverters::class)

    3 -> __db.getTypeConverter(TabGroupTypeConverters::class)
    else -> __db.getTypeConverter(TabGroupTypeConverters::class)
  }
}
