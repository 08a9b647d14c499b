/*
 * Implements several unrelated interfaces in one class whose classId selects a role; each
 * constructor fixes the id and decides what value and listeners hold. Id 2 is parsed from org.json
 * or kotlinx JSON into a LayoutItem and an optional state list, and toString and writeToJSON read
 * it. Id 3 serves the device id and uuid lookups. Id 8 backs the logging methods through a Lazy.
 * Id 9 forwards progress events into a ScarabLogsProvider. Each interface method casts value and
 * listeners to the types its role expects, so calling it on an instance built for another role
 * throws ClassCastException.
 */
package ru.yandex.videoplayer.multiplatform.utils

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`

import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.json.schema.KtxDeserializer
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda2`
import com.yandex.browser.utils.`DivParsingErrorLoggerFactory$ParsingErrorIndicator` as ParsingErrorIndicator
import com.yandex.qrscanner.zxing.QrUrlData

import io.appmetrica.analytics.AppMetricaYandex

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ru.yandex.mt.translate.dialog.mode.DialogLangProvider
import ru.yandex.mt.validate.changeVsid
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchlib.IdsProvider
import ru.yandex.searchplugin.portal.api2.`DivLayoutWithStates$State`
import ru.yandex.searchplugin.portal.api2.LayoutItem
import ru.yandex.searchplugin.startup.LocationProviderImpl
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.searchplugin.startup.`WifiScanAgeCalculatorFactory$WifiScanAgeCalculatorApi21` as WifiScanAgeCalculatorApi21
import ru.yandex.video.list_player_manager.`LogcatAndDebugReportPlayerLogger$error$1`
import ru.yandex.video.player.bandwidth.ProgressAccumulatorNotifier
import ru.yandex.video.player.impl.cache.StartFromCacheHelper
import ru.yandex.video.player.impl.source.hls.UrlModifier
import ru.yandex.video.player.report.builder.ReportBuilderImpl
import ru.yandex.video.player.report.logger.RecordLogger
import ru.yandex.video.player.utils.PlayerLogger
import ru.yandex.videoplayer.multiplatform.fetcher.BandwidthInfo

import timber.log.Timber

import yads.AbExpsHttpConfig

class Signal : JSONSerializable, IdsProvider, DialogLangProvider, PlayerLogger,
    ProgressAccumulatorNotifier, UrlModifier {

    // Selects which role this instance plays; the meaning of value and listeners depends on it
    @JvmField
    val classId: Int
    /**
     * Role-specific payload: a LayoutItem for id 2, a Context for id 3, a ReportBuilderImpl for id
     * 8, a ProgressAccumulatorNotifier for id 9, and a String for the URL-rewriting methods.
     */
    @JvmField
    var value: Any? = null
    /**
     * Role-specific partner of value: the state list for id 2, the provider lambda for id 3, a
     * Lazy for id 8, a ScarabLogsProvider for id 9, and a StartFromCacheHelper for URL rewriting.
     * Ids built through the id-only constructor get an empty LinkedHashSet, except id 11.
     */
    @JvmField
    var listeners: Any? = null

    constructor(classId: Int) {
        this.classId = classId
        // Role 11 leaves both fields null. Every other id gets a null value and an empty listener
        // set. (Role 4, the flag-handler cache, moved to AliceFlagHandlers.)
        when (classId) {
            11 -> Unit
            else -> {
                value = null
                listeners = LinkedHashSet<Any>()
            }
        }
    }

    /**
     * Role 9 wraps the scope once here, so every forwarded event launches into the same
     * ScarabLogsProvider.
     */
    constructor(scope: CoroutineScope, value: ProgressAccumulatorNotifier) {
        classId = 9
        this.value = value
        listeners = ScarabLogsProvider(scope)
    }

    /**
     * Role 8: lazy runs its initializer on the first read of listeners.value from error or verbose
     * and returns that same result afterwards. Both methods therefore log to one RecordLogger.
     */
    constructor(value: ReportBuilderImpl) {
        classId = 8
        this.value = value
        listeners = lazy(AbExpsHttpConfig(this, 9))
    }

    /**
     * Role 3 keeps the first provider in listeners. Its get() must yield a StartupManagerImpl for
     * getDeviceId and getUuid.
     */
    constructor(
        value: Context,
        listeners: `MainRoot$$ExternalSyntheticLambda2`,
        secondProvider: `MainRoot$$ExternalSyntheticLambda2`,
        thirdProvider: `MainRoot$$ExternalSyntheticLambda2`,
        fourthProvider: `MainRoot$$ExternalSyntheticLambda2`
    ) {
        classId = 3
        this.value = value
        this.listeners = listeners
    }

    /**
     * Parses with org.json. optJSONArray yields null when states is absent or not an array, and
     * optJSONObject makes non-object items skip. An item whose State constructor throws
     * JSONException is dropped without logging, so [{valid}, 5, {bad}] keeps one state.
     */
    constructor(json: JSONObject) {
        classId = 2
        value = LayoutItem(LeftSheetDelegate.getNonNullObject("layout", json), ParsingErrorLogger.LOG)
        var list: ArrayList<`DivLayoutWithStates$State`>? = null
        try {
            val array = json.optJSONArray("states")
            val states = if (array != null) {
                val length = array.length()
                val result = ArrayList<`DivLayoutWithStates$State`>(length)
                for (i in 0 until length) {
                    try {
                        val item = array.optJSONObject(i)
                        if (item != null) {
                            result.add(`DivLayoutWithStates$State`(item))
                        }
                    } catch (e: JSONException) {
                    }
                }
                result
            } else {
                null
            }
            // An empty state list is treated as missing
            if (states == null || states.size >= 1) {
                list = states
            }
        } catch (e: JSONException) {
        }
        // listeners ends up null when states is missing or empty, or when the parse above threw.
        listeners = list
    }

    constructor(listeners: LocationProviderImpl, value: WifiScanAgeCalculatorApi21) {
        classId = 6
        this.listeners = listeners
        this.value = value
    }

    /**
     * Stores the arguments as given. Their types must match what the methods used with this
     * instance cast to, such as a String value and a StartFromCacheHelper in listeners for
     * modifySegmentUrl.
     */
    constructor(classId: Int, value: Any?, listeners: Any?) {
        this.classId = classId
        this.value = value
        this.listeners = listeners
    }

    /**
     * Mirrors the org.json constructor but handles failures differently. A missing or malformed
     * states array, or a non-object item, is skipped silently, while a State that fails to
     * deserialize is reported to indicator and dropped.
     */
    constructor(json: JsonObject, indicator: ParsingErrorIndicator) {
        classId = 2
        value = LayoutItem(KtxDeserializer.getObject("layout", json), indicator)
        var list: ArrayList<`DivLayoutWithStates$State`>? = null
        var array: JsonArray? = null
        try {
            array = KtxDeserializer.getArray("states", json)
        } catch (e: SerializationException) {
        }
        try {
            val states = if (array == null) {
                null
            } else {
                val size = array.size
                val result = ArrayList<`DivLayoutWithStates$State`>(size)
                for (i in 0 until size) {
                    var item: JsonObject? = null
                    try {
                        item = KtxDeserializer.getObject(array, i)
                    } catch (e: SerializationException) {
                    }
                    if (item != null) {
                        try {
                            result.add(`DivLayoutWithStates$State`(item, indicator))
                        } catch (e: SerializationException) {
                            indicator.logError(e)
                        }
                    }
                }
                result
            }
            // An empty state list is treated as missing
            if (states == null || states.size >= 1) {
                list = states
            }
        } catch (e: SerializationException) {
            // Any SerializationException escaping the loop is logged and leaves list null, so
            // listeners becomes null.
            indicator.logError(e)
        }
        listeners = list
    }

    /**
     * Reads the lazily created RecordLogger twice, getting the same instance both times. It
     * records a log entry, then an error wrapping the message and throwable with the current time,
     * and finally writes to Logcat. A null message becomes the text "null" through toString.
     */
    override fun error(tag: String, scope: String, message: Any?, throwable: Throwable?, vararg args: Any?) {
        val listeners = this.listeners as Lazy<*>
        (listeners.value as RecordLogger).log(`LogcatAndDebugReportPlayerLogger$error$1`(0, message, tag, scope))
        (listeners.value as RecordLogger)
            .error(tag, RuntimeException(message.toString(), throwable), System.currentTimeMillis())
        Log.e(tag, "[$scope] $message", throwable)
    }

    /**
     * Prefers the url of the fast-path QrUrlData from the startup manager. When that result is
     * null it falls back to AppMetrica's device id, read with the Context in value. The manager is
     * fetched anew on each call.
     */
    override fun getDeviceId(): String? {
        val data = ((listeners as `MainRoot$$ExternalSyntheticLambda2`).get() as StartupManagerImpl)
            .mIdentityFetchStrategyVisitor
            .visitReturnFast() as QrUrlData?
        return if (data != null) {
            data.url
        } else {
            AppMetricaYandex.getDeviceId(value as Context)
        }
    }

    /**
     * Same lookup as getDeviceId, but it returns the title field and falls back to AppMetrica's
     * uuid.
     */
    override fun getUuid(): String? {
        val data = ((listeners as `MainRoot$$ExternalSyntheticLambda2`).get() as StartupManagerImpl)
            .mIdentityFetchStrategyVisitor
            .visitReturnFast() as QrUrlData?
        return if (data != null) {
            data.title
        } else {
            AppMetricaYandex.getUuid(value as Context)
        }
    }

    /**
     * Playlist URLs get exactly the same rewrite as segment URLs.
     */
    override fun modifyMediaPlaylistUrl(url: String): String {
        return modifySegmentUrl(url)
    }

    /**
     * The casts of value and listeners sit outside the try, so a wrong role still throws. Any
     * exception from Uri.parse or changeVsid goes to Timber, and the input URL is returned
     * unchanged.
     */
    override fun modifySegmentUrl(url: String): String {
        val value = this.value as String
        val listeners = this.listeners as StartFromCacheHelper
        var result = url
        try {
            result = Uri.parse(url).changeVsid(value, listeners)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return result
    }

    /**
     * Each event is passed on to the notifier in value from the single-task scope, as
     * SyncProgressAccumulatorNotifier does; the value is read when the block runs.
     */
    override fun responseEnd() {
        (listeners as ScarabLogsProvider).launch { (value as ProgressAccumulatorNotifier).responseEnd() }
    }

    override fun responseProgress(info: BandwidthInfo) {
        (listeners as ScarabLogsProvider).launch { (value as ProgressAccumulatorNotifier).responseProgress(info) }
    }

    override fun responseStart() {
        (listeners as ScarabLogsProvider).launch { (value as ProgressAccumulatorNotifier).responseStart() }
    }

    /**
     * Only id 2 gets a custom form: "layout=", the layout, "; states=", then the list passed to
     * the helper with "; ". Every other id uses the default Any text of class name and hash.
     */
    override fun toString(): String {
        return when (classId) {
            2 -> `PendingValue$$ExternalSyntheticOutline0`.m(
                "; ",
                StringBuilder("layout=").append(value as LayoutItem).append("; states="),
                listeners as ArrayList<*>?
            )
            else -> super.toString()
        }
    }

    /**
     * Builds the same record as error, with 1 in place of 0 and without the error entry, then
     * writes a verbose Logcat line.
     */
    override fun verbose(tag: String, scope: String, message: Any?, vararg args: Any?) {
        ((listeners as Lazy<*>).value as RecordLogger).log(`LogcatAndDebugReportPlayerLogger$error$1`(1, message, tag, scope))
        Log.v(tag, "[$scope] $message")
    }

    /**
     * Assumes role 2. The states key is written only when listeners is non-null, and parsing
     * stores null for an empty array. So input with "states": [] serializes back with no states
     * key at all.
     */
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        json.put("layout", (value as LayoutItem).writeToJSON())
        val listeners = this.listeners as ArrayList<*>?
        if (listeners != null) {
            val array = JSONArray()
            for (state in listeners) {
                array.put((state as `DivLayoutWithStates$State`).writeToJSON())
            }
            json.put("states", array)
        }
        return json
    }
}
