/*
 * Gson-mapped caller lookup result, where polarity, description and source may be absent but reqid
 * and phonenum are declared non-null.
 */
package com.yandex.oem.callerid.api

import com.google.gson.annotations.SerializedName

data class InfoResponse(
    @SerializedName("reqid") val reqid: String,
    @SerializedName("polarity") val polarity: String?,
    @SerializedName("phonenum") val phonenum: String,
    @SerializedName("description") val description: String?,
    @SerializedName("source") val source: String?,
)
