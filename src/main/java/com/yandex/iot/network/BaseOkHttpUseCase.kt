package com.yandex.iot.network

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends one request through the client on the io dispatcher; a failed call is a failed result.
 */
open class BaseOkHttpUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val okHttpClient: OkHttpClient,
) : ResultAwareUseCase<Request, Response>(dispatchers.io) {

    override suspend fun run(params: Request): Result<Response> =
        Result.success(okHttpClient.newCall(params).await())
}

/** Enqueues the call and suspends until it answers; cancelling the coroutine cancels the call. */
internal suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = continuation.resume(response)

        override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
    })
    val cancelCall = `OkhttpUtilKt$await$2$2`(this as RealCall, 0)
    continuation.invokeOnCancellation { cancelCall.invoke(it) }
}
