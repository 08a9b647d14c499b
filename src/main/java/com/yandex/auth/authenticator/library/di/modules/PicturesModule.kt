/*
 * Plain factory functions build the picture-related UI transformers and the picture preload
 * manager. The ID-to-URI transformer, made from device density and a host provider, is the shared
 * base. It feeds both the pictures item transformer and the preload manager. The pictures item
 * transformer in turn feeds the login item transformer, together with a location transformer and a
 * clock. A caller wiring these by hand has to build them in that order.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.experiments.FlagRepository
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.PicturesEnabled
import com.yandex.auth.authenticator.library.picture_preload.PicturePreloadManager
import com.yandex.auth.authenticator.library.picture_preload.PicturePreloadManagerImpl
import com.yandex.auth.authenticator.network.IHostProvider
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.ui.DeviceDensity
import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer
import com.yandex.auth.authenticator.ui.transformers.LoginInformationScreenUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer
import com.yandex.auth.authenticator.ui.transformers.PicturesLoginUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.PicturesUiItemTransformer

object PicturesModule {

    /**
     * Returns LoginInformationScreenUiItemTransformer by name with no constructor call, so every
     * call yields the same single shared object rather than a new one.
     */
    fun provideLoginInformationScreenUiItemTransformer():
            LoginInformationScreenUiItemTransformer =
        LoginInformationScreenUiItemTransformer

    fun providePictureIdToUriTransformer(
        density: DeviceDensity,
        hostProvider: IHostProvider
    ): PictureIdToUriTransformer =
        PictureIdToUriTransformer(density, hostProvider)

    fun provideLocationUiTransformer(): LocationUiTransformer {
        return LocationUiTransformer()
    }

    fun providePicturesUiItemTransformer(
        pictureIdToUriTransformer: PictureIdToUriTransformer
    ): PicturesUiItemTransformer =
        PicturesUiItemTransformer(pictureIdToUriTransformer)

    fun providePicturesLoginUiItemTransformer(
        picturesUiItemTransformer: PicturesUiItemTransformer,
        locationUiTransformer: LocationUiTransformer,
        clock: IClock
    ): PicturesLoginUiItemTransformer =
        PicturesLoginUiItemTransformer(picturesUiItemTransformer, locationUiTransformer, clock)

    /**
     * A null config and a false flag both give false, so only an explicit true in the config
     * enables pictures.
     */
    @PicturesEnabled
    fun providePicturesEnabled(config: YandexKeyConfig?): Boolean = config?.picturesEnabled == true

    fun providePicturePreloadManager(
        @ApplicationContext context: Context,
        pictureIdToUriTransformer: PictureIdToUriTransformer,
        flagRepository: FlagRepository
    ): PicturePreloadManager =
        PicturePreloadManagerImpl(context, pictureIdToUriTransformer, flagRepository)
}
