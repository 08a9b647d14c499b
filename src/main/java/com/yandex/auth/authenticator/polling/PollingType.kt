/*
 * Tags each polling kind; PICTURES reuses the process tag from PollingConfig.
 */
package com.yandex.auth.authenticator.polling

enum class PollingType(val tag: String) {
    PICTURES(PollingConfig.PROCESS_TAG),
    NUMBER("number_for_pictures"),
}
