/*
 * Loads the badges configuration for an environment and persists it. A cached flag read from
 * storage ends the run early. Otherwise the environment is mapped into request params, the
 * request's raw result is saved on the storage's IO dispatcher, and success is reported. Request
 * failures and thrown exceptions produce the same load-error event, so exceptions do not reach the
 * caller.
 */
package com.yandex.passport.internal.badges

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.GetBadgesSpecificationRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.BadgesReporter
import kotlinx.coroutines.withContext

class UpdateBadgesConfigUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val badgesStorage: BadgesStorage,
    private val request: GetBadgesSpecificationRequest,
    private val badgesReporter: BadgesReporter,
    private val environmentDataMapper: EnvironmentDataMapper
) : UseCase<Environment, Unit>(coroutineDispatchers.io) {

    override suspend fun run(argument: Environment) {
        try {
            // A true value means a config is already saved, so no request is made.
            val isAlreadySuccessUpdated = withContext(badgesStorage.coroutineDispatchers.io) {
                badgesStorage.getCachedBadgesConfig()
            }

            if (isAlreadySuccessUpdated) return

            val params = GetBadgesSpecificationRequest.Params(environmentDataMapper.map(argument))
            val result = request.execute(params)

            // A failed request is reported as an error without saving anything
            val error = result.exceptionOrNull()
            if (error != null) {
                badgesReporter.reportWithParams(Events.Badges.LoadConfigError, UidParam(error), MasterUidParam(error))
                return
            }
            // Cannot throw here because the failure case returned above.
            val configContainer = result.getOrThrow()

            withContext(badgesStorage.coroutineDispatchers.io) {
                badgesStorage.saveBadgesConfig(configContainer.rawResult)
            }

            badgesReporter.reportWithoutParams(Events.Badges.LoadConfigSuccess)
        } catch (e: Exception) {
            badgesReporter.reportWithParams(Events.Badges.LoadConfigError, UidParam(e), MasterUidParam(e))
        }
    }
}
