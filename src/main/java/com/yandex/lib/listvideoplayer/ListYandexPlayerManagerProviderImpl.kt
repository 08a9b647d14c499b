/*
 * Builds the startup parameters for the list video player manager and starts its initialization on
 * the provider's init scope, returning a CompletableFuture the caller can wait on. The AppMetrica
 * device id, a feature flag and one of its config params decide the logging switch and an optional
 * JSON extra config. The manager instance comes from the shared instance provider when
 * playerManager is first read.
 */
package com.yandex.lib.listvideoplayer

import android.content.Context
import com.yandex.android.common.logger.Log
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import ru.yandex.video.list_player_manager.impl.InitParameters
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerImpl
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerInstanceProvider
import java.util.concurrent.CompletableFuture

internal class ListYandexPlayerManagerProviderImpl(private val context: Context) {

    /**
     * Fetched from the instance provider once, on first read, and reused after that.
     */
    val playerManager: ListYandexPlayerManagerImpl by lazy {
        ListYandexPlayerManagerInstanceProvider.getInstance(context)
    }

    /**
     * initialize() does not assign this; it returns its future instead of storing it here.
     */
    var initializeFuture: CompletableFuture<*>? = null

    fun initialize(): CompletableFuture<*> {
        // A null device id becomes an empty string instead of failing.
        val deviceId = AppMetrica.getDeviceId(context).orEmpty()
        val experiments = emptyList<String>()
        val feature = Features.FEED_SCROLL_OPTIMIZATION
        var extraConfig = ""
        // Logging is always on unless the scroll optimization feature is enabled.
        val loggingEnabled = if (feature.isEnabled()) {
            // The extra config is set only when the feature is on and this param reads true; the
            // param defaults to false.
            if (ConfigCore.getParam(feature, feature.omnibarTouchInterceptionParam, false)) {
                extraConfig = "{\"blurHashOnOtherThread\":true}"
            }
            Log.isEnabled()
        } else {
            true
        }
        val initParameters = InitParameters(deviceId, experiments, loggingEnabled, extraConfig)
        android.util.Log.v("LYPMProvider", "initializeFuture")
        // Each call launches a new async job; if that job fails, the returned future completes
        // exceptionally.
        return ListYandexPlayerManagerInstanceProvider.initScope.async {
            ListYandexPlayerManagerInstanceProvider.initialize(context, initParameters)
        }.asCompletableFuture()
    }
}
