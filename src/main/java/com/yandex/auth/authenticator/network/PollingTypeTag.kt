/*
 * Function object mapping a PollingType to its tag, fitting joinToString's transform parameter.
 */
package com.yandex.auth.authenticator.network

import com.yandex.auth.authenticator.polling.PollingType

internal object PollingTypeTag : (PollingType) -> CharSequence {
    override fun invoke(type: PollingType): CharSequence = type.tag
}
