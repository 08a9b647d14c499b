package flex.logger

import J.N
import android.accounts.Account
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.squareup.moshi.JsonReader
import com.yandex.android.stats.RequestStatsManager
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.android.websearch.net.Parser
import com.yandex.android.websearch.net.Payload
import com.yandex.android.websearch.net.Request
import com.yandex.android.websearch.net.ResponseParseException
import com.yandex.android.websearch.util.Safe
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.payment.BlinkTimersObserver
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.ytp.ui.DomainsListPopupObserver
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.report.ReportManager
import com.yandex.smartcam.ShortcutController
import com.yandex.smartcamera.promo.impl.OnStartCoroutine
import com.yandex.xplat.common.YSDate
import com.yandex.yazeka.R
import flex.logger.handler.FlexLogHandler
import flex.logger.internal.logContext
import flex.logger.internal.logContextStorage
import flex.logger.internal.logContextTags
import flex.logger.internal.pendingLogs
import flex.logger.internal.plus
import flex.network.cache.utils.CopyInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.internal.http.StatusLine
import okhttp3.logging.pixels
import okio.BufferedSource
import okio.buffer
import okio.source
import org.chromium.base.Log
import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.ConnectionRetry
import org.chromium.components.signin.YandexAccountManagerFacade
import org.chromium.components.signin.base.CoreAccountInfo
import org.chromium.google_apis.gaia.GoogleServiceAuthError
import org.chromium.ui.base.WindowAndroid
import org.commonmark.internal.DocumentParser
import org.json.JSONException
import org.json.JSONObject
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import ru.yandex.common.clid.ClidItem
import ru.yandex.common.clid.ClidManager
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchlib.SearchLibContentProvider
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.searchlib.WakeupLogger
import ru.yandex.searchlib.informers.CurrencyInformerData
import ru.yandex.searchlib.informers.TrafficInformerData
import ru.yandex.searchlib.informers.WeatherInformerData
import ru.yandex.searchlib.informers.main.`BaseRatesInformerData$CurrencyRateImpl`
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.util.ResUrlHelper
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.util.Utils
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewInformersSampleTrendData
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountViewModel
import ru.yandex.searchplugin.menu.sheet.model.api.BottomSheetAccountApiImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestPrefs
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestRawAd
import ru.yandex.searchplugin.portal.api2.DivBenderHeader
import ru.yandex.searchplugin.push.PushNotificationFactoryBaseConsumer
import ru.yandex.searchplugin.runtime.TaskImpl
import ru.yandex.searchplugin.settings.config.ConfigResponseImpl
import ru.yandex.searchplugin.settings.config.`ConfigResponseParser$ConfigResponseAdapter`
import ru.yandex.searchplugin.shortcuts.ui.AddAppShortcutActivity
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.utils.UiThreadExecutorImpl
import ru.yandex.searchplugin.web.uri.WireframeUriHandler
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler
import melvirix.parser.util.Size
import melvirix.render.BonePaint
import flex.network.cache.utils.RequestStatsTracking
import java.io.IOException
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import ru.yandex.searchplugin.settings.config.`ConfigResponseImpl$Builder`
import flex.logger.handler.`FlexLogHandler$Companion`
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.android.websearch.net.`Request$Sendable`

/**
 * Holds four untyped slots whose meaning depends on the constructor that was used.
 */
@Suppress("UNCHECKED_CAST")
class FlexLogger : ConnectionRetry.AuthTask<AccessTokenData>, `Request$Sendable`, ShortcutController,
    BonePaint {

    /**
     * Every method casts these slots to the types it needs. A method only works on an instance
     * built by the constructor that stored those types; on any other instance the cast throws
     * ClassCastException.
     */
    @JvmField
    var handler: Any? = null

    @JvmField
    var tags: Any? = null

    @JvmField
    var loggerConfiguration: Any? = null

    @JvmField
    var logContextId: Any? = null

    @JvmInline
    value class Id(val rawValue: String)

    constructor()

    constructor(handler: Any?, tags: Any?, loggerConfiguration: Any?, logContextId: Any?) {
        this.handler = handler
        this.tags = tags
        this.loggerConfiguration = loggerConfiguration
        this.logContextId = logContextId
    }

    /**
     * The view model comes from the activity's store, so it lives as long as the activity. The
     * activity must already be attached when this constructor runs.
     */
    constructor(handler: BottomSheetAccountApiImpl, tags: FragmentActivity, executor: UiThreadExecutorImpl) {
        this.handler = handler
        this.tags = tags
        loggerConfiguration = ViewModelProvider(
            tags.viewModelStore,
            tags.defaultViewModelProviderFactory,
            tags.defaultViewModelCreationExtras
        ).get(BottomSheetAccountViewModel::class)
        logContextId = DomainsListPopupObserver(this, 8)
        // The task is queued only after all four slots are assigned. It registers the lifecycle
        // observer that reads them (BlinkTimersObserver kind 9: the account observer on resume).
        val lambda = Runnable { tags.lifecycle.addObserver(BlinkTimersObserver(this, 9)) }
        UiThreadExecutorImpl.execute(lambda, 2)
    }

    /**
     * Uses the shared FlexLogHandler instance.
     */
    constructor(list: List<FlexLogTag>) : this(`FlexLogHandler$Companion`.instance, list)

    constructor(activity: AppCompatActivity, loggerConfiguration: Collection<RedesignableWidgetInformersProvider>) {
        val applicationContext = activity.applicationContext
        handler = applicationContext
        this.loggerConfiguration = loggerConfiguration
        // The preview region uses id 0, with a title taken from resources.
        tags = RegionImpl(0, applicationContext.getString(R.string.searchlib_widget_preview_region_title), null)
    }

    // Type 7 only prepares the last two lists; any other type prepares all four slots.
    constructor(type: Int) {
        // Type 7 leaves handler and tags null, so the methods that cast those two slots cannot be
        // used.
        when (type) {
            7 -> {
                loggerConfiguration = ArrayList<Any?>()
                logContextId = ArrayList<Any?>()
            }
            else -> {
                handler = ArrayList<Any?>()
                tags = ArrayList<Any?>()
                loggerConfiguration = ArrayList<Any?>()
                logContextId = DocumentParser.getDefaultBlockParserTypes()
            }
        }
    }

    /**
     * The result always starts with exactly one "flex" tag. Incoming "flex" tags are filtered out
     * so it never appears twice. For example, ["flex", "net"] becomes ["flex", "net"], not
     * ["flex", "flex", "net"]. Each kept tag is rebuilt from its value.
     */
    constructor(handler: FlexLogHandler, list: List<FlexLogTag>) {
        this.handler = handler
        tags = buildList {
            add(FlexLogTag("flex"))
            val sequence = list.asSequence()
                .filterNot(`FlexLogger$createFlexTags$1$1`(0) as (FlexLogTag) -> Boolean)
            for (tag in sequence) {
                add(FlexLogTag(tag.value))
            }
        }
        loggerConfiguration = FlexLogConfiguration.Default
    }

    override fun onFailure(error: GoogleServiceAuthError) {
        N.MTN9MD0o(null, 0L, error, (tags as YSDate).value)
    }

    // runOnIo (three forms) cut: copies of the push library's token calls; no file calls them.

    // addRequest, findRequest, popTopRequest and removeRequest cut: the video preload manager's
    // request queue (PreloadRequestsQueue); no file calls them or builds this logger as that queue.

    override fun addShortcut() {
        startShortcutActivity(handler as Activity)
    }

    fun baseUrl(s: String?) {
        // requireNonNull gives a clear message before the `!!` could throw.
        Objects.requireNonNull(s, "baseUrl == null")
        val url = s!!.toHttpUrl()
        val pathSegments = url.pathSegments
        if ("" == pathSegments[pathSegments.size - 1]) {
            tags = url
            return
        }
        throw IllegalArgumentException("baseUrl must end in /: $url")
    }

    fun build(): Retrofit {
        // A missing base URL fails here rather than inside Retrofit.
        val baseUrl = tags as HttpUrl? ?: throw IllegalStateException("Base URL required.")
        // Retrofit's own builder puts its built-in converters first, then the configured
        // factories, then the platform defaults; configured call adapters come before the
        // defaults. It copies both lists, so later changes to this builder don't reach the result.
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(handler as OkHttpClient? ?: OkHttpClient())
        (loggerConfiguration as ArrayList<Converter.Factory>).forEach { builder.addConverterFactory(it) }
        (logContextId as ArrayList<CallAdapter.Factory>).forEach { builder.addCallAdapterFactory(it) }
        return builder.build()
    }

    fun createTrendData(): WidgetPreviewInformersSampleTrendData? {
        return null
    }

    fun disablePendingLogs() {
        val logContextId = this.logContextId as String?
        if (logContextId != null) {
            handlePendingLogsById(Id(logContextId))
        }
    }

    override fun drawBone(
        context: Context,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        radius: Int,
        color: Int?,
        style: String?,
        animated: Boolean
    ) {
        // A null color falls back to a size in pixels from the Size slot. A null style falls back
        // to the stored style string.
        val resolvedColor = color ?: (handler as Size).pixels(context, -1)
        val resolvedStyle = style ?: logContextId as String?
        val loggerConfiguration = this.loggerConfiguration as BonePaint?
        loggerConfiguration?.drawBone(
            context, x, y, width, height, radius, resolvedColor, resolvedStyle, tags as Boolean
        )
    }

    fun enablePendingLogs() {
        val logContextId = this.logContextId as String?
        if (logContextId != null) {
            // A second call for the same id replaces the queue, so anything buffered in the old
            // one is never replayed.
            pendingLogs.pendingLogs[Id(logContextId)] = ConcurrentLinkedQueue<FlexLogEntry>()
        }
    }


    /**
     * The mutex makes concurrent callers wait for one load. After that the cached list is
     * returned, including an empty one, so the cache is never reloaded.
     */
    suspend fun getCache(): List<AdsInZeroSuggestRawAd> {
        (loggerConfiguration as Mutex).withLock {
            val logContextId = this.logContextId as List<AdsInZeroSuggestRawAd>?
            if (logContextId != null) {
                return logContextId
            }
            val result = withContext(
                (tags as CoroutineDispatchers).io,
                OnStartCoroutine(this, 28) as suspend CoroutineScope.() -> List<AdsInZeroSuggestRawAd>
            )
            this.logContextId = result
            return result
        }
    }

    override fun getCustomHeaders(): HttpHeaders {
        return tags as `HttpHeaders$Mutable`
    }

    /**
     * The map is built on the first call and then reused. Capacity is the provider count plus the
     * four fixed keys.
     */
    fun getInformersData(): Map<String, Any?> {
        val loggerConfiguration = this.loggerConfiguration as Collection<RedesignableWidgetInformersProvider>
        val handler = this.handler as Context
        if (this.logContextId as ArrayMap<String, Any?>? == null) {
            val map = ArrayMap<String, Any?>(loggerConfiguration.size + 4)
            this.logContextId = map
            map["traffic"] = TrafficInformerData(
                handler.resources.getInteger(R.integer.searchlib_splashscreen_bar_preview_traffic_value),
                handler.getString(R.string.searchlib_splashscreen_bar_preview_traffic_color),
                handler.getString(R.string.searchlib_splashscreen_bar_preview_traffic_description),
                null,
                getRegion(),
                0
            )
            val logContextId = this.logContextId as ArrayMap<String, Any?>
            val icons = HashMap<String, String>(2)
            val iconUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_bar_preview_weather_icon)
            icons["light"] = iconUri
            icons["dark"] = iconUri
            logContextId["weather"] = WeatherInformerData(
                handler.resources.getInteger(R.integer.searchlib_splashscreen_bar_preview_weather_temperature),
                icons,
                handler.getString(R.string.searchlib_splashscreen_bar_preview_weather_description),
                null,
                getRegion()
            )
            (this.logContextId as ArrayMap<String, Any?>)["currency"] = CurrencyInformerData(
                `BaseRatesInformerData$CurrencyRateImpl`.create(
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_currency),
                    java.lang.Float.valueOf(handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_value)),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_format),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_trend),
                    null
                ),
                `BaseRatesInformerData$CurrencyRateImpl`.create(
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_currency),
                    java.lang.Float.valueOf(handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_value)),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_format),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_trend),
                    null
                ),
                getRegion(),
                0
            )
            (this.logContextId as ArrayMap<String, Any?>)["trend"] = createTrendData()
            // Providers are applied after the fixed entries, so a provider key equal to "traffic",
            // "weather", "currency" or "trend" overrides it.
            for (provider in loggerConfiguration) {
                (this.logContextId as ArrayMap<String, Any?>).putAll(provider.getInformersSampleData(handler) as Map<String, Any?>)
            }
        }
        return this.logContextId as ArrayMap<String, Any?>
    }

    /**
     * The activity from the window is preferred. If there is no window, or its activity has been
     * collected, the stored context is used.
     */
    fun getInputMethodManager(): InputMethodManager? {
        val tags = this.tags as WindowAndroid?
        var context: Context? = null
        if (tags != null) {
            val activity = tags.activity
            if (activity != null) {
                context = activity.get() as Activity?
            }
        }
        return (context ?: handler as Context).getSystemService("input_method") as InputMethodManager?
    }

    override fun getParser(): Parser {
        return logContextId as DivBenderHeader
    }

    override fun getPayload(): Payload {
        return loggerConfiguration as Payload
    }

    fun getRegion(): RegionImpl {
        return tags as RegionImpl
    }

    override fun getUrl(): Uri {
        return handler as Uri
    }

    /**
     * The queue is removed before replay, so log() calls made after this point no longer buffer.
     * Entries replay in the order they were queued.
     */
    fun handlePendingLogsById(id: Id) {
        val queue = pendingLogs.pendingLogs.remove(id) as ConcurrentLinkedQueue<FlexLogEntry>?
        val list: List<FlexLogEntry>? = queue?.toList()
        if (list != null) {
            for (entry in list) {
                logInternal(entry)
            }
        }
    }

    fun isActive(view: View): Boolean {
        val inputMethodManager = getInputMethodManager()
        return inputMethodManager != null && inputMethodManager.isActive(view)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /** Logs [message] at level 1 (debug, the level the tree's debug-style notes use) with no context. */
    fun debug(message: String?) {
        log(1, message, lazyOf(emptyMap()), emptyList(), null, null, null)
    }

    fun log(
        level: Int,
        message: String?,
        context: Lazy<Map<String, LogContextValue>>,
        list: List<FlexLogTag>,
        sourceFile: String?,
        sourceFunction: String?,
        sourceLine: String?
    ) {
        val logContextId = this.logContextId as String?
        val currentTimeMillis = System.currentTimeMillis()
        val tags = this.tags as List<FlexLogTag>
        // Per-call tags come first and logger tags after. For example, [a] + [flex, net] gives [a,
        // flex, net].
        val allTags = list + tags
        val entry = FlexLogEntry(
            level,
            message,
            context,
            FlexLogEntry.Metadata(
                allTags,
                currentTimeMillis,
                FlexLogEntry.SourceCodeInfo(sourceFile, sourceFunction, sourceLine)
            )
        )
        // An entry is buffered only when a log id is set and enablePendingLogs has created a queue
        // for it. In every other case it goes straight to logInternal.
        if (logContextId != null) {
            val storage = pendingLogs
            if (storage.pendingLogs[Id(logContextId)] != null) {
                val queue = storage.pendingLogs[Id(logContextId)] as ConcurrentLinkedQueue<FlexLogEntry>?
                queue?.add(entry)
                return
            }
        }
        logInternal(entry)
    }

    fun logInternal(entry: FlexLogEntry) {
        val logContextId = this.logContextId as String?
        if (logContextId != null) {
            val context = logContextStorage[Id(logContextId)] + entry.context
            val list = logContextTags[Id(logContextId)]
            val list1 = if (list != null) {
                ArrayList<Any?>(list)
            } else {
                ArrayList<Any?>()
            }
            val value = (context.value as Map<*, *>)["tags"] as LogContextValue.StringValue?
            logContext(Pair("tags", list1))
        }
    }

    // onFailure/onResponse (okhttp Callback) cut: the DNS-over-HTTPS library's own lookup callback;
    // no file creates this logger as a Callback, and the library's processResponse is private.

    /**
     * Success passes the token, and failure passes null with the error; both carry the value held
     * in tags.
     */
    override fun onSuccess(data: AccessTokenData) {
        val tags = this.tags as YSDate
        N.MTN9MD0o(data.mToken, 0L, GoogleServiceAuthError(0), tags.value)
    }


    /**
     * The result is null, never empty, when there is no provider, the query throws
     * RemoteException, or the cursor has no rows.
     */
    fun queryClidsFromApp(packageName: String?): ArrayList<ClidItem>? {
        var list: ArrayList<ClidItem>? = null
        var cursor: Cursor? = null
        try {
            val contentResolver: ContentResolver = (handler as Context).contentResolver
            val clidsUri = SearchLibContentProvider.getClidsUri(packageName)
            WakeupLogger.logWakeup(logContextId as MetricaLogger, clidsUri.toString(), "ContentProvider.query", null)
            val client = contentResolver.acquireContentProviderClient(clidsUri)
            if (client != null) {
                try {
                    cursor = client.query(clidsUri, null, null, null, null)
                } catch (e: RemoteException) {
                    clidsUri.toString()
                } finally {
                    client.close()
                }
            } else {
                clidsUri.toString()
            }
            if (cursor != null && cursor.moveToFirst()) {
                list = ArrayList(cursor.count)
                do {
                    val string = cursor.getString(2)
                    // Column 2 is passed as the second ClidItem argument and column 1 as the
                    // third; the cursor column order must match this.
                    list.add(
                        ClidItem(
                            cursor.getString(0),
                            string,
                            cursor.getString(1),
                            cursor.getInt(3),
                            cursor.getLong(4),
                            cursor.getString(5)
                        )
                    )
                } while (cursor.moveToNext())
            }
        } finally {
            // The cursor is closed on every path, including exceptions.
            Utils.closeSilently(cursor)
        }
        return list
    }

    /**
     * Each package ends in one of three outcomes. Non-empty clids are stored and the package is
     * marked "active". An empty or null result marks it untrusted. A RemoteException first marks
     * it "unknown", and marks it untrusted only if it was already "unknown" in states.
     */
    fun queryRemoteClidsFromContentProviders(packageNames: HashSet<String>, states: HashMap<String, String>) {
        for (packageName in packageNames) {
            val tags = this.tags as ClidManager
            val mClidProvider = tags.mClidProvider
            try {
                val list = queryClidsFromApp(packageName)
                if (!Uris.isEmpty(list)) {
                    tags.insertOrUpdateExternalClids(list!!)
                    tags.awaitRegistration()
                    mClidProvider.setApplicationState(packageName, "active")
                } else {
                    tags.setApplicationUntrusted(packageName)
                }
            } catch (e: InterruptedException) {
                throw e
            } catch (e: Exception) {
                if (e is RemoteException) {
                    if ("unknown" == states[packageName]) {
                        tags.setApplicationUntrusted(packageName)
                    } else {
                        tags.awaitRegistration()
                        mClidProvider.setApplicationState(packageName, "unknown")
                        states[packageName] = "unknown"
                    }
                } else {
                    SearchLibInternalCommon.logException()
                    tags.setApplicationUntrusted(packageName)
                }
            } finally {
                // This runs for every package, whichever branch was taken.
                tags.updateSync()
            }
        }
    }

    /**
     * A task is queued only if its execution status is 0 and it is not already marked as
     * scheduled. The flag is set before enqueueing, so the same task is added at most once.
     * Returns true only when it was newly added.
     */
    fun queueTask(task: TaskImpl): Boolean {
        if (task.mExecutionStatusHolder.mExecutionStatus == 0) {
            val mSchedulingStatusHolder = task.mSchedulingStatusHolder
            if (!mSchedulingStatusHolder.mScheduled) {
                mSchedulingStatusHolder.mScheduled = true
                val list = Collections.EMPTY_LIST
                if (!Safe.isEmpty(list)) {
                    for (dependentTask in list as List<TaskImpl>) {
                        queueTask(dependentTask)
                    }
                }
                (handler as LinkedList<TaskImpl>).add(task)
                return true
            }
        }
        return false
    }

    /**
     * List `-` removes only the first equal ad, while the set drops the prefString entirely.
     */
    suspend fun removeCachedAd(ad: AdsInZeroSuggestRawAd) {
        val result = getCache()
        val list = result - ad
        val handler = this.handler as AdsInZeroSuggestPrefs
        val stringSet: Set<String> = handler.prefs.getStringSet("cached_ads", emptySet())
        val set = stringSet - ad.prefString
        val editor = handler.prefs.edit()
        editor.putStringSet("cached_ads", set)
        // apply() writes asynchronously; the in-memory cache is updated right after, without
        // waiting for it.
        editor.apply()
        logContextId = list
    }


    /**
     * The token is requested for an account built from the stored email and the passport account
     * type. The scope string is taken from logContextId.
     */
    override fun run(): AccessTokenData {
        val mDelegate = (loggerConfiguration as YandexAccountManagerFacade).mDelegate
        val mEmail = (handler as CoreAccountInfo).mEmail
        val string = Log.sApplicationContext.getString(R.string.passport_account_type)
        return mDelegate.getAuthToken(Account(mEmail, string), logContextId as String)
    }

    /**
     * The cache is loaded before the prefs are edited. The list keeps duplicates and order, but
     * the prefs set does not. Two equal prefStrings are stored once.
     */
    suspend fun saveRawAd(ad: AdsInZeroSuggestRawAd) {
        val result = getCache()
        val list = result + ad
        val handler = this.handler as AdsInZeroSuggestPrefs
        val stringSet: Set<String> = handler.prefs.getStringSet("cached_ads", emptySet())
        val set = stringSet + ad.prefString
        val editor = handler.prefs.edit()
        editor.putStringSet("cached_ads", set)
        editor.apply()
        logContextId = list
    }

    fun setLogId(logId: String?) {
        logContextId = logId
    }

    // Cut: a copy of the media notification throttler (showNotificationImmediately); no file
    // calls it.

    /**
     * The names JSON looks like {"ru": ..., "en": ..., "uk": ..., "kk": ..., "tr": ..., "uz":
     * ...}. The event is reported before the activity starts.
     */
    internal fun startShortcutActivity(context: Context) {
        val nameRu = context.getString(R.string.smartcam_shortcut_name_ru)
        val nameEn = context.getString(R.string.smartcam_shortcut_name_en)
        val nameUk = context.getString(R.string.smartcam_shortcut_name_uk)
        val nameKk = context.getString(R.string.smartcam_shortcut_name_kk)
        val nameTr = context.getString(R.string.smartcam_shortcut_name_tr)
        val nameUz = context.getString(R.string.smartcam_shortcut_name_uz)
        val map = mapOf(
            Pair("ru", nameRu),
            Pair("en", nameEn),
            Pair("uk", nameUk),
            Pair("kk", nameKk),
            Pair("tr", nameTr),
            Pair("uz", nameUz)
        )
        val names = JSONObject(map).toString()
        val deeplink = YandexDeeplinkUriHandler.getDeeplink(
            context,
            WireframeUriHandler.getImageSearchDeeplink(),
            "smartcam shortcut"
        ).toString()
        val title = context.getString(R.string.smartcam_shortcut_dialog_title)
        val description = context.getString(R.string.smartcam_shortcut_dialog_description)
        val data = AppShortcutUiData("smartcamera", names, title, R.drawable.smartcam_shortcut_icon, description, deeplink)
        ReportManager.getReporter("main")
            .logEvent(
                "homescreen icon",
                mapOf(Pair("action", "dialog shown"), Pair("source", "smartcam"))
            )
        val intent = Intent(context, AddAppShortcutActivity::class.java).putExtra("EXTRA_APP_SHORTCUT_UI_DATA", data)
        // The activity in handler starts the intent, not the context argument.
        Device.startActivity(handler as Activity, intent)
    }
}

/**
 * classId selects the behavior. 0 matches a "flex" tag, 1 restores text field state, 2 reports a
 * DNS fallback, 3 encodes a map, and any other value decodes one.
 */
@Suppress("UNCHECKED_CAST")
class `FlexLogger$createFlexTags$1$1`(@JvmField val classId: Int) : Function1<Any?, Any?> {

    /**
     * A PaymentKitFactory instance always yields the DNS fallback reporter.
     */
    constructor(factory: PaymentKitFactory) : this(2)

    override fun invoke(o: Any?): Any? {
        var result: Any? = null
        return when (classId) {
            0 -> (o as FlexLogTag).value == "flex"
            1 -> {
                val state = o as MutableState<*>
                if (state is SnapshotMutableState<*>) {
                    if (state.value != null) {
                        result = TextFieldValue.Saver.restore(state.value!!)
                    }
                    // The restored state keeps the source's mutation policy. A null source value
                    // yields a state holding null.
                    result = mutableStateOf(result, state.policy as SnapshotMutationPolicy<Any?>)
                } else {
                    // Only snapshot-backed states are accepted.
                    throw IllegalArgumentException("Failed requirement.")
                }
                result
            }
            2 -> {
                ReportManager.getReporter("main").logEvent("dns fallback successfully triggered", "host", null)
                Unit
            }
            3 -> {
                val map = o as Map<String, String?>
                val serializer = String.serializer()
                // Maps are stored as UTF-8 JSON with nullable values, so {"a": null} survives a
                // round trip through the decoding branch.
                jsonFormat.encodeToString(MapSerializer(serializer, serializer.nullable), map)
                    .toByteArray(Charsets.UTF_8)
            }
            else -> {
                val bytes = o as ByteArray
                val serializer = String.serializer()
                val mapSerializer = MapSerializer(serializer, serializer.nullable)
                jsonFormat.decodeFromString(mapSerializer, String(bytes, Charsets.UTF_8))
            }
        }
    }
}
