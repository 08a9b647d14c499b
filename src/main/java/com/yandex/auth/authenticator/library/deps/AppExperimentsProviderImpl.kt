/*
 * Reports whether the host should supply push tokens, reading the matching flag from the flag
 * repository on every property access.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.experiments.FlagRepository
import com.yandex.auth.authenticator.experiments.KeyFlags

internal class AppExperimentsProviderImpl(
    private val flagRepository: FlagRepository,
) : AppExperimentsProvider {

    override val useTokenProvider: Boolean
        get() = flagRepository[KeyFlags.ENABLE_PROVIDE_PUSH_TOKENS_FROM_HOST]
}
