/*
 * Fetches an auth code from IotQuasarAppDelegate and reports each attempt to analytics. Every
 * overload ends in getCode(clientId, clientSecret), which reports a start event, then a success or
 * failure event, and turns any Exception into a failed Result instead of throwing. The
 * XTokenCodeType overload picks the credentials: fixed strings, null, or values from the caller
 * that must not be empty.
 */
package com.yandex.quasar.am

import com.galraro.logging.KLog
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.report.domain.EventReporter
import com.yandex.quasar.analytics.BLERequestWifiError
import com.yandex.quasar.analytics.QuasarGetCodeFailure

class AmCodeProvider(
    private val appDelegate: IotQuasarAppDelegate,
    private val analytics: EventReporter,
) {

    suspend fun getAuthCode(): Result<String> = getCode("2E+xHdmd45uAD5TuhyWN+waFrwMFznGJEJEGeR5T+BwgmjoTlmFyYqQsuWLRTxPZ", "0Ey/EdGV48nbCsnuh33a+pt6Mt4FuqsGm5R/FlqUnqPbXuyZcVEW6eEgg77fv5LV")

    suspend fun getCode(clientId: String?, clientSecret: String?): Result<String> {
        return try {
            analytics.report(BLERequestWifiError.GET_CODE_START)
            // getOrThrow rethrows the delegate's failure, so the catch below logs it and builds
            // the failed Result.
            val code = appDelegate.getCode(clientId, clientSecret)
                .onSuccess { analytics.report(BLERequestWifiError.AUTH_CODE_RECEIVED) }
                .onFailure {
                    // A null exception message is sent as an empty string.
                    analytics.report(QuasarGetCodeFailure("BLE: Failed to receive auth code", mapOf("auth_code_error" to it.message.orEmpty())))
                }
                .getOrThrow()
            Result.success(code)
        } catch (e: Exception) {
            // Logs only when KLog's delegate is enabled.
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Unable to get AM code", e)
            }
            Result.failure(e)
        }
    }

    suspend fun getCode(codeType: XTokenCodeType, clientId: String?, clientSecret: String?): Result<String> {
        return when (codeType) {
            XTokenCodeType.IOT_CLOUD_CODE -> getCode("jUy2H4WV583XC8Dqh3qN+6AGNb1wdPuFXlz/jkYv3HGR7km1CxaOutVcLNrgIu5b", "0Bq2EYWX483VW8mxhyva/8e/Va7vkGgoisrBX8U1xzvqwARwS01Jv9C6LEaVg9KO")
            XTokenCodeType.QUASAR_CODE -> getCode(null, null)
            XTokenCodeType.EXTERNAL_CODE -> {
                // Null or empty values fail here before the delegate is called, and analytics
                // records which of the two values was empty.
                if (clientId.isNullOrEmpty() || clientSecret.isNullOrEmpty()) {
                    analytics.report(QuasarGetCodeFailure("quasar: get code secrets error", mapOf("isClientIdEmpty" to clientId.isNullOrEmpty(), "isClientSecretEmpty" to clientSecret.isNullOrEmpty())))
                    return Result.failure(Exception("IOT_CLOUD_CODE requires clientId and clientSecret"))
                }
                getCode(clientId, clientSecret)
            }
        }
    }


    suspend fun getCode(): Result<String> {
        return getCode(XTokenCodeType.QUASAR_CODE, null, null)
    }
}
