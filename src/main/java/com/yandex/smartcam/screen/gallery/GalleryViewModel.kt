/*
 * Keeps the gallery button's state and fills its preview with the latest gallery photo once
 * gallery permission is granted. Construction starts one load attempt. While the lifecycle is
 * resumed, it also retries on every emission of the controller's access state. An attempt proceeds
 * only if permission is held and no earlier load job is still active. The load coroutine fetches
 * the photo on the IO dispatcher each time the lifecycle re-enters RESUMED and writes it into the
 * state flow.
 */
package com.yandex.smartcam.screen.gallery

import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcamera.screen.common.gallery.LastGalleryPhotoProvider
import com.yandex.smartcamera.screen.common.gallery.provide
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class GalleryViewModel(
    val galleryController: GalleryController,
    private val lastGalleryPhotoProvider: LastGalleryPhotoProvider,
    private val lifecycleLazy: Lazy<Lifecycle>,
    private val ioDispatcher: CoroutineDispatcher,
    private val galleryImageSize: Size,
    private val imagesCount: Int,
    private val logger: SmartCameraScreenLogger
) {
    /**
     * Resolved on first access without synchronization, so it assumes access from a single thread.
     */
    private val lifecycle: Lifecycle by lazy(LazyThreadSafetyMode.NONE) { lifecycleLazy.get() }
    private val coroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.NONE) { lifecycle.coroutineScope }
    /**
     * The button starts supported and visible; image stays null until a load succeeds.
     */
    val _state = MutableStateFlow(
        GalleryState(
            isSupported = true,
            visible = true,
            image = null
        )
    )
    val state: StateFlow<GalleryState> = _state.asStateFlow()
    val currentState: GalleryState get() = _state.value

    /**
     * Handle of the running load; a new one is launched only when this is null or no longer
     * active.
     */
    var galleryImageFlow: Job? = null

    init {
        // Reload the gallery image whenever access to the gallery changes while resumed
        lifecycleLazy.get().coroutineScope.launch {
            lifecycleLazy.get().repeatOnLifecycle(Lifecycle.State.RESUMED) {
                galleryController.galleryAccessState.collectLatest {
                    tryLoadGalleryImage()
                }
            }
        }

        tryLoadGalleryImage()
    }

    /** A tap on the gallery button opens the picker, or asks for access first. */
    fun onClick() {
        galleryController.tryToShowGallery()
    }

    fun tryLoadGalleryImage() {
        if (!galleryController.hasGalleryPermission()) return

        // An active job already reloads on every resume, so launching a second one would run
        // duplicate loads.
        if (galleryImageFlow?.isActive != true) {
            galleryImageFlow = coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // The provider call runs on ioDispatcher inside the update, and whatever it
                    // returns replaces the previous image.
                    _state.update { currentValue ->
                        currentValue.copy(
                            image = withContext(ioDispatcher) { lastGalleryPhotoProvider.provide(galleryImageSize, imagesCount) }
                        )
                    }
                }
            }
        }
    }
}
