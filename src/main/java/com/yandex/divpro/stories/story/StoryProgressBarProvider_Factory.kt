/*
 * Builds one of several unrelated objects on demand from two stored providers, choosing the branch
 * by classId. The constructors only store the providers and the id, so nothing is checked until
 * get() casts each provider's value to the type its branch expects; a wrong pairing fails there
 * with ClassCastException. Only branch 0 uses the providers as their names suggest, and the other
 * branches take unrelated inputs, such as a Context or a String, from either one. No result is
 * kept, so every get() call reads the providers again.
 */
package com.yandex.divpro.stories.story

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle

import com.yandex.divpro.DivProParams
import com.yandex.divpro.di.NetworkModule
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.screen.featuresfeed.di.`ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1` as FeaturesFeedFeatureDependencies
import com.yandex.smartcam.screen.permission.di.`SmartCameraPermissionsModule$Companion$$ExternalSyntheticLambda0` as SmartCameraPermissionsLambda0
import com.yandex.smartcam.util.CommonParamsHelper
import com.yandex.smartcamera.docscanner.DocScannerAbstractLoggerImpl
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRequestFactory
import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModuleCompanionFunction
import com.yandex.smartcamera.multiplatform.networking.AndroidHttpClientConfigurator
import com.yandex.smartcamera.multiplatform.networking.client.NetClients
import com.yandex.smartcamera.multiplatform.promoapi.PromoApiRequestFactory
import com.yandex.smartcamera.screen.common.permission.PermissionWrapper
import com.yandex.smartcamera.screen.common.permission.PermissionsHelper
import com.yandex.smartcamera.search2.SearchV2ModeConfig
import com.yandex.smartcamera.search2.SearchV2Deps
import com.yandex.smartcamera.search2.data.BarcodeDetectionRepository
import com.yandex.smartcamera.search2.freeze.text.TextToSpeechController

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor

// Factory shared by several bindings; classId selects which object get() builds.
class StoryProgressBarProvider_Factory : Factory<Any> {
    /**
     * Fixed at construction; any value outside 0 to 9 reaches the final else branch.
     */
    private val classId: Int
    val factoryProvider: Provider<*>
    val storyProvider: InstanceFactory<*>

    constructor(factoryProvider: Provider<*>, storyProvider: InstanceFactory<*>, classId: Int) {
        this.classId = classId
        this.factoryProvider = factoryProvider
        this.storyProvider = storyProvider
    }

    /**
     * Sets the same fields as the constructor above, with the provider arguments in the other
     * order.
     */
    constructor(storyProvider: InstanceFactory<*>, factoryProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.storyProvider = storyProvider
        this.factoryProvider = factoryProvider
    }

    constructor(
        module: NetworkModule,
        factoryProvider: UiModule_ProvideActivityFactory,
        storyProvider: InstanceFactory<*>,
    ) {
        // Always selects the OkHttp builder branch of get().
        this.classId = 1
        this.factoryProvider = factoryProvider
        this.storyProvider = storyProvider
    }

    override fun get(): Any = when (classId) {
        0 -> {
            // The story comes from storyProvider and the bar factory from factoryProvider.
            val story = storyProvider.get() as Story
            val factory = factoryProvider.get() as DefaultStoryProgressBarFactory
            StoryProgressBarProvider(story, factory)
        }
        1 -> {
            val context = factoryProvider.get() as Context
            val params = storyProvider.get() as DivProParams
            val httpClientSettings = params.httpClientSettings
            var httpClientBuilder = params.httpClientBuilder
            val interceptor = BrotliInterceptor
            // A builder supplied in params is changed in place and gets the Brotli interceptor
            // only when enableBrotliInterceptor is set, while a builder made here always gets it.
            // Both receive the cache from NetworkModule.createCache(context).
            if (httpClientBuilder != null) {
                if (httpClientSettings.enableBrotliInterceptor) {
                    httpClientBuilder.addInterceptor(interceptor)
                }
                httpClientBuilder.cache(NetworkModule.createCache(context))
            } else {
                httpClientBuilder = OkHttpClient.Builder()
                httpClientBuilder.addInterceptor(interceptor)
                httpClientBuilder.cache(NetworkModule.createCache(context))
            }
            // Returns the builder itself, not a built OkHttpClient.
            httpClientBuilder
        }
        2 -> {
            val helper = factoryProvider.get() as PermissionsHelper
            // The launcher is handed on inside SmartCameraPermissionsLambda0 for the camera
            // permission wrapper.
            val launcher = storyProvider.get() as ActivityResultLauncher<*>
            PermissionWrapper(helper, "android.permission.CAMERA", null, SmartCameraPermissionsLambda0(launcher, 0))
        }
        3 -> {
            val analytics = factoryProvider.get() as Analytics
            // Here storyProvider supplies the logger's name.
            val name = storyProvider.get() as String
            DocScannerAbstractLoggerImpl(analytics, name)
        }
        4 -> {
            val dependencies = storyProvider.get() as FeaturesFeedFeatureDependencies
            val helper = factoryProvider.get() as CommonParamsHelper
            // Branches 4 and 5 read the same inputs and differ only in the request factory class
            // and the integers passed to HistoryNetworkModuleCompanionFunction.
            PromoApiRequestFactory(
                dependencies.supportedFeaturesProvider,
                HistoryNetworkModuleCompanionFunction(helper, 1),
                HistoryNetworkModuleCompanionFunction(helper, 2),
                HistoryNetworkModuleCompanionFunction(helper, 3),
            )
        }
        5 -> {
            val dependencies = storyProvider.get() as FeaturesFeedFeatureDependencies
            val helper = factoryProvider.get() as CommonParamsHelper
            FeaturesFeedRequestFactory(
                dependencies.supportedFeaturesProvider,
                HistoryNetworkModuleCompanionFunction(helper, 4),
                HistoryNetworkModuleCompanionFunction(helper, 5),
                HistoryNetworkModuleCompanionFunction(helper, 6),
            )
        }
        // Ids 6 and 7 give the same result, a Ktor client around the configurator from
        // factoryProvider; storyProvider is not read.
        6, 7 -> {
            val configurator = factoryProvider.get() as AndroidHttpClientConfigurator
            NetClients.Ktor(configurator)
        }
        8 -> {
            val facade = storyProvider.get() as SmartCameraQrScannerFacade
            val config = factoryProvider.get() as SearchV2ModeConfig
            // The dispatcher is fixed to Dispatchers.Default; only the product search flag comes
            // from the config.
            BarcodeDetectionRepository(facade, Dispatchers.Default, config.barcodeProductSearchEnabled)
        }
        9 -> {
            val deps = factoryProvider.get() as SearchV2Deps
            // Unlike ids 6 and 7, this branch creates the configurator itself, around the value
            // from deps.okHttpClientFactory; if that value is not an OkHttpClient, the cast
            // throws.
            val configurator = AndroidHttpClientConfigurator(deps.okHttpClientFactory.get() as OkHttpClient)
            NetClients.Ktor(configurator)
        }
        else -> {
            val deps = factoryProvider.get() as SearchV2Deps
            val lifecycle = storyProvider.get() as Lifecycle
            TextToSpeechController(deps.speechKitInitailizer, lifecycle)
        }
    }
}
