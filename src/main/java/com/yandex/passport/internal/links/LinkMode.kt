package com.yandex.passport.internal.links

/** What an opened link asks for: a sign-in by QR code, one without a QR code, or a payment. */
enum class LinkMode {
    AUTH_QR,
    AUTH_QR_WITHOUT_QR,
    PAY_URL,
}
