/*
 * Abstract Room database that hands out the DAOs for auth cookies, diary records and diary
 * uploads; a concrete subclass must implement each of the three getters.
 */
package com.yandex.passport.internal.database

import androidx.room.RoomDatabase

import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao_Impl
import com.yandex.passport.internal.database.diary.DiaryRecordDao_Impl
import com.yandex.passport.internal.database.diary.DiaryUploadDao_Impl

public abstract class PassportDatabase : RoomDatabase() {
    public abstract fun getAuthCookieDao(): AuthCookieDao_Impl

    public abstract fun getDiaryMethodDao(): DiaryRecordDao_Impl

    public abstract fun getDiaryUploadDao(): DiaryUploadDao_Impl
}
