/*
 * Lists the three splash preloading outcomes used as SplashFragment's result type: token details,
 * error, or authorization needed.
 */
package com.yandex.pay.token.presentation.features.splashflow.splash.model

import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse

internal sealed interface PreloadingResult {

    data class Success(
        val tokenDetailsResponse: TokenDetailsResponse
    ) : PreloadingResult

    object Error : PreloadingResult

    object NeedAuthorize : PreloadingResult
}
