/*
 * Keeps the database handle and two insertion adapters, both built once in the constructor from
 * the same PassportDatabase_Impl and exposed as public final fields.
 */
package com.yandex.passport.internal.database.diary;

import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.yandex.passport.internal.database.PassportDatabase_Impl;

public final class DiaryRecordDao_Impl {
    public final PassportDatabase_Impl __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfDiaryMethodEntity;
    public final WorkTagDao_Impl$1 __insertionAdapterOfDiaryParameterEntity;

    public DiaryRecordDao_Impl(PassportDatabase_Impl passportDatabase_Impl) {
        this.__db = passportDatabase_Impl;
        // Both adapters are the same class, and only the integer argument tells them apart.
        this.__insertionAdapterOfDiaryMethodEntity = new WorkTagDao_Impl$1(passportDatabase_Impl, 8);
        this.__insertionAdapterOfDiaryParameterEntity = new WorkTagDao_Impl$1(passportDatabase_Impl, 9);
    }
}
