package com.yandex.feedback.network

/** The release channel of the app, sent in a report's footer. */
enum class ProductChannel {
    ALPHA,
    BETA,
    CANARY,
    BROTEAM,
    STABLE,
}
