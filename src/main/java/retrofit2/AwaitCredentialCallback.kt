/*
 * Bridges several callback interfaces to one suspended coroutine: a Retrofit call, an OkHttp call,
 * a Credential Manager request and an image scaling listener each resume the same continuation
 * with a success or failure Result. The caller registers this object with whichever source it
 * awaits. classId only changes how OkHttp failures are reported, and the second constructor fixes
 * it to 3 without storing its request argument.
 */
package retrofit2

import android.graphics.Bitmap

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException

import com.yandex.imagesearch.upload.`ScaleTask$Listener` as Listener
import com.yandex.pay.widgets.button.stickybutton.network.exceptions.`NetworkException$BadCode` as BadCode
import com.yandex.pay.widgets.button.stickybutton.network.requests.NetworkRequest

import java.io.IOException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.reportErrorIfNeeded

import yads.UnsupportedTokenException

internal class AwaitCredentialCallback : Callback<kotlin.Any>
, Listener
, okhttp3.Callback
, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    val continuation: CancellableContinuation<Any?>

    // Selects which of the merged callback behaviours is used
    val classId: Int

    constructor(
        continuation: CancellableContinuation<Any?>,
        classId: Int
    ) {
        this.classId = classId
        this.continuation = continuation
    }

    constructor(
        continuation: CancellableContinuation<Any?>,
        request: NetworkRequest?
    ) {
        classId = 3
        this.continuation = continuation
    }

    override fun onResponse(call: Call<kotlin.Any>, response: Response<kotlin.Any>) {
        // Success is judged from the raw OkHttp status. For example, a 404 resumes with an
        // UnsupportedTokenException wrapping the response instead of the body.
        if (response.raw().isSuccessful) {
            continuation.resumeWith(Result.success<Any?>(response.body()))
            return@onResponse
        }
        continuation.resumeWith(Result.failure(UnsupportedTokenException(response)))
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        when (this.classId) {
            3 -> {
                // With classId 3 the IOException is replaced by a BadCode error, and the
                // cancellation check below is skipped.
                continuation.resumeWith(Result.failure(BadCode("Request error", false)))
            }
            else -> {
                val cont = continuation
                // A cancelled coroutine is neither reported nor resumed.
                if (!cont.isCancelled) {
                    reportErrorIfNeeded(e)
                    cont.resumeWith(Result.failure(e))
                }
            }
        }
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        when (this.classId) {
            3 -> {
                continuation.resumeWith(Result.success(response))
            }
            else -> {
                continuation.resumeWith(Result.success(response))
            }
        }
    }

    override fun onError(error: GetCredentialException) {
        // The isActive guard keeps a late credential callback from resuming a continuation that
        // has already completed or been cancelled.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: GetCredentialResponse) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onScaleError(error: IOException) {
        // A scaling error is not propagated, so the awaiting code receives null instead of a
        // bitmap.
        continuation.resumeWith(Result.success<Any?>(null))
    }

    override fun onScaled(bitmap: Bitmap) {
        continuation.resumeWith(Result.success<Any>(bitmap))
    }

    override fun onFailure(call: Call<kotlin.Any>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}
