package com.yandex.passport.internal.ui.bouncer.model

/** Where the bouncer's challenge stands; a new state starts UNKNOWN. */
internal enum class ChallengeState { UNKNOWN }
