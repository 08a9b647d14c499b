/*
 * Retrofit interface for the caller-id HTTP API, with a GET that looks up a number's info and a
 * POST that uploads call stats; both send the device id in the X-Did header.
 */
package com.yandex.oem.callerid.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface OemApiService {
    @GET("/oem/v1/info")
    fun getNumberInfo(
        @Query("phonenums") phoneNumber: String,
        @Query("lang") language: String,
        @Query("call_id") callId: String,
        @Header("X-Did") deviceId: String,
    ): Call<InfoResponse>

    @POST("/oem/v1/stats")
    fun sendCallStats(
        @Body callStatsRequest: CallStatsRequest,
        @Header("X-Did") deviceId: String,
    ): Call<CallStatsResponse>
}
