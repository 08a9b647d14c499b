/*
 * Fetches the current user's info from the pay API and maps it into UserDetails, loading the
 * avatar image on the loader's IO dispatcher. performRequest makes the request and builds the
 * result, userAvatar resolves and loads the picture, and transformResponse returns the result
 * unchanged.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.user.UserAvatar
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.core.mvi.usecases.SimpleBackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.tools.NetworkDrawableLoader
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.withContext

internal class BackendGetUserDetailsUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val networkDrawableLoader: NetworkDrawableLoader,
) : SimpleBackendUseCase<UserDetails, UserDetails>(dispatchers) {

    override suspend fun performRequest(): Result<UserDetails> {
        // A failed request returns its failure at once, so no avatar load is attempted.
        val userInfo = api.getUserInfo(
            BankLogosRequest(3)
        ).getOrElse { return Result.failure(it) }
        return Result.success(
            UserDetails(
                name = userInfo.name,
                uid = userInfo.uid,
                avatar = userAvatar(userInfo),
                hasPhone = userInfo.hasPhone ?: false
            )
        )
    }

    override fun transformResponse(response: UserDetails): UserDetails = response

    private suspend fun userAvatar(dto: UserInfoDto): UserAvatar? {
        // Prefers the high-density URL and falls back to the low-density one; with neither, the
        // result is null and no load happens.
        val avatarUrl = dto.avatar?.hidpiUrl ?: dto.avatar?.lodpiUrl
        return avatarUrl
            ?.let {
                withContext(networkDrawableLoader.dispatchers.io) {
                    networkDrawableLoader.loadDrawable(it)
                }
            }
            ?.let { drawable -> UserAvatar(drawable) }
    }
}
