/*
 * Gson-mapped reply from the stats endpoint, holding a request id and a status.
 */
package com.yandex.oem.callerid.api

import com.google.gson.annotations.SerializedName

data class CallStatsResponse(
    @SerializedName("reqid") val reqid: String,
    @SerializedName("status") val status: String,
)
