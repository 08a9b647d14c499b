package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

/** The bouncer model's state: the screen shown, the result so far and what was loaded. */
internal data class BouncerState(
    @JvmField val uiState: BouncerUiState,
    @JvmField val result: BouncerResult,
    @JvmField val loginProperties: LoginProperties?,
    @JvmField val bouncerParameters: BouncerParameters?,
    @JvmField val challengeState: ChallengeState,
)
