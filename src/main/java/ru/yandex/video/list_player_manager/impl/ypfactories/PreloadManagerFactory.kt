/*
 * Builds a preload manager on demand. Invoking the factory picks a bandwidth meter from the A/B
 * flags, fills a PreloadManagerBuilder with the injected collaborators and fixed limits, then
 * reads the builder back to construct the manager directly. The cache provider must be a
 * PreloadCacheProvider, and its cache is initialised lazily. When a cache exists, a
 * PreloadManagerImpl is returned, wired to two cache data-source factories and a downloader
 * factory whose threading depends on per-vsid config flags. Otherwise a NoOpPreloadManager is
 * returned.
 */
package ru.yandex.video.list_player_manager.impl.ypfactories

import android.content.Context
import android.util.LruCache

import androidx.navigation.compose.`NavHostControllerKt$NavControllerSaver$2`

import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Request

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import okhttp3.OkHttpClient

import org.chromium.base.task.`AsyncTask$$ExternalSyntheticLambda1`

import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.morda.teaser.UrlTeaser
import ru.yandex.video.ab.YandexPlayerAbConfigManager
import ru.yandex.video.ab.config.AbConfig
import ru.yandex.video.ab.config.AbFlags
import ru.yandex.video.data.PlaybackParametersCopy3
import ru.yandex.video.offline.ExoDownloaderFactory
import ru.yandex.video.ott.vh.DelegatingThreadFactory
import ru.yandex.video.player.BandwidthMeterFactory
import ru.yandex.video.player.impl.bandwidth.InitialBandwidthLastValueProvider
import ru.yandex.video.player.impl.source.DefaultDataSourceFactory
import ru.yandex.video.player.impl.tracking.device.DeviceInfo
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProviderImpl
import ru.yandex.video.player.impl.tracking.device.DeviceType
import ru.yandex.video.player.impl.utils.InfoProviderImpl
import ru.yandex.video.player.utils.TimberPlayerLogger
import ru.yandex.video.preload_manager.NoOpPreloadManager
import ru.yandex.video.preload_manager.PreloadManagerBuilder
import ru.yandex.video.preload_manager.PreloadManagerImpl
import ru.yandex.video.preload_manager.cache.CacheProvider
import ru.yandex.video.preload_manager.cache.PreloadCacheProvider
import ru.yandex.video.preload_manager.helpers.SurfaceSizeHolderInternal
import ru.yandex.video.source.chunk.DataSpecFormatter

/**
 * Acts as a function-typed supplier returning Any, so callers must cast the result to the manager
 * type they expect.
 */
internal class PreloadManagerFactory(
    private val abFlags: AbFlags,
    private val context: Context,
    private val testIds: ArrayList<String>,
    private val vsid: String,
    private val executor: ExecutorService,
    private val cacheProvider: CacheProvider,
    private val dataSourceFactory: DefaultDataSourceFactory,
    private val okHttpClient: OkHttpClient,
    private val deviceId: String,
    private val preloadPriorityTaskManager: Request,
    private val accountUserInfo: AccountUserInfo,
) : () -> Any {
    override fun invoke(): Any {
        // The multiplatform flag selects DataSpecFormatter and passes it the platform-sync flag;
        // otherwise UrlTeaser supplies the meter.
        val bandwidthMeterFactory: BandwidthMeterFactory = if (abFlags.useMultiplatformBandwidthEstimator) {
            DataSpecFormatter(abFlags.useMultiplatformBandwidthEstimatorWithPlatformSync)
        } else {
            UrlTeaser()
        }
        // The flag is nullable, so it is compared with == true: null behaves like false, and the
        // meter is created without a last-value provider.
        val bandwidthMeter = if (abFlags.useLastBandwidthEstimate == true) {
            bandwidthMeterFactory.create(
                context, InitialBandwidthLastValueProvider()
            )
        } else {
            bandwidthMeterFactory.create(context)
        }
        val builder = PreloadManagerBuilder()
        builder.from = "SearchApp"
        builder.slots = testIds
        builder.vsid = vsid
        builder.workersExecutorService = executor
        // This also sizes the downloader thread pool created below, so at most three pool threads
        // download at once when multithreading is enabled.
        builder.maxSimultaneousDownloads = 3
        builder.cacheProvider = cacheProvider
        // The upstream source reports transfers to the same meter that is stored on the builder
        // next, so preload traffic feeds that meter's estimate.
        builder.upstreamDataSourceFactory = dataSourceFactory.create(bandwidthMeter.transferListener)
        builder.bandwidthMeter = bandwidthMeter
        builder.renderersFactoryBuilder = `NavHostControllerKt$NavControllerSaver$2`(context, 1)
        builder.strmOkHttpClient = okHttpClient
        builder.infoProvider = InfoProviderImpl(context)
        builder.deviceInfoProvider = DeviceInfoProviderImpl(DeviceInfo(DeviceType.OTHER, deviceId))
        builder.trackSelectorFactoryBuilder = PlaybackParametersCopy3(accountUserInfo, context, abFlags, 19)
        builder.upstreamPriorityTaskManager = preloadPriorityTaskManager
        // This is the timeout for each track preload, passed to the manager in seconds.
        builder.trackPreloadTimeoutInSec = 30L
        builder.contentIdProvider = TimberPlayerLogger()

        // The cast is unchecked: any other CacheProvider implementation throws ClassCastException
        // here.
        val preloadCacheProvider = builder.cacheProvider as PreloadCacheProvider
        // Initialisation runs only when neither a cache nor a recorded error is stored, so once an
        // error is recorded, later calls do not retry.
        if ((preloadCacheProvider.cache ?: preloadCacheProvider.cacheError) == null) {
            preloadCacheProvider.initCache()
        }
        val cache = preloadCacheProvider.cache
        if (cache != null) {
            // This factory is used only for downloads and is placed under the shared priority task
            // manager with a fixed priority of -1000.
            val downloadCacheDataSourceFactory = builder.defaultCacheDataSourceFactory(cache)
            downloadCacheDataSourceFactory.setUpstreamPriorityTaskManager(builder.upstreamPriorityTaskManager)
            downloadCacheDataSourceFactory.setUpstreamPriority(-1000)
            // A second factory over the same cache, with no priority settings, is handed to the
            // manager separately.
            val cacheDataSourceFactory = builder.defaultCacheDataSourceFactory(cache)
            val builderVsid = builder.vsid
            // Config is looked up per vsid. A missing config manager or config falls back to
            // AbConfig.DEFAULT, while a null vsid leaves flags null, so every flag read below
            // defaults to false.
            val flags = if (builderVsid != null) {
                (YandexPlayerAbConfigManager.INSTANCE?.getConfig(builderVsid) ?: AbConfig.DEFAULT).flags
            } else {
                null
            }
            val useExoPlayerMultithreading = flags?.useExoPlayerMultithreadingForPreloadManager ?: false
            // A downloader factory already set on the builder is kept as it is.
            if (builder.downloaderFactory == null) {
                builder.downloaderFactory = if (useExoPlayerMultithreading) {
                    // With multithreading, downloads run on a fixed pool of
                    // maxSimultaneousDownloads threads (3 here), created through
                    // DelegatingThreadFactory. The pool is stored on the builder so the manager
                    // receives the same executor as the downloader factory.
                    val defaultThreadFactory = Executors.defaultThreadFactory()
                    val downloaderExecutorService = Executors.newFixedThreadPool(
                        builder.maxSimultaneousDownloads,
                        DelegatingThreadFactory(defaultThreadFactory, 8)
                    )
                    builder.downloaderExecutorService = downloaderExecutorService
                    ExoDownloaderFactory(downloadCacheDataSourceFactory, downloaderExecutorService)
                } else {
                    // Without multithreading, builder.downloaderExecutorService is left as the
                    // builder has it.
                    ExoDownloaderFactory(downloadCacheDataSourceFactory, `AsyncTask$$ExternalSyntheticLambda1`(2))
                }
            }
            val surfaceSizeHolder = SurfaceSizeHolderInternal()
            // Arguments are read back from the builder. The cache key factory falls back to the
            // builder default when the provider has none, and the handler is bound to the current
            // looper or, failing that, the main looper.
            return PreloadManagerImpl(
                builder.workersExecutorService,
                builder.maxSimultaneousDownloads,
                builder.downloaderExecutorService,
                builder.downloaderFactory,
                cache,
                cacheDataSourceFactory,
                builder.bandwidthMeter,
                builder.renderersFactoryBuilder,
                builder.trackSelectorFactoryBuilder,
                listOf(builder.createEventTracker()),
                builder.trackPreloadTimeoutInSec,
                (builder.cacheProvider as PreloadCacheProvider).keyFactory ?: PreloadManagerBuilder.defaultCacheKeyFactory,
                Util.createHandlerForCurrentOrMainLooper(null),
                flags?.enableHevc ?: false,
                flags?.ignoreMinHeightWithService ?: false,
                flags?.ignoreMaxHeightWithService ?: false,
                useExoPlayerMultithreading,
                surfaceSizeHolder
            )
        }

        // Without a cache no preloading is possible, so a no-op manager is returned.
        builder.createEventTracker()
        // This runs the same lazy initialisation as above. It is reached only when the cache was
        // still null after the earlier attempt.
        val fallbackCacheProvider = builder.cacheProvider as PreloadCacheProvider
        if ((fallbackCacheProvider.cache ?: fallbackCacheProvider.cacheError) == null) {
            fallbackCacheProvider.initCache()
        }
        val manager = NoOpPreloadManager()
        LruCache<Any, Any>(64)
        return manager
    }
}
