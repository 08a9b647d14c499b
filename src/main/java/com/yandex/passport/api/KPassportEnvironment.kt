package com.yandex.passport.api

import com.yandex.passport.api.impl.PassportEnvironmentImpl

/** The passport installations an application may sign in to. */
enum class KPassportEnvironment(val environment: PassportEnvironment) : PassportEnvironment by environment {
    PRODUCTION(PassportEnvironmentImpl.PRODUCTION),
    TEAM_PRODUCTION(PassportEnvironmentImpl.TEAM_PRODUCTION),
    TESTING(PassportEnvironmentImpl.TESTING),
    TEAM_TESTING(PassportEnvironmentImpl.TEAM_TESTING),
    RC(PassportEnvironmentImpl.RC);

    companion object {
        /** The installation of the given environment's id; an unknown id is an error. */
        @JvmStatic
        fun from(environment: PassportEnvironment): KPassportEnvironment =
            entries.firstOrNull { it.environment.integer == environment.integer }
                ?: throw IllegalArgumentException("Unknown environment ${environment.integer}")
    }
}
