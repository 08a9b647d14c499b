/*
 * One class keeps two untyped fields, and each constructor fills them with a different pair of
 * objects. Each method then casts those fields to the types it needs and delegates to them.
 * createDownloader uses the inferred content type of the request URI to choose an ExoPlayer
 * Downloader. It builds the MediaItem through createMediaItem and pairs it with the cache data
 * source factory and executor held in the fields. The other methods read the same fields as a
 * suggest configuration, a player and volume provider, config-update actions, or a bottom toolbar
 * controller, so which methods can run without a ClassCastException depends on the constructor
 * that built the instance.
 */
package ru.yandex.video.offline

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.dash.offline.YandexDashDownloader
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableList
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as PilotProviderImpl
import com.yandex.browser.popup.DeferredShowPopup
import com.yandex.browser.setdefault.popup.SetDefaultDeferredShowPopup
import com.yandex.browser.utils.isBrowserEnabledInCurrentApp
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.suggest.richview.view.SuggestViewContainerConfiguration
import com.yandex.yatagan.Optional
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import java.util.Collections
import java.util.concurrent.Executor
import ru.rustore.sdk.pushclient.app.ForwardingCallbacks
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessorImpl
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`
import ru.yandex.searchplugin.morda.MordaLib
import ru.yandex.searchplugin.navigation.BottomNavigationToolbarOffsetObserver
import ru.yandex.searchplugin.navigation.suggest.DefaultSuggestRichViewConfiguration
import ru.yandex.searchplugin.navigation.suggest.SuggestRichViewConfiguration
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarController
import ru.yandex.searchplugin.navigation.toolbar.`BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda0` as OffsetLambda0
import ru.yandex.searchplugin.navigation.toolbar.`BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda1` as OffsetLambda1
import ru.yandex.searchplugin.popup.div.DivTooltipShowPopup
import ru.yandex.searchplugin.settings.config.ConfigUpdateFinishAction as ConfigLambda0
import ru.yandex.searchplugin.settings.config.`ConfigUpdater$Callback`
import ru.yandex.searchplugin.utils.Subscription
import ru.yandex.video.model.config.download.DownloaderConfig
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.source.dash.manifest.ExtendedDashManifestParser
import ru.yandex.video.player.impl.tracking.SystemMediaVolumeProvider

class ExoDownloaderFactory : SuggestRichViewConfiguration, BottomNavigationToolbarOffsetObserver,
    `ConfigUpdater$Callback` {

    /**
     * The runtime type of this field and of executor is whatever the chosen constructor stored.
     * Every method casts them on use, so a method called on an instance built for another role
     * throws ClassCastException.
     */
    @JvmField
    val cacheDataSourceFactory: Any?

    @JvmField
    val executor: Any?

    constructor(cacheDataSourceFactory: Any?, executor: Any?) {
        // Both arguments are stored unchanged. createDownloader later requires them to be a
        // CacheDataSource.Factory and an Executor.
        this.cacheDataSourceFactory = cacheDataSourceFactory
        this.executor = executor
    }

    constructor(list: List<*>, executor: List<*>) {
        // The first list goes through an unchecked cast and is converted with
        // Div2CardWrapper.toMap. The second list is kept as it is in the executor slot.
        cacheDataSourceFactory = Div2CardWrapper.toMap(list as List<Div2CardWrapper>)
        this.executor = executor
    }

    constructor(
        context: Context,
        cacheDataSourceFactory: com.yandex.yatagan.Lazy<*>,
        executor: com.yandex.yatagan.Lazy<*>,
        lambda: `MordaConfigModule$$ExternalSyntheticLambda3`
    ) {
        // context and lambda are not kept. The two Lazy providers are stored without being
        // resolved.
        this.cacheDataSourceFactory = cacheDataSourceFactory
        this.executor = executor
    }

    constructor(cacheDataSourceFactory: DialogInfoProvider) {
        this.cacheDataSourceFactory = cacheDataSourceFactory
        // mGlobalConfig is read from the MordaLib singleton once, at construction time, not on
        // each use.
        executor = MordaLib.getInstance().mGlobalConfig
    }

    constructor(
        activity: YandexBrowserMainActivity,
        setDefaultProvider: PilotProviderImpl?,
        firstOptionalPopup: Optional<*>,
        secondOptionalPopup: Optional<*>,
        thirdOptionalPopup: Optional<*>,
        tooltipPopup: DivTooltipShowPopup?
    ) {
        val browserEnabledInCurrentApp = isBrowserEnabledInCurrentApp(activity)
        var provider = setDefaultProvider
        // If the browser is not enabled in the current app, the set-default provider is dropped,
        // so its popup is null and appears in neither list.
        if (!browserEnabledInCurrentApp) {
            provider = null
        }
        // get() is called only when a provider remains. The popup list keeps the order tooltip,
        // set-default, then the three optional popups, with nulls removed; for example, with only
        // the tooltip and the second optional popup present it becomes [tooltip, second].
        val setDefaultPopup = provider?.get() as SetDefaultDeferredShowPopup?
        cacheDataSourceFactory = arrayOf<DeferredShowPopup?>(
            tooltipPopup,
            setDefaultPopup,
            firstOptionalPopup.value as DeferredShowPopup?,
            secondOptionalPopup.value as DeferredShowPopup?,
            thirdOptionalPopup.value as DeferredShowPopup?
        ).filterNotNull()
        // This slot holds just the set-default popup, or an empty list when that popup is absent.
        executor = listOfNotNull(setDefaultPopup)
    }

    fun createDownloader(request: DownloadRequest, config: DownloaderConfig): Downloader? {
        val executor = this.executor as Executor
        val cacheDataSourceFactory = this.cacheDataSourceFactory as CacheDataSource.Factory
        // inferContentType looks at the URI path; for example, a URI ending in ".mpd" selects the
        // DASH branch, ".m3u8" the HLS branch and ".ism" the SmoothStreaming branch.
        return when (Util.inferContentType(request.uri)) {
            C.TYPE_DASH -> {
                DashManifestParser()
                // The DASH parser receives the config's vsid and source index. An index of -1
                // means none and is passed as null rather than "-1", so an index of 2 is passed as
                // "2". maxSegmentsCount goes to the downloader.
                YandexDashDownloader(
                    createMediaItem(
                        request,
                        MimeTypes.APPLICATION_MPD
                    ),
                    ExtendedDashManifestParser(
                        null,
                        null,
                        config.vsid,
                        config.sourceIndex.takeIf { it != -1 }
                            ?.toString(),
                        null,
                        null,
                        null,
                        false
                    ),
                    cacheDataSourceFactory,
                    executor,
                    config.maxSegmentsCount
                )
            }

            // Each branch sets the MIME type matching its own format, so the MediaItem does not
            // depend on inference again.
            C.TYPE_SS -> SsDownloader(
                createMediaItem(request, MimeTypes.APPLICATION_SS),
                cacheDataSourceFactory,
                executor
            )

            C.TYPE_HLS -> HlsDownloader(
                createMediaItem(request, MimeTypes.APPLICATION_M3U8),
                cacheDataSourceFactory,
                executor
            )

            // Content of no recognised streaming type is downloaded as a single progressive file
            // under the generic video MIME type.
            C.TYPE_OTHER -> ProgressiveDownloader(
                createMediaItem(request, MimeTypes.VIDEO_UNKNOWN),
                cacheDataSourceFactory,
                executor
            )

            else -> TODO("Unsupported type: ${request.uri}")
        }
    }

    /**
     * A null or empty stream key list becomes an empty list, so the builder never receives null. A
     * non-empty list is copied into an unmodifiable list, so later changes to the request's list
     * do not reach the MediaItem.
     */
    private fun createMediaItem(request: DownloadRequest, mimeType: String): MediaItem {
        ImmutableList.of<Any>()
        val streamKeys = if (!request.streamKeys.isNullOrEmpty()) {
            Collections.unmodifiableList(ArrayList(request.streamKeys))
        } else {
            Collections.emptyList<StreamKey>()
        }
        request.keySetId?.copyOf()
        // The builder's defaults leave the media id empty, the clipping whole, and live offsets
        // and playback speeds unset.
        val queueItem = MediaItem.Builder()
            .setUri(request.uri)
            .setMimeType(mimeType)
            .setStreamKeys(streamKeys)
            .setCustomCacheKey(request.customCacheKey)
            .build()
        return queueItem
    }

    /**
     * Delegates to the executor slot, which must hold a DefaultSuggestRichViewConfiguration.
     */
    override fun getContainerConfiguration(): SuggestViewContainerConfiguration {
        return (executor as DefaultSuggestRichViewConfiguration).getContainerConfiguration()
    }

    override fun getCustomItemDecorations(): List<*> {
        val feature = Features.SUGGEST_SEARCHAPP_REDESIGN_2025
        // A missing remote parameter counts as false, and then no decorations are returned.
        if (!ConfigCore.getParam(feature, "item_decorations_enabled", false)) {
            return emptyList<Any>()
        }
        // The five pairs are always added. The triple is added only with the attachments panel
        // feature on, so with both flags on there are six entries.
        val decorations = ArrayList<List<Int>>()
        decorations.add(listOf(1003, 1007))
        decorations.add(listOf(1007, 3))
        decorations.add(listOf(3, 1003))
        decorations.add(listOf(3, 1012))
        decorations.add(listOf(1007, 1012))
        if (Features.OMNIBOX_ATTACHMENTS_PANEL.isEnabled()) {
            decorations.add(listOf(1015, 1016, 1017))
        }
        // The list and a separate copy of it are passed to create, and its result is returned as
        // is.
        return (cacheDataSourceFactory as OkHttpCallback).create(decorations, ArrayList(decorations))
    }

    fun isPlaybackMuted(): Boolean {
        val player = cacheDataSourceFactory as YandexPlayer
        // Muted means the system volume is exactly zero, the player volume is exactly zero, or the
        // player is muted. The checks short-circuit, and a volume such as 0.01 counts as not
        // muted.
        return (executor as SystemMediaVolumeProvider).getVolume() == 0.0f || player.getVolume() == 0.0f ||
            player.isMuted()
    }

    /**
     * The exception is ignored. Failure runs the action in the executor slot, while success runs
     * the one in the other slot, so the two outcomes trigger different actions.
     */
    override fun onFailure(e: Exception) {
        (executor as ConfigLambda0).invoke()
    }

    // The preload track fetch callbacks (onPrepared and onPrepareError over a
    // PreloadTrackInfoRepository and its FetchRequest): no file creates that role or calls them,
    // and YandexDownloadHelper and PreloadTrackInfoRepository are in no file; cut.

    override fun onSuccess(provider: ScarabLogsProvider) {
        (cacheDataSourceFactory as ConfigLambda0).invoke()
    }

    /**
     * The new listener is notified once with the current height and offset before it is
     * registered, so it does not wait for the first change.
     */
    override fun subscribe(listener: ForwardingCallbacks): Subscription {
        val offsetListener = OffsetLambda0(this, listener)
        val controller = cacheDataSourceFactory as BottomNavigationToolbarController
        val offsetAccessor = controller.mOffsetAccessor as BottomNavigationToolbarOffsetAccessorImpl
        val toolbarOffset = (offsetAccessor.yandexUid as BottomNavigationToolbar).getToolbarOffset()
        val bottomNavigationToolbar = controller.mBottomNavigationToolbar
        // The reported offset is the view's translationY plus the accessor's toolbar offset; for
        // example, 20 and 30 give 50.
        val offset = bottomNavigationToolbar.translationY + toolbarOffset
        offsetListener.onOffsetChanged(bottomNavigationToolbar.height, offset)
        (offsetAccessor.yandexUid as BottomNavigationToolbar).mOffsetChangedListeners.add(offsetListener)
        // The returned subscription is built from the same listener object that was just
        // registered.
        return OffsetLambda1(this, offsetListener)
    }
}
