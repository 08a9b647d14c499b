package com.yandex.quasar.am

/**
 * Which authorization code a device is given: one for the speaker itself, one for a cloud device,
 * or one for an outside client that supplies its own credentials.
 */
enum class XTokenCodeType {
    QUASAR_CODE,
    IOT_CLOUD_CODE,
    EXTERNAL_CODE,
}
