/*
 * Gson-mapped body for posting one call's statistics, with a nullable lookup result and a nullable
 * answer time.
 */
package com.yandex.oem.callerid.api

import com.google.gson.annotations.SerializedName

data class CallStatsRequest(
    @SerializedName("call_id") val callId: String,
    @SerializedName("info_result") val infoResult: InfoResponse?,
    @SerializedName("receive_timestamp") val receiveTimestamp: Long,
    @SerializedName("answered_timestamp") val answeredTimestamp: Long?,
    @SerializedName("end_timestamp") val endTimestamp: Long,
    @SerializedName("rejected") val rejected: Boolean,
)
