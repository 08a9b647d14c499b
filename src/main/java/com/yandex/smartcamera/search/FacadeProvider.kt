/*
 * Implements javax.inject.Provider over the facade and returns a different object for each
 * classId: the last detection image, the gallery image, a Bitmap of whatever is currently shown, a
 * newly built div component, or the viewfinder frame rectangle. Nothing is cached, so each get
 * reads the facade anew, and branch 4 constructs a fresh component on every call.
 */
package com.yandex.smartcamera.search

import android.graphics.Bitmap

import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler
import com.yandex.android.geo.CityRequestRunner
import com.yandex.smartcam.div.`DaggerDivComponent$DivComponentImpl` as DivComponentImpl
import javax.inject.Provider

import ru.yandex.searchplugin.navigation.suggest.sugsdk.div.SsdkDiv2LoggerImpl

class FacadeProvider(
    private val facade: SearchCameraModeFacade,
    @JvmField
    val classId: Int
) : Provider<Any> {

    override fun get(): Any? {
        when (classId) {
            // Three classIds share this branch and return the same tracking image, which may be
            // null.
            0, 2, 5 -> {
                return facade.trackingController.lastDetectionImage
            }
            1 -> {
                val progressImage = facade.galleryPreviewController.image
                return if (progressImage != null) {
                    progressImage
                } else {
                    null
                }
            }
            3 -> {
                // While the gallery image view is visible, the held search image is converted to a
                // Bitmap; otherwise the current preview frame is used. Either source may yield
                // null.
                val image: Bitmap?
                if (facade.galleryPreviewController.galleryImageViewController.isVisible) {
                    val wrappedImage = facade.searchImageProviderHolder.image
                    image = wrappedImage?.toBitmap()
                } else {
                    image = facade.previewImageProvider.getCurrentFrame()
                }
                return image
            }
            4 -> {
                val activity = facade.activity
                val runner = CityRequestRunner(facade.imageManagerProvider)
                val themeProvider = facade.themeProvider
                val logger = SsdkDiv2LoggerImpl(facade.logsProvider, 1)
                val handler = AliceCloud2DivActionHandler(facade.externalBrowserLauncher, 3)
                // This branch passes an SsdkDiv2LoggerImpl and leaves the last argument null,
                // whereas FacadeSupplier branch 10 passes null for the logger and a flags logger
                // last.
                return DivComponentImpl(runner, activity, handler, themeProvider, logger, null)
            }
            else -> {
                // Every classId above 5 returns the viewfinder frame rectangle.
                return facade.commonDependencies.viewfinderController.frameRect
            }
        }
    }
}
