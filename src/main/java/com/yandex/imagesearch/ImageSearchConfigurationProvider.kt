package com.yandex.imagesearch

import android.content.Context
import androidx.camera.camera2.internal.ExposureStateImpl
import androidx.compose.ui.node.NodeChain
import androidx.fragment.app.FragmentActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.images.ImageSaver
import com.yandex.imagesearch.passport.ImageSearchAccountManager
import com.yandex.imagesearch.reporting.ImageSearchLogger
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.searchapp.authenticator.AuthenticatorActivityStarterImpl
import com.yandex.xplat.xflags.VersionVertex
import ru.yandex.searchplugin.dialog.ImageUploaderFactoryImpl
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchAuthenticatorAccountManagerImpl
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.smartcamera.QrResultAdapterWrapper
import ru.yandex.searchplugin.smartcamera.qr.SearchQrCodeResultAdapter
import ru.yandex.searchplugin.translate.TranslateImageUploader
import splitties.init.AppCtxKt

/**
 * Builds the image search configuration for one activity from the application component (the
 * merged AppLaunchInfo's kind 24, moved here, bodies unchanged).
 */
class ImageSearchConfigurationProvider(private val activity: FragmentActivity) {

    private val context: Context = activity.applicationContext

    private val moduleComponent: Any? = AppCtxKt.getModuleComponentProvider().getApplicationComponent()

    /**
     * Each shared dependency below is created only once. The component field holds an
     * UninitializedLock until the object exists, and the field is re-checked inside synchronized,
     * so threads racing on first use build one instance. After publication the field no longer
     * holds the lock and the synchronized block is skipped.
     */
    val configuration: ImageSearchConfiguration get() {
        val component = moduleComponent as `Yatagan$YazekaAppMainApplicationComponent`
        val imageSearchLogger = component.cacheImageSearchLoggerImpl()

        var uploaderFactoryInstance: Any? = component.mImageUploaderFactoryImplInstance
        val uploaderFactoryLock = uploaderFactoryInstance
        if (uploaderFactoryLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            uploaderFactoryInstance = synchronized(uploaderFactoryLock) {
                var current: Any? = component.mImageUploaderFactoryImplInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val networkStateProvider = component.cacheNetworkStateProvider()
                    val provider243 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 243, 0)
                    val provider89 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 89, 0)
                    val provider73 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 73, 0)
                    val provider245 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 245, 0)
                    val provider254 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 254, 0)
                    val provider37 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 37, 0)
                    current = ImageUploaderFactoryImpl(
                        networkStateProvider,
                        provider243,
                        provider89,
                        provider73,
                        provider245,
                        provider254,
                        provider37,
                    )
                    component.mImageUploaderFactoryImplInstance = current
                }
                current
            }
        }
        val uploaderFactory = uploaderFactoryInstance as ImageUploaderFactoryImpl

        // The intent extra selects the translate uploader; a missing intent or extra uses the
        // regular image search uploader.
        val translateImageUploader: ImageUploader =
            if (activity.intent?.getBooleanExtra("EXTRA_TRANSLATE_IMAGE_UPLOADER_USING", false) == true) {
                TranslateImageUploader(activity)
            } else {
                val imageSaver = ImageSaver(activity)
                val logger = uploaderFactory.mImageSearchLogger.get() as ImageSearchLogger
                ImageUploaderImpl(
                    activity,
                    uploaderFactory.mNetworkStateProvider,
                    uploaderFactory.mRequestExecutorService,
                    uploaderFactory.mExecutorService,
                    uploaderFactory.mStartupManager,
                    uploaderFactory.mRequestParamBuilders,
                    logger,
                    imageSaver,
                    uploaderFactory.mRedirLogReporter,
                )
            }

        // This is the same component object, cast to its interface type.
        val applicationComponent = moduleComponent as YazekaAppMainApplicationComponent
        val aliceUriHandler = `ImageSearchConfigurationProvider$AliceUriHandler`(
            `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(applicationComponent, 22)
        )

        // The authenticator-backed account manager is used only when the authenticator feature is
        // enabled; otherwise the plain one is used.
        val imageSearchAccountManager: ImageSearchAccountManager = if (component.mFeaturesAUTHENTICATOR_isEnabled) {
            var accountManagerInstance: Any? = component.mImageSearchAuthenticatorAccountManagerImplInstance
            val accountManagerLock = accountManagerInstance
            if (accountManagerLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                accountManagerInstance = synchronized(accountManagerLock) {
                    var current: Any? = component.mImageSearchAuthenticatorAccountManagerImplInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                        val accountManager = component.cacheImageSearchAccountManagerImpl()
                        val accountsProvider = component.cachePassportAccountsProviderImpl()
                        val dispatchers = component.cacheApplicationCoroutineDispatchersImpl()
                        val vertex = VersionVertex(10)
                        val activityStarter = AuthenticatorActivityStarterImpl()
                        current = ImageSearchAuthenticatorAccountManagerImpl(
                            accountManager,
                            accountsProvider,
                            dispatchers,
                            vertex,
                            activityStarter,
                        )
                        component.mImageSearchAuthenticatorAccountManagerImplInstance = current
                    }
                    current
                }
            }
            accountManagerInstance as ImageSearchAuthenticatorAccountManagerImpl
        } else {
            component.cacheImageSearchAccountManagerImpl()
        }
        val experimentConfig = component.cacheExperimentConfigImpl()

        val configs = `ImageSearchHost$ImagesParamsImpl`(context)
        val decodingLruCache = component.cacheSharedBitmapLruCache()
        val nodeChain = NodeChain(context, configs, decodingLruCache, null)
        val baseImageCacheInfo = QrResultAdapterImpl(ExposureStateImpl(6))
        val searchQrResultAdapter = SearchQrCodeResultAdapter(baseImageCacheInfo)
        val qrResultAdapter = QrResultAdapterWrapper(baseImageCacheInfo, searchQrResultAdapter)

        var recognizerProviderInstance: Any? = component.mQrRecognizerFactoryProviderInstance
        val recognizerProviderLock = recognizerProviderInstance
        if (recognizerProviderLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            recognizerProviderInstance = synchronized(recognizerProviderLock) {
                var current: Any? = component.mQrRecognizerFactoryProviderInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    current = QrRecognizerFactoryProvider(component.mApplication)
                    component.mQrRecognizerFactoryProviderInstance = current
                }
                current
            }
        }
        val application = (recognizerProviderInstance as QrRecognizerFactoryProvider).application
        val qrRecognizerFactory = QrRecognizerFactoryImpl(application, 0)

        var httpClientFactoryInstance: Any? = component.mSearchAppImageSearchOkHttpClientFactoryInstance
        val httpClientFactoryLock = httpClientFactoryInstance
        if (httpClientFactoryLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            httpClientFactoryInstance = synchronized(httpClientFactoryLock) {
                var current: Any? = component.mSearchAppImageSearchOkHttpClientFactoryInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val urlFetcherFactory = component.cacheChromiumUrlFetcherFactory()
                    val countryProvider = component.mApplicationStartComponent.cacheYandexSearchCountryProviderImpl()
                    val loadingController = component.cacheBrowserLoadingController()
                    current = SearchAppImageSearchOkHttpClientFactory(urlFetcherFactory, countryProvider, loadingController)
                    component.mSearchAppImageSearchOkHttpClientFactoryInstance = current
                }
                current
            }
        }
        val qrHttpClientFactory = httpClientFactoryInstance as SearchAppImageSearchOkHttpClientFactory

        return ImageSearchConfiguration(
            translateImageUploader,
            aliceUriHandler,
            imageSearchLogger,
            imageSearchAccountManager,
            experimentConfig,
            nodeChain,
            qrResultAdapter,
            qrRecognizerFactory,
            qrHttpClientFactory,
        )
    }
}
