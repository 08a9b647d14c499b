package com.yandex.passport.data.models

/**
 * Single-member contract: implementers return their token as a string.
 */
interface TokenResult {
    val resultToken: String?
}
