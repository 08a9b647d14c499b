/*
 * Keeps the database handle with one insertion adapter and one prepared statement, all created
 * once in the constructor from the same PassportDatabase_Impl and exposed as public final fields.
 */
package com.yandex.passport.internal.database.auth_cookie;

import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.yandex.passport.internal.database.PassportDatabase_Impl;

public final class AuthCookieDao_Impl {
    public final PassportDatabase_Impl __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfAuthCookieEntity;
    public final WorkSpecDao_Impl$2 __preparedStmtOfDeleteByUid;

    public AuthCookieDao_Impl(PassportDatabase_Impl passportDatabase_Impl) {
        this.__db = passportDatabase_Impl;
        // This adapter is also handed the DAO itself as its first argument.
        this.__insertionAdapterOfAuthCookieEntity = new WorkTagDao_Impl$1(this, passportDatabase_Impl);
        this.__preparedStmtOfDeleteByUid = new WorkSpecDao_Impl$2(passportDatabase_Impl, 11);
    }
}
