/*
 * Lets a caller subscribe a callback for token results, getting back a Disposable or a failure.
 */
package com.yandex.quark.antirobot

import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result

interface DeviceValidationTokenProvider {

    fun subscribeForTokens(completion: (Result<DeviceValidationToken, *>) -> Unit): Result<Disposable, *>
}
