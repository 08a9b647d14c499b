/*
 * Connects GalleryViewModel to a GalleryUiCircle view. bindState renders each state emission, and
 * taps go to the view model's onClick. setVisible changes visibility by writing the view model's
 * state directly, then either starts the preview load or cancels one that is running.
 */
package com.yandex.smartcam.screen.gallery

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GalleryUiController(
    val galleryViewModel: GalleryViewModel,
    private val lifecycle: Lifecycle,
    private val galleryUi: GalleryUiCircle
) {

    init {
        // Collection runs in the lifecycle's coroutine scope, so it stops when the lifecycle is
        // destroyed. catch swallows any error, which ends collection with no report.
        with(lifecycle.coroutineScope) {
            launch {
                galleryViewModel
                    .state
                    .onEach { state -> bindState(state) }
                    .catch { }
                    .onCompletion { }
                    .launchIn(this)
            }
        }
        galleryUi.view.setOnClickListener { galleryViewModel.onClick() }
    }

    fun setVisible(visible: Boolean) {
        // When visibility is unchanged, nothing happens, so repeated calls neither restart nor
        // cancel the preview load.
        if (galleryViewModel.currentState.visible != visible) {
            galleryViewModel._state.value = galleryViewModel.currentState.copy(visible = visible)
            // The gallery preview is loaded only while the button is shown and access is granted.
            if (galleryViewModel.galleryController._galleryAccessState.value &&
                galleryViewModel.currentState.visible
            ) {
                galleryViewModel.tryLoadGalleryImage()
                return
            }
            // Here the button is hidden or access is missing, so any pending preview load is
            // cancelled and cleared; a later show then starts a fresh one.
            val galleryImageFlow = galleryViewModel.galleryImageFlow
            if (galleryImageFlow != null) {
                galleryImageFlow.cancel()
                galleryViewModel.galleryImageFlow = null
            }
        }
    }

    private fun bindState(state: GalleryState) {
        with(galleryUi) {
            this.visible = state.visible
            // These calls read galleryUi.isSupported before it is updated from state below. The
            // setEnabled call after that update sets the final enabled state.
            controlEnablingStrategy.setVisible(view, state.visible, isSupported)

            controlEnablingStrategy.setEnabled(
                view,
                state.visible && isSupported
            )

            this.isSupported = state.isSupported
            val isEnabled = state.visible && state.isSupported

            galleryUi.controlEnablingStrategy.setEnabled(view, isEnabled)

            // With no image, galleryDefaultDrawable is shown.
            view.setImageDrawable(
                state.image?.let {
                    BitmapDrawable(
                        view.resources,
                        it.bitmap
                    )
                } ?: galleryDefaultDrawable
            )
        }
    }
}
