/*
 * Backend error details, decoded by YPayApiErrorSerializer; message feeds YPayApiException's text.
 */
package com.yandex.pay.core.network.response.error

import com.yandex.pay.core.network.serializer.error.YPayApiErrorSerializer
import kotlinx.serialization.Serializable

@Serializable(with = YPayApiErrorSerializer::class)
abstract class YPayApiErrorDetails {

    abstract val message: String
}
