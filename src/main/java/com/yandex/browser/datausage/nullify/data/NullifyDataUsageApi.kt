/*
 * Describes the serialized response telling the client whether to keep reporting data, read from
 * the JSON key "continue", plus a reason code and description.
 */
package com.yandex.browser.datausage.nullify.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object NullifyDataUsageApi {

    @Serializable
    data class ResponseModel(
        /**
         * Продолжать ли отправлять данные
         */
        @SerialName("continue")
        val continueReporting: Boolean,
        val reason: Reason
    ) {

        @Serializable
        data class Reason(
            val code: Int,
            val description: String
        )
    }
}
