package com.yandex.payment.sdk.feature.flags

/**
 * The payment SDK's feature switches. Each is off until the flags store turns it on.
 */
enum class FeatureFlag {
    YB_PROMOTION_FLAG,
    IS_PAYMENT_START_AFTER_TOP_UP_FLAG,
    BIND_CARD_MEDIATOR_REFACTORING,
    RETRY_BACKGROUND_POLLING;

    @Volatile
    var isEnabled: Boolean = false
}
