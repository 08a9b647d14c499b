/*
 * Collects the dependencies needed to build an ExoPlayer delegate. The constructor arguments are
 * kept as properties, and the executor is normalized to a MarkedScheduledExecutorService. Each
 * factory also creates its own bandwidth meter factory, analytics listener and codec selector,
 * while every instance shares one report-logging coroutine scope.
 */
package ru.yandex.video.player

import android.content.Context
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import ru.yandex.searchplugin.morda.teaser.UrlTeaser
import ru.yandex.searchplugin.settings.config.ConfigSaver
import ru.yandex.video.model.config.delegate.ExoPlayerDelegateConfig
import ru.yandex.video.offline.ExoDownloaderFactory
import ru.yandex.video.player.impl.renderer.ExoRenderersFactory
import ru.yandex.video.player.impl.trackselection.TargetFormatTrackSelectorFactory
import ru.yandex.video.util.MarkedScheduledExecutorService

class ExoPlayerDelegateFactory internal constructor(
    val context: Context,
    val drmOkHttpClient: OkHttpClient,
    val mediaSourceFactory: ConfigSaver,
    service: ScheduledExecutorService,
    val trackSelectorFactory: TargetFormatTrackSelectorFactory,
    val loadControlFactory: ExoDownloaderFactory,
    val renderersFactory: ExoRenderersFactory,
    val config: ExoPlayerDelegateConfig
) {

    /**
     * An executor that is already a MarkedScheduledExecutorService is used as is; any other
     * executor is wrapped, with false as the first argument.
     */
    val scheduledExecutorService: MarkedScheduledExecutorService = service as? MarkedScheduledExecutorService ?: MarkedScheduledExecutorService(
        false,
        service
    )
    /**
     * These three helpers are created fresh for each factory instance and are not passed in.
     */
    val bandwidthMeterFactory = UrlTeaser()
    val analyticsListener = DummyAnalyticsListenerExtended()
    val mediaCodecSelector = LoggingMediaCodecSelector()

    companion object {
        // Built on first access and then shared by all instances. SupervisorJob keeps a failing
        // child from cancelling its siblings, and limitedParallelism(1) runs its work one task at
        // a time on the IO pool. The empty handler discards uncaught exceptions.
        val reportLoggerScope by lazy {
            CoroutineScope(
                SupervisorJob()
                    .plus(Dispatchers.IO.limitedParallelism(1))
                    .plus(CoroutineName("YP:reportLogger"))
                    .plus(CoroutineExceptionHandler { _, _ -> })
            )
        }
    }

}
