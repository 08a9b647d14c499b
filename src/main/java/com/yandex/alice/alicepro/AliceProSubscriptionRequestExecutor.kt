/*
 * Runs one Alice Pro subscription request and returns its outcome as SubscriptionResponse. execute
 * resolves the request executor on the main dispatcher and builds a request to the URL taken from
 * experiment config. It then parses the JSON body into AliceProSubscriptionResponse and folds the
 * result into a Success or Failure wrapper.
 */
package com.yandex.alice.alicepro

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.yandex.alice.alicepro.api.AliceProSubscriptionResponse
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.network.request.ArpcRequestExecutor
import com.yandex.yatagan.Lazy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

class AliceProSubscriptionRequestExecutor(
    private val experimentConfig: ExperimentConfig,
    private val arpcRequestExecutor: Lazy<ArpcRequestExecutor>
) {
    /**
     * The adapter is built on first use and reused by later calls.
     */
    private val jsonAdapter by lazy {
        Moshi.Builder()
            .build()
            .adapter(AliceProSubscriptionResponse::class.java)
    }

    suspend fun execute(): SubscriptionResponse {
        // Only resolving the lazy executor is moved to the main dispatcher; the request runs in
        // the caller's context.
        val requestExecutor = withContext(Dispatchers.Main) {
            arpcRequestExecutor.get()
        }

        val request = Request.Builder()
            .url(experimentConfig.getStringValue(AliceFlags.ALICE_PRO_API_URL))
            .addHeader("Content-Type", "application/json")
            .build()

        // A null parse result is replaced by JsonDataException, so Success never wraps null.
        return requestExecutor.execute<AliceProSubscriptionResponse>(
            request = request,
            logger = { },
            transform = { json -> jsonAdapter.fromJson(json) ?: throw JsonDataException() }
        ).fold(
            onSuccess = { `SubscriptionResponse$Success`(it) },
            onFailure = { `SubscriptionResponse$Failure`(it) }
        )
    }

}
