/*
 * Room database for dialog items, giving access to their DAO and one static instance.
 */
package ru.yandex.mt.translate.dialog.mode.db;

import androidx.room.RoomDatabase;

public abstract class DialogDataBase extends RoomDatabase {

    public static DialogDataBase instance;

    public abstract DialogDao_Impl dialogDao();
}
