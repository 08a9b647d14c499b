package com.yandex.io

import androidx.annotation.Keep

/**
 * Hands the signed-in account's token and uid to the native SDK, or withdraws them.
 */
@Keep
class JniUserAccountInfoProvider : UserAccountInfoProvider {
    override fun provideUserAccountInfo(str: String, str2: String) {
        nativeProvideUserAccountInfo(str, str2)
    }

    override fun revokeUserAccountInfo() {
        nativeRevokeUserAccountInfo()
    }

    private external fun nativeProvideUserAccountInfo(token: String, uid: String)
    private external fun nativeRevokeUserAccountInfo()
}
