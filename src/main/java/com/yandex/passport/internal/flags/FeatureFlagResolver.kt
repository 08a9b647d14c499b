package com.yandex.passport.internal.flags

/** Handed to FlagRepository by the DI graph; its callers use no member of it. */
class FeatureFlagResolver
