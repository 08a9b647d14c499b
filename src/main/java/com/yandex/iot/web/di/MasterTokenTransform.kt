package com.yandex.iot.web.di

import androidx.camera.core.LoggerApp
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResult.Error
import com.yandex.passport.common.network.BackendResult.Ok
import com.yandex.passport.common.network.ResponseError.DefaultErrorResponse
import com.yandex.passport.data.models.TokenResult

internal fun BackendResult<TokenResult, DefaultErrorResponse>.transformToMasterTokenDefault(): MasterToken {
    return when (this) {
        is Ok -> {
            val resultToken = response.resultToken
            MasterToken(
                resultToken?.takeIf { it.isNotEmpty() && it != "-" }
            )
        }
        is Error -> {
            val list = errorResponse.errors
            // The first error that throwAsException throws ends the call; the error below is
            // reached only if none is thrown, for example with an empty list.
            list.forEach { backendError ->
                LoggerApp.throwAsException(backendError)
            }
            error("Internal error: Can't throw exception for error list $list")
        }
    }
}
