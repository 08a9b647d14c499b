package com.yandex.browser.overlaywindow.pip

import com.yandex.browser.inside.view.InsideViewCallback

import java.util.function.Supplier

import org.chromium.chrome.browser.media.FullscreenVideoPictureInPictureController

import ru.rustore.sdk.pushclient.app.f

/**
 * Builds the [YandexPictureInPictureController]'s picture-in-picture controller on first use.
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 11).
 */
class `YandexPictureInPictureController$PipControllerSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val controller = captured as YandexPictureInPictureController
        val activity = controller.mActivity
        return FullscreenVideoPictureInPictureController(
            activity.getActivity(),
            f(activity, 1),
            InsideViewCallback(controller, 19)
        )
    }
}
