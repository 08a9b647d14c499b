/*
 * Posts an email address and two consent flags as JSON to a waitlist endpoint and maps the outcome
 * to a success or error result. All work runs on the IO dispatcher because the OkHttp call blocks.
 * Building the request and executing it are each wrapped in runCatching, so a thrown exception
 * becomes an Error with no response code. A completed non-2xx response becomes an Error carrying
 * that code.
 */
package com.yandex.browser.yazeka.beta.mode.data

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.browser.yazeka.beta.mode.domain.model.YazekaBetaModeAddToWaitlistResult
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.morda.div2.Div2CardSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class YazekaBetaModeRepository(
  @JvmField val okHttpClientProvider: DoubleCheckProvider,
  @JvmField val validationRequestFactory: Div2CardSpec,
  @JvmField val addToWaitlistRequestFactory: SafeAudioTrackWrapper
) {
  suspend fun addEmailToWaitlist(
    email: String,
    isPersonalDataConsentApproved: Boolean,
    isMarketingConsentApproved: Boolean
  ): YazekaBetaModeAddToWaitlistResult =
    withContext(Dispatchers.IO) {
      val uuidProvider = addToWaitlistRequestFactory.delegate as UuidProvider
      val factoryResult =
        runCatching {
          val uriBuilder = YazekaUriUtils.getYazekaChatUri().buildUpon()
          // Slashes are trimmed so a configured path like "/api/waitlist/" is appended as
          // "api/waitlist" without doubled separators; appendEncodedPath adds it without
          // re-encoding.
          uriBuilder.appendEncodedPath(
            ConfigCore.getParam(Features.YAZEKA_BETA_MODE, "add_to_waitlist_api_path", "").trim('/')
          )
          // The uuid query parameter is added only when a UUID is available; otherwise the URL
          // carries none.
          if (uuidProvider.uuid != null) {
            uriBuilder.appendQueryParameter("uuid", uuidProvider.uuid)
          }
          val uri = uriBuilder.build()

          val body =
            JSONObject()
              .apply {
                put("Email", email)
                put("PersonalDataConsent", isPersonalDataConsentApproved)
                put("MarketingConsent", isMarketingConsentApproved)
              }
              .toString()
              .toRequestBody("application/json".toMediaType())

          Request.Builder()
            .url(uri.toString())
            .header("Content-Type", "application/json")
            .post(body)
            .build()
        }
      // return@withContext leaves the whole block here, so nothing is sent when the request cannot
      // be built.
      factoryResult.onFailure { err ->
        return@withContext YazekaBetaModeAddToWaitlistResult.Error(null, err)
      }

      val request = factoryResult.getOrThrow()

      // Network and I/O exceptions from execute() are captured here, before any HTTP status
      // exists.
      val executionResult =
        runCatching {
          (okHttpClientProvider.get() as YazekaBetaModeOkHttpClientProvider).okHttpClient
            .newCall(request)
            .execute()
        }
      executionResult.onFailure { err ->
        return@withContext YazekaBetaModeAddToWaitlistResult.Error(null, err)
      }

      val response = executionResult.getOrThrow()
      // isSuccessful means a code in 200..299; for example, a 409 yields Error with responseCode
      // 409.
      if (response.isSuccessful) {
        YazekaBetaModeAddToWaitlistResult.Success
      } else {
        YazekaBetaModeAddToWaitlistResult.Error(
          responseCode = response.code,
          throwable = Exception("Unexpected response code: ${response.code}")
        )
      }
    }
}
