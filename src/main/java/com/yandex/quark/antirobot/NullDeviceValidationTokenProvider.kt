/*
 * Implements the provider by answering each subscription at once, inside the call, with one
 * successful token, then returning Disposable.Null as the success.
 */
package com.yandex.quark.antirobot

import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result

class NullDeviceValidationTokenProvider : DeviceValidationTokenProvider {
    override fun subscribeForTokens(completion: (Result<DeviceValidationToken, *>) -> Unit): Result<Disposable, *> {
        completion(Result.Success(DeviceValidationToken("")))
        return Result.Success(Disposable.Null)
    }

    companion object {
        const val NO_TOKEN: String = ""
    }
}
