package com.yandex.passport.internal.links

/** Where a sign-in without a QR code was started. No file of the tree names one of its values yet. */
enum class QrWithoutQrFrom
