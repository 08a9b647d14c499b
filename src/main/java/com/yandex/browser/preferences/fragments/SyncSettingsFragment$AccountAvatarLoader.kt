package com.yandex.browser.preferences.fragments

import android.app.Application
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.images.ImageHandlerManagerImpl
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.imagesearch.uistates.CropStateLoadImageCallback
import org.chromium.base.Callback

/**
 * Loads account avatars: workerHandler is the application, uiHandler the image manager's
 * provider, cameraInfoManager the passport environment, context the loads still running.
 * Moved, bodies unchanged, out of com.yandex.camera.util.CameraTypeChecker (kind 7).
 */
class `SyncSettingsFragment$AccountAvatarLoader` internal constructor(
    workerHandler: Application,
    uiHandler: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    cameraInfoManager: InternalPassportEnvironmentProvider,
) {
    @JvmField
    var workerHandler: Any? = workerHandler

    @JvmField
    var uiHandler: Any? = uiHandler

    @JvmField
    var cameraInfoManager: Any? = cameraInfoManager

    @JvmField
    var context: Any? = ArrayList<NetImageCreator>()

    fun loadByUrl(
        url: String,
        imageSize: Int,
        callback: Callback<*>,
    ) {
        val imageManager = (uiHandler as `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`).get()
                as ImageManagerImpl
        val creator = imageManager.load(url)
        val netImage = creator.mNetImage
        // Requests a square image of imageSize by imageSize.
        netImage.mHeight = imageSize
        netImage.mWidth = imageSize
        val application = workerHandler as Application
        netImage.mTransformation = ImageHandlerManagerImpl(application.resources)
        (context as ArrayList<NetImageCreator>).add(creator)
        creator.intoImpl(
            null,
            CropStateLoadImageCallback(
                4,
                application.resources,
                `SyncSettingsFragment$AccountAvatarLoader$LoadCallback`(callback, this, creator)
            )
        )
    }
}
