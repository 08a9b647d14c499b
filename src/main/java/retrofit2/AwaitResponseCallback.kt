/*
 * Bridges Retrofit and OkHttp callbacks to a coroutine with no status checks. Any response,
 * successful or not, resumes the continuation as a success carrying the response object, and
 * failures resume as exceptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package retrofit2

import java.io.IOException

import kotlinx.coroutines.CancellableContinuationImpl

internal class AwaitResponseCallback : Callback<kotlin.Any>, okhttp3.Callback {

    val continuation: CancellableContinuationImpl<Any?>

    constructor(continuation: CancellableContinuationImpl<Any?>) {
        this.continuation = continuation
    }

    override fun onResponse(call: Call<kotlin.Any>, response: Response<kotlin.Any>) {
        continuation.resumeWith(Result.success<Any>(response))
    }

    override fun onFailure(call: Call<kotlin.Any>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        val cont = continuation
        // An OkHttp failure after the continuation is cancelled is dropped, while the Retrofit
        // failure method has no such check.
        if (!cont.isCancelled) {
            cont.resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        continuation.resumeWith(Result.success(response))
    }
}
