/*
 * Holds the dependencies that the cookie suspend lambdas read. The wrapped DAO supplies the
 * database and the prepared delete statement, and decryptUseCase turns each stored cookie back
 * into plain text. The fields are @JvmField, so the Java lambda class reads them directly.
 */
package com.yandex.passport.internal.database.auth_cookie

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.usecase.CommonDecryptUseCase
import com.yandex.passport.internal.usecase.CommonEncryptUseCase

/**
 * Wrap the original [AuthCookieDao_Impl] and apply necessary encryption to data
 */
public class AuthCookieDaoWrapper(
    @JvmField val wrapped: AuthCookieDao_Impl,
    @JvmField val dispatchers: CoroutineDispatchers,
    decryptUseCase: CommonDecryptUseCase,
    encryptUseCase: CommonEncryptUseCase,
    @JvmField val flagRepository: FlagRepository
) {

    @JvmField
    val decryptUseCase: CommonDecryptUseCase = decryptUseCase

    @JvmField
    val encryptUseCase: CommonEncryptUseCase = encryptUseCase
}
