/*
 * Room database type whose only declared member returns an ExactTimeJobDao.
 */
package com.yandex.quark.actionScheduler.internal.exactTime.storage.database

import androidx.room.RoomDatabase

public abstract class ExactTimeJobDatabase : RoomDatabase() {
    public abstract fun exactTimeJobDao(): ExactTimeJobDao
}
