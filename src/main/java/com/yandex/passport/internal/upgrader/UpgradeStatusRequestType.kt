package com.yandex.passport.internal.upgrader

/**
 * What an account upgrade status request is made for. Passed on as an unboxed int, the ordinal
 * plus one (1..3), the form GetUpgradeStatusUseCase.Params.source names.
 */
enum class UpgradeStatusRequestType {
    REGULAR,
    RELEVANCE,
    REQUEST,
}
