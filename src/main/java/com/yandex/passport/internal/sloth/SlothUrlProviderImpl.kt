/*
 * Builds the URLs that the Sloth screens open, by implementing SlothUrlProvider on top of injected
 * use cases. Each method packs its arguments, or the fields of a SlothVariant, into the Params
 * type of one use case, calls its suspending execute, and returns the Result as a string. The
 * class keeps no state beyond its constructor dependencies, so the methods can be called in any
 * order and independently.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.core.FrontendUrlType
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.ui.AuthQrUseCase
import com.yandex.passport.internal.usecase.ui.PicturePushUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase
import com.yandex.passport.internal.usecase.ui.ShowAuthCodeUseCase
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.dependencies.SlothUrlProvider
import java.util.Locale

internal class SlothUrlProviderImpl(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val authQrRetryingUseCase: AuthQrUseCase.Retrying,
    private val showAuthCodeRetryingUseCase: ShowAuthCodeUseCase.Retrying,
    private val scopeAuthUrlUseCase: ScopeAuthUrlUseCase,
    private val scopeUrlUseCase: ScopeUrlUseCase,
    private val picturePushUrlUseCase: PicturePushUrlUseCase,
    private val urlRestorer: UrlRestorer,
) : SlothUrlProvider {

    /**
     * The use case's Result is returned unchanged, so a failure reaches the caller as it came.
     */
    override suspend fun getAuthorizationUrl(uid: Uid, locale: Locale, orientation: String, frontendUrlType: FrontendUrlType): Result<String> {
        val params = GetAuthorizationUrlUseCase.Params(
            uid = uid,
            locale = locale,
            orientation = orientation,
            frontendUrlType = frontendUrlType,
        )
        return getAuthorizationUrlUseCase.execute(params)
    }

    override suspend fun getAuthQrUrl(uid: Uid, orientation: String): Result<String> {
        // Params is built by position, orientation before uid, so this order must follow the
        // Params constructor.
        val params = AuthQrUseCase.Params(
            orientation,
            uid
        )
        // Result.map changes only a success value, here through toString; a failure passes through
        // unchanged.
        return authQrRetryingUseCase.execute(params).map { it.toString() }
    }

    override suspend fun getAuthCodeUrl(uid: Uid, orientation: String): Result<String> {
        val params = ShowAuthCodeUseCase.Params(
            orientation, uid
        )
        // On success only the urlString of the returned value is kept; other fields of that value
        // are dropped.
        return showAuthCodeRetryingUseCase.execute(params).map { it.urlString }
    }

    override suspend fun getAuthSdkUrl(variant: SlothVariant.AuthSdk): Result<String> {
        // The same ScopeUrlUseCase.Params is built here and in getUnauthorizedAuthSdkUrl; the two
        // methods differ only in which use case receives it.
        val params = ScopeUrlUseCase.Params(
            uid = variant.selectedUid,
            clientId = variant.clientId,
            responseType = variant.responseType,
            forceConfirm = variant.forceConfirm,
            callerAppId = variant.callerAppId,
            fingerprint = variant.fingerprint,
            state = variant.state,
        )
        // The authorized variant goes through scopeAuthUrlUseCase, while the unauthorized one
        // below uses scopeUrlUseCase.
        return scopeAuthUrlUseCase.execute(params)
    }

    override suspend fun getUnauthorizedAuthSdkUrl(variant: SlothVariant.AuthSdk): Result<String> {
        val params = ScopeUrlUseCase.Params(
            uid = variant.selectedUid,
            clientId = variant.clientId,
            responseType = variant.responseType,
            forceConfirm = variant.forceConfirm,
            callerAppId = variant.callerAppId,
            fingerprint = variant.fingerprint,
            state = variant.state,
        )
        return scopeUrlUseCase.execute(params)
    }

    override suspend fun getPicturePushUrl(variant: SlothVariant.PicturePush): Result<String> {
        // The variant's url field is passed on as encodedPartnerPushData.
        val params = PicturePushUrlUseCase.Params(
            trackId = variant.trackId,
            state = variant.state,
            encodedPartnerPushData = variant.url,
            uid = variant.uid,
        )
        return picturePushUrlUseCase.execute(params)
    }
}
