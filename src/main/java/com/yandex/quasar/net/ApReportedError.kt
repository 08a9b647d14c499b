package com.yandex.quasar.net

import com.yandex.quasar.net.data.LastErrorResponse
import com.yandex.quasar.net.data.quasarJson

/**
 * The error an access-point device reports for its last connect attempt: its code and text.
 */
data class ApReportedError(val status: String?, val code: Int?, val message: String?) {
    companion object {
        fun fromJson(json: String): ApReportedError =
            quasarJson.decodeFromString(LastErrorResponse.serializer(), json)
                .let { ApReportedError(it.status, it.errorCode, it.data) }
    }
}
