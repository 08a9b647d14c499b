/*
 * Declares only the input pair, environment and location id; no logic runs here.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Environment

class CheckLocationIdUseCase {
    data class Params(
        val environment: Environment,
        val locationId: Long,
    )
}
