package flex.logger

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.text.input.TextFieldValue
import flex.logger.handler.FlexLogHandler
import flex.logger.internal.logContext
import flex.logger.internal.logContextStorage
import flex.logger.internal.logContextTags
import flex.logger.internal.pendingLogs
import flex.logger.internal.plus
import org.chromium.ui.base.WindowAndroid
import org.commonmark.internal.DocumentParser
import java.util.concurrent.ConcurrentLinkedQueue
import flex.logger.handler.`FlexLogHandler$Companion`

/**
 * Holds four untyped slots whose meaning depends on the constructor that was used.
 */
@Suppress("UNCHECKED_CAST")
class FlexLogger {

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

    // The bottom sheet account constructor moved to
    // ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountBinder.

    /**
     * Uses the shared FlexLogHandler instance.
     */
    constructor(list: List<FlexLogTag>) : this(`FlexLogHandler$Companion`.instance, list)

    // The informers preview constructor moved to ru.yandex.searchlib.splash.PreviewInformersData.

    // Prepares all four slots. Type 7 (the Retrofit builder) moved to
    // com.yandex.div.legacy.RetrofitBuilder.
    constructor(type: Int) {
        handler = ArrayList<Any?>()
        tags = ArrayList<Any?>()
        loggerConfiguration = ArrayList<Any?>()
        logContextId = DocumentParser.getDefaultBlockParserTypes()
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

    // onFailure, onSuccess and run (the access token auth task) moved to
    // com.yandex.auth.browser.AccessTokenAuthTask.

    // runOnIo (three forms) cut: copies of the push library's token calls; no file calls them.

    // addRequest, findRequest, popTopRequest and removeRequest cut: the video preload manager's
    // request queue (PreloadRequestsQueue); no file calls them or builds this logger as that queue.

    // addShortcut, isEnabled and startShortcutActivity (ShortcutController) moved to
    // ru.yandex.searchplugin.smartcamera.shortcut.SmartCameraShortcutController.

    // baseUrl and build (the Retrofit builder) moved to com.yandex.div.legacy.RetrofitBuilder.

    // createTrendData, getInformersData and getRegion (the informers preview) moved to
    // ru.yandex.searchlib.splash.PreviewInformersData.

    fun disablePendingLogs() {
        val logContextId = this.logContextId as String?
        if (logContextId != null) {
            handlePendingLogsById(Id(logContextId))
        }
    }

    // Moved: drawBone (the BonePaint role RendererTheme builds) went to melvirix.render.token.ThemedPaint.

    fun enablePendingLogs() {
        val logContextId = this.logContextId as String?
        if (logContextId != null) {
            // A second call for the same id replaces the queue, so anything buffered in the old
            // one is never replayed.
            pendingLogs.pendingLogs[Id(logContextId)] = ConcurrentLinkedQueue<FlexLogEntry>()
        }
    }


    // getCache, removeCachedAd and saveRawAd (the ads cache) moved to
    // ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestCache.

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

    // getUrl, getCustomHeaders, getPayload and getParser (Request$Sendable) moved to
    // ru.yandex.searchplugin.portal.api2.DivBenderSendable.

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

    // queryClidsFromApp and queryRemoteClidsFromContentProviders moved to
    // ru.yandex.searchlib.ClidRetriever; queueTask moved to
    // ru.yandex.searchplugin.runtime.BlockingTasksScheduler.

    fun setLogId(logId: String?) {
        logContextId = logId
    }

    // Cut: a copy of the media notification throttler (showNotificationImmediately); no file
    // calls it.


}

/**
 * classId selects the behavior: 0 matches a "flex" tag and any other value (1) restores text
 * field state. (Kind 2, the DNS fallback report built from a PaymentKitFactory, moved to
 * com.yandex.browser.payment.DnsFallbackReporter.)
 */
@Suppress("UNCHECKED_CAST")
class `FlexLogger$createFlexTags$1$1`(@JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        var result: Any? = null
        return when (classId) {
            0 -> (o as FlexLogTag).value == "flex"
            else -> {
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
            // Kinds 3 and 4 (a map codec no file creates) moved to
            // com.yandex.passport.internal.push.NullableStringMapConverter.
        }
    }
}
