/*
 * Adapts Retrofit, OkHttp, credential creation, native ad bulk loading, show and completion
 * callbacks to a coroutine by resuming one shared cancellable continuation from whichever callback
 * fires. classId is fixed at construction and changes only the two OkHttp methods. Some methods
 * check isActive or isCancelled first so that a late callback is dropped, while the others resume
 * unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package retrofit2

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException

import com.yandex.browser.session.api.CompleteCallback
import com.yandex.divpro.FailReason
import com.yandex.divpro.ScreenInfo
import com.yandex.divpro.ShowCallback
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import com.yandex.pay.core.network.exceptions.NetworkException.OkHttpCommonException

import java.io.IOException
import java.lang.reflect.Method

import kotlinx.coroutines.CancellableContinuationImpl

import com.evraro.cookies.coroutines.Continuations

import yads.UnsupportedTokenException

internal class AwaitContinuationCallback : Callback<kotlin.Any>
, CompleteCallback
, okhttp3.Callback
, ShowCallback
, NativeBulkAdLoadListener
, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {

    val continuation: CancellableContinuationImpl<Any?>

    // Selects which of the merged callback behaviours is used
    val classId: Int

    constructor(
        continuation: CancellableContinuationImpl<Any?>,
        classId: Int
    ) {
        this.classId = classId
        this.continuation = continuation
    }

    // A 2xx raw status with a body resumes with the body. A 2xx with no body, such as a 204, fails
    // with KotlinNullPointerException. Any other status fails with UnsupportedTokenException,
    // which wraps the whole response.
    override fun onResponse(call: Call<kotlin.Any>, response: Response<kotlin.Any>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The Invocation tag supplies the names for the message: service a.Api and method
                // load give "Response from a.Api.load was null but response body type was declared
                // as non-null".
                val invocation = call.request().tag(Invocation::class.java)!!
                val service: Class<*> = invocation.service()
                val method: Method = invocation.method()
                continuation.resumeWith(Result.failure(
                    KotlinNullPointerException(
                        "Response from " + service.name + "." + method.name +
                            " was null but response body type was declared as non-null"
                    )
                ))
                return@onResponse
            }
            continuation.resumeWith(Result.success<Any>(body))
            return@onResponse
        }
        continuation.resumeWith(Result.failure(UnsupportedTokenException(response)))
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        when (classId) {
            // With classId 4 the IOException is replaced by an OkHttpCommonException with message
            // "rum request" and no cause, so the original error is not passed on.
            4 -> {
                continuation.resumeWith(Result.failure(
                    OkHttpCommonException("rum request", null)
                ))
            }
            else -> {
                val cont = continuation
                // A failure that arrives after the continuation was cancelled is dropped instead
                // of being resumed.
                if (!cont.isCancelled) {
                    cont.resumeWith(Result.failure(e))
                }
            }
        }
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        when (classId) {
            4 -> {
                // The raw response is handed over unread, so the awaiting code must read or close
                // its body.
                continuation.resumeWith(Result.success(response))
            }
            else -> {
                try {
                    // The whole body is read into memory before the status is checked, and any
                    // exception while reading is caught below and resumed as the failure.
                    val data = response.body?.bytes()
                    if (!response.isSuccessful) {
                        // The code is joined to the text with no space, so status 500 gives
                        // "500Invalid response ".
                        continuation.resumeWith(Result.failure(
                            IOException("${response.code}Invalid response ")
                        ))
                    } else if (data == null) {
                        // A response without a body gives null here and ends in an IOException
                        // with message "No data".
                        continuation.resumeWith(Result.failure(IOException("No data")))
                    } else {
                        continuation.resumeWith(Result.success(data))
                    }
                } catch (ex: Exception) {
                    continuation.resumeWith(Result.failure(ex))
                }
            }
        }
    }

    override fun onComplete() {
        Continuations.resumeIfActive(continuation, Unit)
    }

    override fun onError(e: CreateCredentialException) {
        // The isActive guard drops a credential error that arrives after cancellation or after the
        // continuation has already resumed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onFail(result: FailReason) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(RuntimeException("Failed with reason: $result")))
        }
    }

    override fun onFailure(call: Call<kotlin.Any>, e: Throwable) {
        // Retrofit transport or conversion failures are passed through unchanged, with no activity
        // check.
        continuation.resumeWith(Result.failure(e))
    }

    override fun onAdsLoaded(nativeAds: List<NativeAd>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(nativeAds))
        }
    }

    override fun onAdsFailedToLoad(error: AdRequestError) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(RuntimeException("Failed with reason: $error")))
        }
    }

    override fun onResult(result: CreateCredentialResponse) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onSuccess(result: ScreenInfo) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
