/*
 * Every method suspends and wraps its url in a Result, so callers check for failure before opening
 * the page. Orientation is passed as a plain string.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.core.FrontendUrlType
import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.data.SlothVariant
import java.util.Locale

/** The urls that the sloth web screens open, each built for its account or variant. */
interface SlothUrlProvider {
    suspend fun getAuthorizationUrl(uid: Uid, locale: Locale, orientation: String, frontendUrlType: FrontendUrlType): Result<String>

    suspend fun getAuthQrUrl(uid: Uid, orientation: String): Result<String>

    suspend fun getAuthCodeUrl(uid: Uid, orientation: String): Result<String>

    /**
     * Takes the same AuthSdk variant as getUnauthorizedAuthSdkUrl, and the caller decides which of
     * the two to call.
     */
    suspend fun getAuthSdkUrl(variant: SlothVariant.AuthSdk): Result<String>

    suspend fun getUnauthorizedAuthSdkUrl(variant: SlothVariant.AuthSdk): Result<String>

    suspend fun getPicturePushUrl(variant: SlothVariant.PicturePush): Result<String>
}
