package com.yandex.browser.lib.morda.feed.ads

/** Why the ads queue gave no ad for a feed post. */
enum class FailureReason {
    PREFETCH_NOT_INITIALISED,
    LOADING_CALLED_WITH_LOWER_RESPONSE_HASH,
    QUEUE_IS_EMPTY,
    ERROR,
}
