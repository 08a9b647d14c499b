/*
 * Declares the request for loading results for one detected object and the states such a load can
 * be in. Each state carries only what is known at that point: Uploading holds just the request,
 * Uploaded adds the cbir id and API response, Loading adds request params and a start time, and
 * Loaded adds the load result. Error wraps the failure together with the last state judged
 * correct.
 */
package com.yandex.smartcamera.search.detection

import android.os.SystemClock
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.multimodal.LoadResult

class DetectionResultLoader {
    /**
     * Equality covers all six fields, so the same object with a different text, query map or flag
     * is a different request.
     */
    class Request(
        val obj: DetectedObject,
        val image: WrappedImage,
        val text: String?,
        val webQueryParams: Map<*, *>,
        val forceWeb: Boolean,
        val customCbirId: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Request) return false

            // DetectedObject equality compares only ids, so requests for objects sharing an id
            // match here.
            if (obj != other.obj) return false
            if (image != other.image) return false
            if (text != other.text) return false
            if (webQueryParams != other.webQueryParams) return false
            if (forceWeb != other.forceWeb) return false
            if (customCbirId != other.customCbirId) return false

            return true
        }

        override fun hashCode(): Int {
            // Seeds the hash with obj.id's hash, matching DetectedObject's id-only equality; each
            // further field is folded in with the factor 31, and null fields add 0.
            var result = obj.id.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + webQueryParams.hashCode()
            result = 31 * result + forceWeb.hashCode()
            result = 31 * result + (customCbirId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Request(obj=$obj, image=$image, text=$text, webQueryParams=$webQueryParams, " +
                "forceWeb=$forceWeb, customCbirId=$customCbirId)"
        }
    }

    sealed class State {
        data object NotLoaded : State()
        /**
         * startTime defaults to elapsedRealtimeNanos at construction, a monotonic clock that keeps
         * counting during deep sleep, so durations can be measured from it; copy() keeps the old
         * value unless one is passed.
         */
        data class Loading(
            val request: Request,
            val cbirId: CbirId,
            val params: SearchResultRequestParams,
            val searchApiResponse: SearchApiResponse,
            val skipRedirectCheck: Boolean = false,
            val startTime: Long = SystemClock.elapsedRealtimeNanos(),
        ) : State()
        data class Loaded(
            val request: Request,
            val cbirId: CbirId,
            val params: SearchResultRequestParams,
            val searchApiResponse: SearchApiResponse,
            val loadResult: LoadResult,
        ) : State()
        data class Uploading(val request: Request) : State()
        data class Uploaded(
            val request: Request,
            val cbirId: CbirId,
            val searchApiResponse: SearchApiResponse,
        ) : State()
        /**
         * lastCorrectState keeps the state from before the failure so it can be read again after
         * the error.
         */
        data class Error(val error: Throwable, val lastCorrectState: State) : State()
    }
}
