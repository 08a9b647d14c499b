/*
 * Groups the database handle with one insertion adapter and four prepared statements, all built
 * once in the constructor against the same PassportDatabase_Impl and exposed as public final
 * fields.
 */
package com.yandex.passport.internal.database.diary;

import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.yandex.passport.internal.database.PassportDatabase_Impl;

public final class DiaryUploadDao_Impl {
    public final PassportDatabase_Impl __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfDiaryUploadEntity;
    public final WorkSpecDao_Impl$2 __preparedStmtOfDeleteUploadedMethods;
    public final WorkSpecDao_Impl$2 __preparedStmtOfDeleteUploadedParameters;
    public final WorkSpecDao_Impl$2 __preparedStmtOfMarkMethodsUploaded;
    public final WorkSpecDao_Impl$2 __preparedStmtOfMarkParametersUploaded;

    public DiaryUploadDao_Impl(PassportDatabase_Impl passportDatabase_Impl) {
        this.__db = passportDatabase_Impl;
        this.__insertionAdapterOfDiaryUploadEntity = new WorkTagDao_Impl$1(passportDatabase_Impl, 10);
        // The four statements share one class and differ only by the integer passed in, so that
        // argument alone links each field to the work its name describes; changing or swapping the
        // values breaks that link.
        this.__preparedStmtOfMarkMethodsUploaded = new WorkSpecDao_Impl$2(passportDatabase_Impl, 12);
        this.__preparedStmtOfMarkParametersUploaded = new WorkSpecDao_Impl$2(passportDatabase_Impl, 13);
        this.__preparedStmtOfDeleteUploadedMethods = new WorkSpecDao_Impl$2(passportDatabase_Impl, 14);
        this.__preparedStmtOfDeleteUploadedParameters = new WorkSpecDao_Impl$2(passportDatabase_Impl, 15);
    }
}
