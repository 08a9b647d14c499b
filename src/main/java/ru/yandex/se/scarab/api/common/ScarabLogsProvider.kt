/*
 * Holds three loosely typed fields whose meaning is set by the constructor used, which also
 * records a matching `classId`. Each method reads the fields through casts that fit one
 * constructor's layout. Calling a method on an instance built for a different role fails with a
 * ClassCastException, or with a NullPointerException where a cast is non-null. The media-event
 * callbacks share one pattern: they copy the observer set under its lock, then notify each
 * observer in isolation and log any failure. The two JSON constructors and `writeToJSON` form a
 * round trip over the same three keys.
 */
package ru.yandex.se.scarab.api.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alice.model.DivContent
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.json.schema.KtxDeserializer
import com.yandex.alicekit.core.views.TightTextView
import com.yandex.android.log.LogsProvider
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.lib.alice.AliceIntentProvider
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.utils.`DivParsingErrorLoggerFactory$ParsingErrorIndicator`
import com.yandex.lib.morda.common.utils.ComponentInstanceGuardian
import com.yandex.yazeka.R
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.yandex.common.session.ScarabSerializerFactory
import ru.yandex.searchlib.TrendConfig
import ru.yandex.searchlib.TrendSettings
import ru.yandex.searchlib.widget.ext.WidgetSettings
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider
import ru.yandex.searchplugin.dialog.ui.DialogItemDrawable
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler
import ru.yandex.searchplugin.images.MordaImageEngineImpl
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl
import ru.yandex.searchplugin.portal.api2.`DivServices$Promo$PromotedService`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$Source`
import ru.yandex.video.data.PlaybackParametersCopy3
import ru.yandex.video.player.utils.ObserverDispatcher
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.ExoPlayerDelegate
import ru.yandex.video.player.impl.tracks.RendererTrackSelector
import ru.yandex.video.player.impl.utils.LoadErrorHandlingPolicyImpl
import ru.yandex.video.player.tracking.LoadCanceled
import ru.yandex.video.player.tracking.LoadError
import ru.yandex.video.player.tracks.TrackType
import melvirix.render.BonePaint
import melvirix.render.SkeletonBlock
import melvirix.render.SkeletonContentView
import timber.log.Timber
import yads.AlicengerResourcesProvider
import kotlin.io.hexToColor
import kotlin.uuid.ENABLE_LOGS
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerializationException
import java.io.IOException
import java.util.concurrent.ExecutorService
import javax.inject.Provider

/**
 * Holder of three values whose role depends on [classId], which is chosen by the constructor used.
 */
class ScarabLogsProvider : TrendSettings, JSONSerializable, MediaSourceEventListener, BonePaint {
    /**
     * Set once by the constructor and used by `toString` to choose its format; the other methods
     * ignore it.
     */
    @JvmField
    val classId: Int

    /**
     * Each role's main dependency. Depending on the constructor, this is a list, a coroutine
     * scope, a Shimmer builder, a settings object or another collaborator.
     */
    @JvmField
    val serializerFactory: Any?

    @JvmField
    var metrikaProvider: Any? = null

    /**
     * Declared `var` like `metrikaProvider`, so it can be set after construction, for example when
     * a constructor leaves it null.
     */
    @JvmField
    var executor: Any? = null

    // Kind 10 (the list player's audio holder, with isMuted): no file creates it and its classes
    // are in no file; cut.

    /**
     * Sets only `serializerFactory`, so `metrikaProvider` and `executor` stay null until assigned
     * from outside.
     */
    constructor(serializerFactory: AlicengerResourcesProvider) {
        classId = 3
        this.serializerFactory = serializerFactory
    }

    constructor(serializerFactory: CoroutineScope) {
        classId = 12
        this.serializerFactory = serializerFactory
        // A view of the IO pool that runs at most one task at a time. `launch` starts its
        // coroutines on it.
        metrikaProvider = Dispatchers.IO.limitedParallelism(1)
        executor = Mutex()
    }

    constructor(
        serializerFactory: ScarabSerializerFactory,
        metrikaProvider: DivContent,
        executor: ExecutorService
    ) {
        classId = 0
        this.metrikaProvider = metrikaProvider
        this.serializerFactory = serializerFactory
        // Writes the imported global flag each time this constructor runs, so it affects every
        // reader of that flag, not just this instance.
        ENABLE_LOGS = false
        this.executor = executor
    }

    constructor(executor: Context, serializerFactory: WidgetSettings, metrikaProvider: TrendConfig) {
        classId = 1
        this.executor = executor
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
    }

    constructor(
        metrikaProvider: Provider<*>,
        serializerFactory: MordaImageEngineImpl,
        executor: ExecutorService
    ) {
        classId = 5
        ComponentInstanceGuardian.componentStacks
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
        this.executor = executor
    }

    constructor(
        serializerFactory: Context,
        metrikaProvider: `Yatagan$MainProcApplicationStartComponent`,
        scheduler: MordaAwareIdleTaskScheduler,
        executor: LogsProvider
    ) {
        // The `scheduler` argument is not stored.
        classId = 9
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
        this.executor = executor
    }

    /**
     * `drawBone` relies on this layout: `executor` is the parent view, `serializerFactory` a
     * reusable shimmer builder, and `metrikaProvider` a cache of layout params keyed by size.
     */
    constructor(executor: SkeletonContentView) {
        classId = 13
        this.executor = executor
        serializerFactory = Shimmer.ColorHighlightBuilder()
            .setAutoStart(true)
            .setBaseAlpha(1.0f)
        metrikaProvider = LinkedHashMap<Pair<Int, Int>, ViewGroup.MarginLayoutParams>()
    }

    constructor(json: JSONObject, logger: ParsingErrorLogger) {
        classId = 7
        // Elements that are not objects give null from `optJSONObject` and are skipped silently. A
        // `JSONException` thrown while building an element is logged, and the loop continues. For
        // example, if an array of three holds one number, one bad object and one good object, the
        // list keeps one entry.
        val nonNullArray = LeftSheetDelegate.getNonNullArray("promoted_services", json)
        val length = nonNullArray.length()
        val list = ArrayList<Any?>(length)
        for (i in 0 until length) {
            try {
                val item = nonNullArray.optJSONObject(i)
                if (item != null) {
                    list.add(`DivServices$Promo$PromotedService`(item, logger))
                }
            } catch (e: JSONException) {
                logger.logError(e)
            }
        }
        serializerFactory = list
        // Throws IllegalArgumentException when no element survived parsing, so an empty array or
        // one where every element is skipped rejects the whole object.
        require(list.size >= 1) { "promotedServices does not meet condition promotedServices.size() >= 1" }
        metrikaProvider = LeftSheetDelegate.readNonNullUri("remove_shortcut_promo_url", json)
        val shortcutCardId = LeftSheetDelegate.readNonNullString("shortcut_card_id", json)
        executor = shortcutCardId
        // Throws IllegalArgumentException when `shortcut_card_id` is an empty string.
        require(shortcutCardId.length >= 1) { "shortcutCardId does not meet condition shortcutCardId.length() >= 1" }
    }

    /**
     * General form used for roles that have no dedicated constructor. The caller supplies the role
     * number and the three values.
     */
    constructor(serializerFactory: Any?, metrikaProvider: Any?, executor: Any?, classId: Int) {
        this.classId = classId
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
        this.executor = executor
    }

    constructor(json: JsonObject, indicator: `DivParsingErrorLoggerFactory$ParsingErrorIndicator`) {
        classId = 7
        val array = KtxDeserializer.getArray("promoted_services", json)
        val size = array.size
        val list = ArrayList<Any?>(size)
        for (i in 0 until size) {
            var item: JsonObject? = null
            try {
                try {
                    // The inner catch skips elements that are not objects without logging. The
                    // outer catch logs only failures raised while building a `PromotedService`.
                    item = KtxDeserializer.getObject(array, i)
                } catch (e: SerializationException) {
                    // elements that are not objects are skipped
                }
                if (item != null) {
                    list.add(`DivServices$Promo$PromotedService`(item, indicator))
                }
            } catch (e: SerializationException) {
                indicator.logError(e)
            }
        }
        serializerFactory = list
        require(list.size >= 1) { "promotedServices does not meet condition promotedServices.size() >= 1" }
        metrikaProvider = KtxDeserializer.getUri("remove_shortcut_promo_url", json)
        val shortcutCardId = KtxDeserializer.getString("shortcut_card_id", json)
        executor = shortcutCardId
        require(shortcutCardId.length >= 1) { "shortcutCardId does not meet condition shortcutCardId.length() >= 1" }
    }

    /**
     * Requires the layout from the `CoroutineScope` constructor: a scope in
     * `serializerFactory` and a dispatcher in `metrikaProvider`. The block is launched on that
     * scope and dispatcher, so launches from one instance share the single-task dispatcher.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        (serializerFactory as CoroutineScope).launch(metrikaProvider as CoroutineDispatcher, block = block)
    }

    /**
     * Returns null when the load URI does not parse as an HTTP(S) URL. Otherwise the builder
     * starts with "unknown" and -1 placeholders, and the fill lambda overwrites what it can, so
     * any field it skips keeps its placeholder.
     */
    fun createLoadCanceled(info: LoadEventInfo, data: MediaLoadData): LoadCanceled? {
        val url = info.uri.toString().toHttpUrlOrNull() ?: return null
        val fill = PlaybackParametersCopy3(url, info, this, data, 22)
        val builder = LoadCanceled.Builder()
        builder.host = "unknown"
        builder.uri = "unknown"
        builder.loadDurationMs = -1L
        builder.bytesLoaded = -1L
        builder.trackType = "TRACK_TYPE_UNKNOWN"
        builder.trackFormat = "TRACK_FORMAT_UNKNOWN"
        builder.dataType = "DATA_TYPE_UNKNOWN"
        fill.invoke(builder)
        return LoadCanceled(
            builder.host, builder.uri, builder.loadDurationMs, builder.bytesLoaded,
            builder.trackType, builder.trackFormat, builder.dataType
        )
    }

    /**
     * Adds nothing when `width` or `height` is zero. Layout params are cached per (width, height)
     * pair and reused across calls, and the margins are rewritten on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun drawBone(
        context: Context,
        leftMargin: Int,
        topMargin: Int,
        index: Int,
        width: Int,
        height: Int,
        cornerRadius: Int?,
        color: String?,
        autoStart: Boolean
    ) {
        val executor = this.executor as SkeletonContentView
        if (color != null) {
            val skeletonProxy = executor.skeletonProxy
            if (skeletonProxy != null) {
                skeletonProxy.colorConverter.invoke(color)
                throw NullPointerException()
            }
        }
        // Computed before the size check, so the color is converted even when no block is added.
        val baseColor = hexToColor(0, color)
        if (width != 0 && height != 0) {
            val pair = Pair(width, height)
            val metrikaProvider = this.metrikaProvider as LinkedHashMap<Pair<Int, Int>, ViewGroup.MarginLayoutParams>
            var params = metrikaProvider[pair]
            if (params == null) {
                params = ViewGroup.MarginLayoutParams(width, height)
                metrikaProvider[pair] = params
            }
            params.topMargin = topMargin
            params.leftMargin = leftMargin
            val block = SkeletonBlock(context)
            block.layoutParams = params
            if (color != null) {
                val f = 100f
                // alpha channel of the base color, rounded to two decimals
                val alpha = Math.rint(((baseColor.toLong() and 0xff000000L).toFloat() / 4278190080L * f).toDouble())
                    .toFloat() / f
                // The same builder instance is reconfigured on every call. All the settings below
                // are reapplied before `build`, so earlier calls leave no trace in the result.
                val builder = serializerFactory as Shimmer.ColorHighlightBuilder
                block.setShimmer(
                    builder.setAutoStart(autoStart)
                        .setBaseAlpha(alpha)
                        .setBaseColor(baseColor)
                        .setDropoff(0.8f)
                        .setHighlightColor(hexToColor(15, color))
                        .setTilt(0.0f)
                        .setDuration(2000L)
                        .build()
                )
            }
            // A null radius leaves the block's corners at their default.
            if (cornerRadius != null) {
                block.setCorners(cornerRadius)
            }
            executor.addView(block)
        }
    }

    fun handleIntent(intent: Intent) {
        // Read before the branch, so the cast on `serializerFactory` happens even when the intent
        // is intercepted.
        val mordaViewController: NtpViewControllerImpl =
            (serializerFactory as StandaloneMordaViewControllerProvider).mordaViewController
        if (Cache.shouldIntercept(intent)) {
            // The extra defaults to false, so the intent is stored on the Alice provider unless
            // the sender explicitly flags it true.
            if (!intent.getBooleanExtra("com.yandex.browser.speech.alice.wrapper.alicelib.EXTRA_FAKE_INTENT", false)) {
                (executor as AliceIntentProvider).mImageSearchIntent = intent
            }
            // Intents whose source is "smartcam shortcut" go through the activator; any other
            // intercepted intent opens the smart camera directly.
            val fromShortcut = `SmartCameraIntentParam$Source`.INSTANCE.fromIntent(intent) == "smartcam shortcut"
            val metrikaProvider = this.metrikaProvider as SearchAppTabPageFacade
            if (fromShortcut) {
                metrikaProvider.mActivator.activate(ActivationEntry.IMAGE_SEARCH_SHORTCUT, null)
            } else {
                metrikaProvider.showSmartCamera()
            }
        } else {
            mordaViewController.handleIntent(intent)
        }
    }

    /**
     * The cast on `metrikaProvider` checks its type but does not use the value; the answer comes
     * from `WidgetSettings` with the stored Context.
     */
    override fun isTrendEnabled(): Boolean {
        metrikaProvider as TrendConfig
        return (serializerFactory as WidgetSettings).isTrendEnabled(executor as Context)
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        data: MediaLoadData
    ) {
        val trackFormat = data.trackFormat
        if (trackFormat != null) {
            // Prefers the sample MIME type and falls back to the container type when the sample
            // type is null.
            val mimeType = trackFormat.sampleMimeType ?: trackFormat.containerMimeType
            // "application/*" formats are treated as video too
            val isVideo = MimeTypes.isVideo(mimeType) || (mimeType != null && mimeType.startsWith("application"))
            // Observers are told about track changes only while video selection is adaptive; a
            // fixed selection produces no event.
            if (isVideo &&
                (metrikaProvider as ExoPlayerDelegate).getRendererTrackSelector(TrackType.Video)
                    .selection is RendererTrackSelector.Selection.Adaptive
            ) {
                val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
                // The observers are copied under their lock so callbacks run without holding it.
                // Observers added or removed during notification do not disturb the loop. The copy
                // is a HashSet, so notification order need not match insertion order.
                val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                    (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
                }
                for (o in set) {
                    // Each observer runs inside `runCatching`, so one throwing observer is logged
                    // and the rest are still notified.
                    val result = runCatching {
                        (o as PlayerDelegate.Observer).onTracksChanged()
                    }
                    val e = result.exceptionOrNull()
                    if (e != null) {
                        Timber.e(e, "notifyObservers")
                    }
                }
            }
        }
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        data: MediaLoadData
    ) {
        val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
        val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
            (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
        }
        for (o in set) {
            val result = runCatching {
                val observer = o as PlayerDelegate.Observer
                // Built again for every observer. When the URI is not an HTTP(S) URL, observers
                // instead get the reduced form: the track type (1 audio, 2 video, anything else
                // null) and the format height, if known.
                val canceled = createLoadCanceled(info, data)
                if (canceled != null) {
                    observer.onLoadCanceled(canceled)
                } else {
                    val type = when (data.trackType) {
                        1 -> TrackType.Audio
                        2 -> TrackType.Video
                        else -> null
                    }
                    observer.onLoadCanceled(type, data.trackFormat?.height)
                }
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                Timber.e(e, "notifyObservers")
            }
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        data: MediaLoadData
    ) {
        val trackFormat = data.trackFormat
        if (trackFormat != null) {
            // A bitrate of -1 means the format carries none, so no event is sent. Only data type 1
            // with track type 2 or 0 reports the format's own bitrate.
            if (trackFormat.bitrate != -1 && data.dataType == 1) {
                val trackType = data.trackType
                if (trackType == 2 || trackType == 0) {
                    val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
                    val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                        (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
                    }
                    for (o in set) {
                        val result = runCatching {
                            (o as PlayerDelegate.Observer).onVideoChunkLoaded(trackFormat.bitrate)
                        }
                        val e = result.exceptionOrNull()
                        if (e != null) {
                            Timber.e(e, "notifyObservers")
                        }
                    }
                }
            }
        } else if (data.dataType == 1 && data.trackType == -1 && Util.inferContentType(info.dataSpec.uri) == 4) {
            val mediaEndTimeMs = data.mediaEndTimeMs
            // Skips the unset time value and zero, since neither gives a usable duration.
            if (mediaEndTimeMs != -9223372036854775807L && mediaEndTimeMs != 0L) {
                // bitrate estimated from the loaded bytes over the media duration
                val bits = info.bytesLoaded * 8
                val seconds = mediaEndTimeMs / 1000L
                // Integer division makes any duration under 1000 ms give zero seconds, so no event
                // is sent. For example, 500,000 bytes over 4,000 ms gives 4,000,000 bits / 4 s =
                // 1,000,000.
                if (seconds != 0L) {
                    val bitrate = (bits / seconds).toInt()
                    val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
                    val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                        (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
                    }
                    for (o in set) {
                        val result = runCatching {
                            (o as PlayerDelegate.Observer).onVideoChunkLoaded(bitrate)
                        }
                        val e = result.exceptionOrNull()
                        if (e != null) {
                            Timber.e(e, "notifyObservers")
                        }
                    }
                }
            }
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        data: MediaLoadData,
        e: IOException,
        wasCanceled: Boolean
    ) {
        // The policy may be null. In that case the fallback and retry fields of the error are null
        // rather than computed.
        val executor = this.executor as LoadErrorHandlingPolicyImpl?
        val url = info.uri.toString().toHttpUrlOrNull()
        var loadError: LoadError? = null
        if (url != null) {
            val name = e.javaClass.name
            val message = e.message
            // The response code is filled only for invalid-response-code exceptions; the cause is
            // inspected the same way, one level deep.
            val responseCode = if (e is HttpDataSource.InvalidResponseCodeException) e.responseCode else null
            val causeName = e.cause?.javaClass?.name
            val causeMessage = e.cause?.message
            val cause = e.cause
            val causeResponseCode =
                if (cause is HttpDataSource.InvalidResponseCodeException) cause.responseCode else null
            loadError = LoadError(
                url.host, url.toString(), info.loadDurationMs, info.bytesLoaded, name, message, responseCode,
                if (executor != null) LoadErrorHandlingPolicyImpl.isEligibleForFallback(e) else null,
                executor?.eligibleForFallbackErrors, e, causeName, causeMessage, causeResponseCode,
                executor?.isEligibleForRetry(e)
            )
        }
        // Observers are notified only when the URI parsed as an HTTP(S) URL; otherwise the error
        // is dropped.
        if (loadError != null) {
            val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
            val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
            }
            for (o in set) {
                val result = runCatching {
                    (o as PlayerDelegate.Observer).onLoadError(loadError)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Timber.e(error, "notifyObservers")
                }
            }
        }
    }

    override fun toString(): String {
        return when (classId) {
            // Lists the three JSON fields for the promoted-services role; every other role falls
            // back to the default identity string.
            7 -> "promotedServices=" + (serializerFactory as ArrayList<*>?) + "; removeShortcutPromoUrl=" +
                (metrikaProvider as Uri?) + "; shortcutCardId=" + (executor as String?) + "; "
            else -> super.toString()
        }
    }

    /**
     * Both views are optional and each is styled only when present. The drawable is returned as
     * is, and is null when `metrikaProvider` was never set.
     */
    fun updateBackgroundViewHolder(context: Context, isGrouped: Boolean, isSingle: Boolean): DialogItemDrawable? {
        val resources = context.resources
        val executor = this.executor as TightTextView?
        if (executor != null) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dialog_item_padding_horizontal_medium)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.dialog_item_padding_vertical_medium)
            val lineSpacing = resources.getDimension(R.dimen.dialog_item_line_space)
            serializerFactory as AlicengerResourcesProvider
            executor.setTextColor(ContextCompat.getColor(context, R.color.alicekit_palette_text_primary_v2))
            executor.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            executor.setLineSpacing(lineSpacing, 1.0f)
        }
        val metrikaProvider = this.metrikaProvider as DialogItemDrawable?
        if (metrikaProvider != null) {
            val radiusBig = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_extra_big)
            val radiusSmall = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_medium)
            metrikaProvider.mRadiusBig = radiusBig
            metrikaProvider.mRadiusSmall = radiusSmall
            // The single check runs after the grouped check, so when both flags are true the item
            // type ends as 0. When neither is true, the type keeps its previous value.
            if (isGrouped) {
                metrikaProvider.mItemType = 2
            }
            if (isSingle) {
                metrikaProvider.mItemType = 0
            }
        }
        return this.metrikaProvider as DialogItemDrawable?
    }

    /**
     * Writes the same three keys the JSON constructors read. Every list element must be a
     * `PromotedService`, or the cast throws.
     */
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        val serializerFactory = this.serializerFactory as ArrayList<*>
        val array = JSONArray()
        val size = serializerFactory.size
        for (i in 0 until size) {
            array.put((serializerFactory[i] as `DivServices$Promo$PromotedService`).writeToJSON())
        }
        json.put("promoted_services", array)
        LeftSheetDelegate.write(json, "remove_shortcut_promo_url", metrikaProvider as Uri?)
        LeftSheetDelegate.write(json, "shortcut_card_id", executor as String?)
        return json
    }
}
