/*
 * Authorizes by getting a master token from a subclass and then fetching and saving the matching
 * account, all on the IO dispatcher. Subclasses supply getMasterToken and a params type
 * implementing AuthParams. Run first checks the location id, then turns a successful token result
 * into a saved ModernAccount.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase

/**
 * A use case that gets master-token and saves corresponding account.
 */
internal abstract class BaseAuthorizeByMasterTokenUseCase<P : BaseAuthorizeByMasterTokenUseCase.AuthParams>(
    dispatchers: CoroutineDispatchers,
    private val checkLocationIdUseCase: CheckLocationIdUseCase,
    private val fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase
) : ResultAwareUseCase<P, ModernAccount>(dispatchers.io) {

    override suspend fun run(params: P): Result<ModernAccount> {
        // A location id of zero skips the check. Any other value is checked before the token is
        // requested, and the check's return value is not used.
        if (params.locationId != 0L) {
            checkLocationIdUseCase.execute(
                CheckLocationIdUseCase.Params(params.environment, params.locationId)
            )
        }

        // mapCatching runs only on a successful token. getOrThrow turns a failed fetch-and-save
        // into an exception that mapCatching captures, so both kinds of failure come back as a
        // failed Result.
        return getMasterToken(params).mapCatching { masterToken ->
            fetchAndSaveModernAccountUseCase.execute(
                FetchModernAccountUseCase.Params(params.environment, params.locationId, masterToken, 0, params.analyticsFromValue)
            ).getOrThrow()
        }
    }

    /**
     * This method must return a [MasterToken] object describing a new
     * account's master credentials, wrapped in a [Result].
     */
    abstract suspend fun getMasterToken(params: P): Result<MasterToken>

    /**
     * Every subclass's params must expose these so that run can do the location check and the
     * account fetch.
     */
    interface AuthParams {
        val locationId: Long
        val environment: Environment
        val analyticsFromValue: AnalyticsFromValue
    }
}
