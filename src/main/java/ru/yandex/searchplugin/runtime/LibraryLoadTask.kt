/*
 * Supplies fixed layout and drawable ids, a JS API flag and widget voice-button visibility, plus
 * an A/B config store that always returns the default config and ignores updates. It also builds
 * shared singletons for bandwidth estimation and network type. The bandwidth meter builder first
 * gets the shared estimator, registers a progress accumulator with it, adds the estimator's
 * progress handler as a listener, and then caches the finished meter. Each singleton is read from
 * its cached field, then read again under a lock before it is built, unless
 * DrmTypeProvider.experimentalIsMutexDisabled skips the lock.
 */
package ru.yandex.searchplugin.runtime

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.yandex.alice.model.DivContent
import com.yandex.browser.webview.BroWebViewJsApiAccessibility
import com.yandex.imagesearch.qr.ui.QrResourcesProvider
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeLayoutProvider
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.searchplugin.widgets.VoiceIconSwitcher
import ru.yandex.video.ab.config.AbConfigWithMeta
import ru.yandex.video.ab.database.AbConfigDatabase
import ru.yandex.video.ab.interactor.strategy.MostRecent
import ru.yandex.video.first_frame.ThumbHash
import ru.yandex.video.player.bandwidth.CommonBandwidthMeter
import ru.yandex.video.player.bandwidth.ProgressAccumulatorNotifier
import ru.yandex.video.player.impl.utils.network.NetworkTypeProviderImpl
import ru.yandex.video.player.provider.DrmTypeProvider
import ru.yandex.videoplayer.multiplatform.estimate.BandwidthEstimator
import ru.yandex.videoplayer.multiplatform.fetcher.FetcherProgressAccumulator
import ru.yandex.videoplayer.multiplatform.utils.Signal
import ru.yandex.weatherlib.graphql.model.location.Location
import melvirix.parser.Parser
import timber.log.Timber
import yads.AbExpsHttpConfig

class LibraryLoadTask
    : WelcomeLayoutProvider, QrResourcesProvider, BroWebViewJsApiAccessibility, VoiceIconSwitcher, AbConfigDatabase {
    companion object {

        @JvmStatic
        fun `getInstance$default`(bandwidthEstimatorDefaultBandwidth: Double): BandwidthEstimator {
            val instance = BandwidthEstimator.instance
            if (instance != null) {
                return instance
            }
            val mutex = BandwidthEstimator.mutex
            // With the flag set, creation runs without a lock, so threads racing here may each
            // build an estimator, and the last write stays in instance.
            if (DrmTypeProvider.experimentalIsMutexDisabled) {
                return BandwidthEstimator.instance
                    ?: BandwidthEstimator(bandwidthEstimatorDefaultBandwidth)
                        .also { BandwidthEstimator.instance = it }
            }
            // The lock is the mutex's statefulProvider cast to MostRecent, and the cast throws if
            // it is another type. Reading instance again inside the lock keeps a waiting thread
            // from replacing the estimator the first thread built.
            return synchronized(mutex.statefulProvider as MostRecent) {
                BandwidthEstimator.instance
                    ?: BandwidthEstimator(bandwidthEstimatorDefaultBandwidth)
                        .also { BandwidthEstimator.instance = it }
            }
        }

        @JvmStatic
        fun `getInstance$video_player_exo_delegate_internalRelease$default`(
            commonBandwidthMeterDefaultBandwidth: Double,
            addAccumulatorNotifiers: Boolean
        ): CommonBandwidthMeter {
            // These three objects are created on every call, before the cached instance is
            // checked, but they are used only when a new meter is built.
            val lock = CommonBandwidthMeter.Companion
            val parser = Parser()
            val content = DivContent(2)
            val processingScope = CommonBandwidthMeter.defaultProcessingScope
            return CommonBandwidthMeter.INSTANCE ?: synchronized(lock) {
                CommonBandwidthMeter.INSTANCE
                    ?: run {
                        Timber.v("Initing CommonBandwidthMeter")
                        // The meter shares the estimator singleton, so this bandwidth is ignored
                        // if an estimator already exists.
                        val bandwidthEstimator = `getInstance$default`(commonBandwidthMeterDefaultBandwidth)
                        val accumulator = FetcherProgressAccumulator(
                            ThumbHash.Channel(parser),
                            Location(TranslateTtsListenerImpl(processingScope), 17)
                        )
                        val fetcher = MultiPurposeHolder(15, false)
                        val commonNotifier = `LibraryLoadTask$FetcherNotifier`(fetcher)
                        var notifier: ProgressAccumulatorNotifier = commonNotifier
                        // When true, the meter gets commonNotifier wrapped in a Signal on the
                        // processing scope; otherwise it gets commonNotifier directly.
                        if (addAccumulatorNotifiers) {
                            notifier = Signal(processingScope, commonNotifier)
                        }
                        // This step and the listener added below link the accumulator to the
                        // estimator: the estimator tracks the accumulator, and the accumulator's
                        // progress events reach handleFetcherProgress.
                        bandwidthEstimator.fetchers.add(accumulator)

                        val handleFetcherProgress = bandwidthEstimator.handleFetcherProgress
                        val mutex = FetcherProgressAccumulator.mutex
                        if (DrmTypeProvider.experimentalIsMutexDisabled) {
                            accumulator.progressEventEmitter.listeners.add(handleFetcherProgress)
                        } else {
                            // The listener list uses the same lock scheme as estimator creation,
                            // with the lock taken from FetcherProgressAccumulator's mutex unless
                            // the flag disables it.
                            synchronized(mutex.statefulProvider as MostRecent) {
                                accumulator.progressEventEmitter.listeners.add(handleFetcherProgress)
                            }
                        }

                        // This is the same fetcher that commonNotifier was built with.
                        accumulator.appendFetcher(fetcher)
                        // The meter is stored while the lock is held, so later calls return it
                        // from the check at the top without locking.
                        CommonBandwidthMeter(
                            parser,
                            content,
                            notifier,
                            AbExpsHttpConfig(bandwidthEstimator, 12)
                        ).also { CommonBandwidthMeter.INSTANCE = it }
                    }
            }
        }
    }

    // Returns the same default every time, because updateConfig discards what it receives.
    override fun getConfig(): AbConfigWithMeta {
        return AbConfigWithMeta.DEFAULT
    }

    override fun updateConfig(meta: AbConfigWithMeta) {}

    override fun shouldAttachJsApi(): Boolean {
        return true
    }

    override fun provide(): Int {
        return R.layout.welcome_splash
    }

    override fun getQrIconDrawable(): Int {
        return R.drawable.imagesearch_qr_icon_yellow
    }

    override fun getActionButtonLayout(): Int {
        return R.layout.qr_result_action_button_black
    }

    // The voice button is shown only when the package manager reports a microphone feature; prefs
    // is not read.
    override fun switchVoiceIcon(remoteViews: RemoteViews, prefs: AppPreferencesManagerImpl, context: Context) {
        if (context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_MICROPHONE)) {
            remoteViews.setViewVisibility(R.id.yandex_bar_voice_button, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_voice_button, View.GONE)
        }
    }

    override fun invalidate() {
    }

    // Creates the provider lazily from the application context, so the shared instance does not
    // keep the caller's shorter-lived context.
    fun getInstance(context: Context): NetworkTypeProviderImpl {
        val s: NetworkTypeProviderImpl? = NetworkTypeProviderImpl.staticInstance
        return s ?: synchronized(this) {
            NetworkTypeProviderImpl.staticInstance
                ?: NetworkTypeProviderImpl(context.applicationContext, NetworkTypeProviderImpl.networkInfoScope)
                    .also { NetworkTypeProviderImpl.staticInstance = it }
        }
    }
}
