package com.yandex.smartcamera.search2.freeze.arch

import android.graphics.Bitmap
import android.os.SystemClock
import com.galraro.cookies.identityMatrix
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.TabsConfig
import com.yandex.smartcamera.search2.data.BarcodeScanResult
import com.yandex.smartcamera.search2.data.DetectorAnswerDto
import com.yandex.smartcamera.search2.data.SearchResult
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.text.TextFeature

class FreezeFeature {

    /**
     * Sealed, so a `when` over these states can be exhaustive.
     */
    sealed interface State {
        /**
         * Defaults for searchState, textState and homeworkState are built from image,
         * previewBitmap and the other parameters only at construction; copy() with a new image
         * keeps the old sub-states unless they are passed too. Text and homework start as Loading
         * with an identity touch transform.
         */
        data class ImageState(
            val image: WrappedImage,
            val previewBitmap: WrappedImage,
            val initialQuery: String? = null,
            val historyId: String? = null,
            val customCbirId: String? = null,
            val searchState: SearchFeature.State = SearchFeature.State(
                image = image,
                previewImage = previewBitmap,
                query = initialQuery,
                historyId = historyId,
                customCbirId = customCbirId,
            ),
            val textState: TextFeature.State = TextFeature.State(
                previewImage = previewBitmap,
                previewState = TextFeature.PreviewState(),
                resultsState = TextFeature.ResultsState.Loading,
                null,
                touchImageTransform = identityMatrix(),
            ),
            val homeworkState: HomeworkFeature.State = HomeworkFeature.State(
                image = previewBitmap,
                previewState = HomeworkFeature.PreviewState(),
                resultsState = HomeworkFeature.ResultsState.Loading(HomeworkFeature.ResultsState.LoadType.Background),
                null,
                touchImageTransform = identityMatrix()
            ),
            val multimodalInputState: MultimodalInputState? = null,
            val initialSelectedTab: Tab? = null,
            val selectedTab: Tab? = null,
            val availableTabs: List<Tab> = TabsConfig.DEFAULT.tabs,
            val multimodalFieldInHeaderEnabled: Boolean = false,
            val forceSearchResults: Boolean = false,
            val searchMultimodalFlowEnabled: Boolean = false,
            val aliceNewFlowEnabled: Boolean = false,
            val searchResultReady: Boolean = false
        ) : State

        data object NoImage : State

        sealed interface PendingImage : State {
            data class PendingMultimodalSuggest(
                val suggest: SuggestItem
            ) : PendingImage
            /**
             * As a data class property, transform is compared by array reference in equals and
             * hashCode, so two states with equal matrix values are unequal.
             */
            data class PendingImageRealtime(
                val image: WrappedImage,
                val selectedId: String?,
                val detectorResult: DetectorAnswerDto?,
                val searchResult: SearchResult?,
                val barcodes: BarcodeScanResult?,
                val transform: FloatArray
            ) : PendingImage

            /**
             * startTime defaults to the monotonic clock in nanoseconds when the instance is
             * created, and copy() keeps it.
             */
            data class PendingImageGallery(
                val searchImage: SearchImage,
                val query: String?,
                val startTime: Long = SystemClock.elapsedRealtimeNanos(),
            ) : PendingImage

            data class PendingBitmapImage(val image: Bitmap) : PendingImage
        }
    }
}
