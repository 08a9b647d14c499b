package com.yandex.payment.common.sbp

/** What an SBP screen does: pay with a saved SBP token, or pay and save a new one. */
enum class SbpOperation {
    Pay,
    NewTokenPay,
}
