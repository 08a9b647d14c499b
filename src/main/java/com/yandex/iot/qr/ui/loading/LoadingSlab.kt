/*
 * Drives the loading screen's view from QrUiState.Loading. onAttach starts binding insets into the
 * ui. Each performBind matches the back button's visibility to canCancel and fades the progress
 * in. wasAlreadyBound links the calls: performBind sets it after the first progress fade and
 * onDetach clears it, so each new attach fades the progress in once more.
 */
package com.yandex.iot.qr.ui.loading

import androidx.camera.core.LoggerApp
import androidx.core.view.isVisible

import coil.disk.RealDiskCache
import coil.request.RequestService

import com.yandex.alicekit.core.views.animator.DslAnimatorBuilder
import com.galraro.logging.KLog
import com.galraro.slab.BindableSlab
import com.galraro.time.time
import com.yandex.browser.base.utils.Functions
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.iot.qr.ui.QrWishSource
import com.yandex.iot.qr.ui.model.QrUiState

import kotlinx.coroutines.launch

class LoadingSlab(
    override val ui: LoadingUi,
    val wishSource: QrWishSource,
    val insetsWrapper: InsetsWrapper
) : BindableSlab<QrUiState.Loading>() {

    var wasAlreadyBound: Boolean = false

    override fun onAttach() {
        super.onAttach()
        // Runs in a coroutine so onAttach does not wait on ui.bind.
        launch {
            ui.bind(insetsWrapper.insetsStateFlow)
        }
    }

    override fun onDetach() {
        super.onDetach()
        wasAlreadyBound = false
    }

    override suspend fun performBind(state: QrUiState.Loading) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "$this.performBind($state)")
        }
        ui.apply {
            // Comparing first means repeated binds with an unchanged canCancel neither touch
            // visibility nor restart the fade.
            if (buttonBack.isVisible != state.canCancel) {
                buttonBack.isVisible = state.canCancel
                if (buttonBack.isVisible) {
                    // Fade the back button in once it becomes visible
                    buttonBack.alpha = 0f
                    val builder = DslAnimatorBuilder()
                    val editor = RealDiskCache.RealEditor(builder::accumulate, 25)
                    RequestService(20, buttonBack, editor.editor).alpha(1f)
                    builder.setDuration(time(seconds = 1))
                    builder.start()
                }
            }
            // The listener is set on every bind; a tap passes the slab's wishSource to the cancel
            // action.
            LoggerApp.onClick(buttonBack) {
                Functions.scanCancel().accept(this@LoadingSlab.wishSource)
            }

            if (!wasAlreadyBound) {
                // Fade the progress in only on the first bind after attach
                val builder = DslAnimatorBuilder()
                val editor = RealDiskCache.RealEditor(builder::accumulate, 25)
                RequestService(20, progress, editor.editor).alpha(1f)
                builder.setDuration(time(seconds = 1))
                builder.start()
                // Set only after the fade has started, so later binds skip the progress fade until
                // onDetach resets the flag.
                wasAlreadyBound = true
            }
        }
    }

}
