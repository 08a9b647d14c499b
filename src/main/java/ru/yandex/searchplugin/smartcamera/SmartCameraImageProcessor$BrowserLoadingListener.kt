package ru.yandex.searchplugin.smartcamera

import J.N
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Creates [SmartCameraImageProcessor]'s native converter once the browser process has started.
 * Moved out of MainRoot2 (kind 27).
 */
class `SmartCameraImageProcessor$BrowserLoadingListener`(private val component: SmartCameraImageProcessor) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val smartCameraImageProcessor = this.component as SmartCameraImageProcessor

        // This removes this listener, so the native converter is created at most once per
        // registration.
        smartCameraImageProcessor.browserLoadingController.removeLoadingListener(this)
        val yuvConverter = smartCameraImageProcessor.yuvConverter
        yuvConverter.value = N.MEcBKVMg(yuvConverter)
        // nativeLoaded is set only after the converter value is assigned.
        smartCameraImageProcessor.nativeLoaded = true
        return
    }
}
