/*
 * Two error kinds for failed Alice state queries, each carrying a message text.
 */
package com.yandex.quark.jni

sealed class AliceError(val message: String) {
    class GetAliceStateFailed(message: String) : AliceError(message)
    class GetAliceProTrialRequestsStateFailed(message: String) : AliceError(message)
}
