package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/** Lets code written against the support database interface work on a framework database. */
class SqliteDatabaseAdapter(db: SQLiteDatabase) : SupportSQLiteDatabase by FrameworkSQLiteDatabase(db)
