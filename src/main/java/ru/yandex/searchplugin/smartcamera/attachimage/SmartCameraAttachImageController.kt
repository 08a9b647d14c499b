/*
 * Keeps the state of an attached image and fetches text suggestions for it. getSuggests first
 * returns a cached list; otherwise it needs currentState to be `State$Success`, asks repository
 * for suggestions by that state's url, caches a successful result and reports any failure to
 * analytics.
 */
package ru.yandex.searchplugin.smartcamera.attachimage

import android.app.Activity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.images.ImageManagerImpl
import kotlinx.coroutines.Job
import kotlin.properties.Delegates
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Error`
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Success`
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.SmartCameraAttachImageCustomFeature
import ru.yandex.searchplugin.smartcamera.attachimage.ui.AttachImageBottomSheetController

class SmartCameraAttachImageController constructor(
    activity: YandexBrowserMainActivity,
    private val bottomSheetController: AttachImageBottomSheetController,
    private val repository: SdkComponentHolder2,
    uiScope: ActivityCoroutineScope,
    val imageManager: ImageManagerImpl,
    val smartCameraIntentBuilder: com.yandex.yatagan.Lazy<Any>,
    val analytics: SmartCameraAttachImageAnalytics,
) {
    val activity: Activity = activity
    private val uiScope: UiScope = uiScope
    /**
     * Starts as `State$Error`.INSTANCE_1, and its change callback does nothing, so assigning it
     * has no side effect.
     */
    var currentState: State by Delegates.observable<State>(`State$Error`.INSTANCE_1) { _, _, _ -> }
    var imageAttachedObserver: (() -> Unit)? = null
    /**
     * Cache for getSuggests, where null means nothing is stored yet; only a success fills it, so a
     * failed fetch is retried on the next call.
     */
    private var suggests: List<String>? = null
    var uploadJob: Job? = null
    var attachImageFeature: SmartCameraAttachImageCustomFeature? = null

    suspend fun getSuggests(): Result<List<String>> {
        suggests
            ?.let { return Result.success(it) }

        val state = currentState
        // When the state is still its starting value, this fails without calling repository.
        if (state !is `State$Success`) {
            val ex = Exception("Trying to get suggests from incorrect state: $state")
            analytics.reporter.logError("IMAGE_SEARCH_ATTACH_IMAGE_SUGGESTS_ERROR", ex)
            return Result.failure(ex)
        }

        @Suppress("UNCHECKED_CAST")
        val suggests = repository.getSuggests(state.url) as Result<List<String>>
        if (suggests.isSuccess) {
            this.suggests = suggests.getOrThrow()
        }
        // Logged under the same key as the wrong-state error, and the Result is returned
        // unchanged.
        suggests.exceptionOrNull()?.let { analytics.reporter.logError("IMAGE_SEARCH_ATTACH_IMAGE_SUGGESTS_ERROR", it) }

        return suggests
    }

}
