/*
 * Wraps one object in the holder field and implements many unrelated listener, converter, cache
 * and coordinate interfaces by delegating to it. A constructor decides what holder contains. Every
 * method casts holder to the type it needs, so only the methods that match that object work; any
 * other call fails with a ClassCastException. The method groups are: cache-store load, save,
 * delete and clear, which log failures instead of throwing; Divkit snippet formatting into list
 * items; WebSocket creation from a URI string; render-coordinate getters; notification,
 * child-process and retrofit callbacks; and static histogram and behaviour-lookup helpers. No
 * state is shared between calls except holder, which must be set by the matching constructor
 * before any delegating method runs.
 */
package ru.rustore.sdk.pushclient.handler

import J.N

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.collection.ArraySet
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.room.toEntity
import androidx.room.util.performSuspending
import androidx.work.EnumUnboxingLocalUtility

import com.vk.push.common.Logger
import com.yandex.div.DivDataTag
import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.payment.sdk.xflags.`XFlagsInit$initFlags$2$3`
import com.yandex.xplat.common.FileSystemError
import com.yandex.xplat.xflags.BooleanVariable
import com.yandex.xplat.xflags.Expression
import com.yandex.xplat.xflags.FlagsSync
import com.yandex.xplat.xflags.Variable
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.models.dto.response.DialogEntryDto

import core.divkit.action.DivkitActionHandler
import core.flex.ui.OrientationAwareRecyclerView

import flex.actions.factory.handler.ModularActionDispatcher
import flex.core.action.DocumentContext
import flex.core.model.Action
import flex.engine.`DocumentEngine$$ExternalSyntheticLambda1`
import flex.engine.section.controller.SectionController.SafeActionDispatcherDecorator
import flex.engine.section.model.SectionAppearance
import flex.engine.section.model.SectionLayout
import flex.feature.snippet.behaviour.SnippetBehaviour
import flex.feature.snippet.behaviour.SnippetBehaviour.FillEndSpace
import flex.feature.snippet.behaviour.SnippetBehaviour.FillStartSpace
import flex.feature.snippet.behaviour.SnippetBehaviour.Snapping
import flex.feature.snippet.behaviour.SnippetBehaviour.StickyForDocumentEnd
import flex.feature.snippet.behaviour.SnippetBehaviour.StickyForDocumentStart
import flex.logger.FlexLogConfiguration
import flex.logger.FlexLogTag
import flex.logger.FlexLogEntry.SourceCodeInfo
import flex.logger.FlexLogger
import flex.logger.internal.logContext
import flex.logger.internal.logTags
import flex.logger.internal.plus
import flex.network.cache.Decoded
import flex.network.cache.`Decoded$Success`
import flex.network.cache.model.CachingKey
import flex.network.cache.repository.RawDataDecodingRepository
import flex.network.cache.utils.CachePathNotUpdatedException
import flex.network.cache.utils.CopyInputStream
import flex.section.divkit.DivkitItem
import flex.section.divkit.DivkitItem.Differ as DivkitItemDiffer
import flex.section.divkit.DivkitSnippet
import flex.section.divkit.`DivkitSnippetFormatter$$ExternalSyntheticLambda0`
import flex.section.divkit.`DivkitSnippetFormatter$$ExternalSyntheticLambda2`
import flex.section.divkit.`DivkitSnippetFormatter$formatSnippetVo$$inlined$error$default$1`
import flex.section.divkit.DivkitSnippetVo
import flex.section.divkit.SimpleDivkitVo
import flex.utils.kotlin.CoroutinesDispatchers

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import jason.statham.JasonCodeRunner
import jason.statham.tools.create

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.HashSet
import java.util.Optional
import java.util.TreeMap
import java.util.concurrent.CompletableFuture
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

import just.adapter.item.CallWhen
import just.adapter.snapping.SnappingCallbacks
import just.adapter.snapping.SnappingParams
import just.adapter.spacer.FillSpaceParams
import just.adapter.sticky.EndStickyViewHideOnScrollTranslationCalculator
import just.adapter.sticky.StickyGravity
import just.adapter.sticky.StickyItemParams
import just.adapter.sticky.StickyViewTranslationCalculator

import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`

import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import org.chromium.base.ApplicationStatus
import org.chromium.base.Log
import org.chromium.base.process_launcher.ChildProcessConnection
import org.chromium.base.process_launcher.ChildProcessLauncher
import org.chromium.base.process_launcher.IFileDescriptorInfo
import org.chromium.content.browser.ChildProcessLauncherHelperImpl
import org.chromium.content.browser.ChildProcessRanking.ConnectionWithRank
import org.chromium.content.browser.RenderCoordinatesImpl
import org.chromium.content.browser.`SpareChildConnection$1`
import org.chromium.content.browser.accessibility.AccessibilityDelegate.AccessibilityCoordinates
import org.chromium.content.browser.webcontents.WebContentsImpl
import org.chromium.mojo.system.MessagePipeHandle.CreateFlags

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.rustore.sdk.appupdate.SdkUtils
import ru.rustore.sdk.pushclient.cache.CacheStore
import ru.rustore.sdk.pushclient.images.IconCache
import ru.rustore.sdk.pushclient.images.IconLoader
import ru.rustore.sdk.pushclient.logging.LoggerHolder
import ru.rustore.sdk.pushclient.property.SourceProperty
import ru.rustore.sdk.pushclient.storage.CacheEntry
import ru.speechkit.ws.client.Address
import ru.speechkit.ws.client.Misc
import ru.speechkit.ws.client.SocketConnector
import ru.speechkit.ws.client.WebSocket
import ru.yandex.json.BlockParser
import ru.yandex.mt.collections.recordSparseHistogram
import ru.yandex.mt.collections.recordCustomCountHistogram
import ru.yandex.mt.core.ProgressReceiver
import ru.yandex.mt.file_repository.FileRepositoryInstallTask
import ru.yandex.mt.file_repository.`FileRepositoryInstallTask$$ExternalSyntheticLambda5`
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.mt.text.StringUtils
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.mt.ui.dict.MtUiDictTagPosSpan
import ru.yandex.mt.ui.dict.MtUiDictTypefaceSpan
import ru.yandex.mt.word_examples.WordExamplesResult.Ref
import ru.yandex.searchlib.TrendSettings
import ru.yandex.searchlib.informers.main.MainInformersResponse
import ru.yandex.searchlib.informers.main.WeatherFactInformerResponse
import ru.yandex.searchlib.informers.main.WeatherHourlyInformerResponse
import ru.yandex.searchlib.informers.main.WeatherIntervalInformerResponse
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse.ItemResponse
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.preferences.search.SearchSettingsFragment
import ru.yandex.searchlib.util.Utils
import ru.yandex.searchlib.widget.ext.preferences.search.WidgetSearchSettingsActivity

import melvirix.parser.util.getAttrColor
import melvirix.parser.util.getDimen

import yads.UnsupportedTokenException
import yads.ActivityWrapper
import yads.AudioFocusListener
import yads.`Checks$$ExternalSyntheticLambda0`

/**
 * One class serves many roles because each interface method reaches the same holder and casts it
 * to a different type. Before calling a method, check which constructor filled holder: for
 * example, createSocket needs the BlockParser from variant 23, and formatSnippetVo needs the
 * FlexLogger from variant 7.
 */
open class PushClientAdapter : Expression, RawDataDecodingRepository, StickyViewTranslationCalculator,
    AccessibilityCoordinates, Callback<Any?>, Converter<Any?, Any?>, ProgressReceiver, TrendSettings,
    Preference.OnPreferenceClickListener {

    // The wrapped object; its type depends on which constructor was used.
    @JvmField
    var holder: Any? = null

    /**
     * The second argument is ignored; only value is stored.
     */
    constructor(value: Any?, extra: Any?) {
        holder = value
    }

    constructor(value: Any?) {
        holder = value
    }

    /**
     * Leaves holder null, so any method that casts holder throws a NullPointerException or a cast
     * error when it dereferences the result.
     */
    constructor(sync: FlagsSync)

    /**
     * Only the third argument becomes holder; runner and sync are not kept.
     */
    constructor(runner: JasonCodeRunner, sync: FlagsSync, codeRunner: JasonCodeRunner) {
        holder = codeRunner
    }

    /**
     * Stores an ActivityWrapper built from the activity with the fixed argument 2, not the
     * activity itself.
     */
    constructor(activity: Activity) {
        holder = ActivityWrapper(activity, 2)
    }

    // The variant selects which object is created and held.
    constructor(variant: Int) {
        // Each listed variant stores a different object and returns at once, so the branches never
        // combine; any value not listed falls to the logger branch at the end.
        when (variant) {
            // This FlexLogger is the object that formatSnippetVo casts holder to when it reports a
            // snippet with no divData.
            7 -> {
                holder = FlexLogger(logTags("DivkitSnippetFormatter"))
                return
            }
            13 -> {
                holder = create()
                return
            }
            // Variant 15 leaves holder null on purpose of the branch, so no delegating method can
            // be used on such an instance.
            15 -> return
            19 -> {
                holder = CreateFlags.NONE
                return
            }
            // The BlockParser stored here is the object createSocket reads a socket factory from.
            23 -> {
                holder = BlockParser(15, false)
                TreeMap<String, Any?>(String.CASE_INSENSITIVE_ORDER).clear()
                return
            }
            else -> {
                // Any other variant stores whatever defaultLogger.createLogger returns when given
                // this instance.
                val logger: Logger = LoggerHolder.defaultLogger
                val dispatcher = Dispatchers.IO
                holder = logger.createLogger(this)
                return
            }
        }
    }

    companion object {
        /**
         * Builds a SourceProperty with a null first argument, the two ints boxed as Integer, and
         * the fixed last argument 2.
         */
        @JvmStatic
        fun createAutoTranslateSourceProperty(firstValue: Int, ref: Ref, secondValue: Int): SourceProperty {
            val url = ref.url
            return SourceProperty(null as Any?, Integer.valueOf(firstValue) as Any, Integer.valueOf(secondValue) as Any, 2)
        }

        /**
         * Returns the first element of list whose runtime class is exactly reference, or null when
         * there is none or the list is empty. The comparison is class equality, so an instance of
         * a subclass of reference does not match.
         */
        @JvmStatic
        fun findFirstBehaviourWithType(list: List<*>, reference: KClass<*>): SnippetBehaviour? {
            // The unchecked cast means a list holding a non-SnippetBehaviour element fails here
            // with a ClassCastException.
            for (behaviour in list as List<SnippetBehaviour>) {
                if (behaviour::class == reference) {
                    return behaviour
                }
            }
            return null
        }

        /**
         * Picks the action to fire when an item sticks or unsticks, from the gravity and the stick
         * flag. Gravity ordinal 0 reads from start and ordinal 1 reads from end; stick selects
         * onStick, otherwise onUnstick. Example: ordinal 1 with stick false and a non-null end
         * returns end.onUnstick. A null source object gives null.
         */
        @JvmStatic
        fun `formatStickyParams$action`(
            start: StickyForDocumentStart?,
            end: StickyForDocumentEnd?,
            gravity: StickyGravity,
            stick: Boolean
        ): Action? {
            val ordinal = gravity.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any other gravity ordinal reports through the Checks helper and gives null.
                    `Checks$$ExternalSyntheticLambda0`.m()
                    return null
                }
                if (stick) {
                    if (end != null) {
                        return end.onStick
                    }
                } else if (end != null) {
                    return end.onUnstick
                }
            } else if (stick) {
                if (start != null) {
                    return start.onStick
                }
            } else if (start != null) {
                return start.onUnstick
            }
            return null
        }

        /**
         * Records stage in the general job-stage histogram, and records it a second time in a
         * separate histogram only when action is the pre-unsubscribe intent action.
         */
        @JvmStatic
        fun recordIntentHandlerJobStage(stage: Int, action: String?) {
            recordSparseHistogram(stage, "Notifications.Android.JobStage")
            if ("org.chromium.chrome.browser.notifications.PRE_UNSUBSCRIBE" == action) {
                recordSparseHistogram(stage, "Notifications.Android.JobStage.PreUnsubscribe")
            }
        }

        /**
         * Records how many whole minutes have passed since timestamp. The value -1 means there is
         * no timestamp, and nothing is recorded. Example: a timestamp 5,400,000 ms in the past
         * gives 5,400,000 / 60000 = 90 minutes.
         */
        @JvmStatic
        fun recordNotificationAgeHistogram(timestamp: Long, histogramName: String) {
            if (timestamp == -1L) {
                return
            }
            // Age in minutes, clamped to the int range.
            var ageMinutes = (System.currentTimeMillis() - timestamp) / 60000L
            var clamped = 0L
            // The result must fit toInt: an age above Int.MAX_VALUE is capped at that value, and a
            // negative age, from a timestamp in the future, becomes 0.
            if (ageMinutes >= 0L) {
                clamped = 2147483647L
                if (ageMinutes > 2147483647L) {
                    ageMinutes = clamped
                }
            } else {
                ageMinutes = clamped
            }
            // The fixed arguments 1, 10080 and 50 are passed to the histogram helper with the
            // clamped minute count.
            recordCustomCountHistogram(ageMinutes.toInt(), 1, 10080, 50, histogramName)
        }
    }

    /**
     * Computes the vertical translation for a sticky view. The parameter named height is used as
     * an adapter position, and stickyIndex finds the previous sticky item through positions. The
     * result is either an offset tied to the item at that position, a push-up offset from the
     * previous sticky item, or, when both are zero, a value from the held
     * EndStickyViewHideOnScrollTranslationCalculator.
     */
    override fun calculateTranslation(
        view: OrientationAwareRecyclerView,
        manager: RecyclerView.LayoutManager,
        positions: SharedCallbackHolder,
        view1: View,
        height: Int,
        stickyIndex: Int,
        startOffset: Int,
        endOffset: Int,
        callback: OkHttpCallback,
        extraPadding: Int
    ): Float {
        // The view holder is null when the item at that position is not laid out, and then the
        // first check is skipped.
        val viewHolder = view.findViewHolderForAdapterPosition(height)
        val itemView: View?
        if (viewHolder != null) {
            itemView = viewHolder.itemView
        } else {
            itemView = null
        }
        // This limit is the list's bottom padding plus extraPadding. Example: padding 16 and
        // extraPadding 8 give 24.
        val bottomLimit = view.paddingBottom + extraPadding
        if (itemView != null) {
            val y = itemView.y
            val limit = bottomLimit.toFloat()
            // With the item at or above the limit, the result is its y plus the limit, for example
            // 10 + 24 = 34, and the rest of the method is skipped.
            if (y <= limit) {
                return itemView.y + limit
            }
        }
        // The previous sticky item is found by asking positions for the adapter position of
        // stickyIndex - 1.
        val previousHolder = view.findViewHolderForAdapterPosition(positions.getAdapterPositionByStickyIndex(stickyIndex - 1))
        val translation: Float
        if (previousHolder != null) {
            val previousView: View? = previousHolder.itemView
            if (previousView != null) {
                val viewY = view1.y.toInt()
                // A push-up offset applies only when view1 has a non-zero y and the previous
                // item's bottom is at or below that y.
                if (viewY != 0 && previousView.bottom - viewY >= 0) {
                    val bottomMargin = SdkUtils.getBottomMargin(view1.layoutParams)
                    val previousBottom = SdkUtils.getBottomMargin(previousView.layoutParams) +
                        manager.getBottomDecorationHeight(previousView)
                    // Example: view1 height 100, list height 1000, previous bottom 950, view1
                    // bottom margin 10, previous margin 5 plus decor inset 5 gives -900 + 950 - 10
                    // - 10 = 30.
                    var value = (view1.height - view.height).toFloat() + previousView.bottom - bottomMargin - previousBottom
                    // Negative values are floored to 0. NaN also fails the comparison, so it
                    // becomes 0 as well.
                    if (!(value > 0.0f)) {
                        value = 0.0f
                    }
                    translation = value
                } else {
                    translation = 0.0f
                }
            } else {
                translation = 0.0f
            }
        } else {
            translation = 0.0f
        }
        // Falls back to the held calculator only when no offset was found and the position is in
        // the set kept in the callback's continuation.
        if (translation == 0.0f && (callback.continuation as HashSet<*>).contains(height)) {
            val calculator = holder as EndStickyViewHideOnScrollTranslationCalculator
            // A new position resets the calculator's stored width to 0 before it computes again.
            if (height != calculator.height) {
                calculator.width = 0
            }
            calculator.height = height
            // The computed value is stored in calculator.width, so the next call at the same
            // position starts from it, and it is also returned.
            calculator.width = calculator.calculate(view1, startOffset, endOffset)
            return calculator.width.toFloat()
        }
        return translation
    }

    /**
     * Runs the clear action held by the CacheStore in holder; nothing else is removed here.
     */
    override fun clear() {
        ((holder as CacheStore).clearAction as `DocumentEngine$$ExternalSyntheticLambda1`).invoke()
    }

    /**
     * Delegates the body to the held converter. Optional.ofNullable turns a null result into
     * Optional.empty instead of failing.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        return Optional.ofNullable((holder as Converter<ResponseBody, *>).convert(body))
    }

    /**
     * Appends tagText to builder with a tag-shaped span, the regular typeface span and an absolute
     * text-size span, all sized and coloured from theme dimensions and attributes read from
     * context. holder must be an MtUiFontHelper.
     */
    fun createBubbleSpannable(
        context: Context,
        tagText: String,
        posText: String,
        builder: SpannableStringBuilder?,
        dialog: NewTranslateDialog
    ): SpannableStringBuilder {
        val tagHeight = getDimen(context, R.dimen.mt_ui_dict_tag_height)
        val textSize = context.resources.getDimensionPixelSize(R.dimen.mt_ui_dict_tag_text_size)
        val ghostColor = getAttrColor(context, R.attr.mt_ui_text_ghost)
        val posMargin = context.resources.getDimensionPixelSize(R.dimen.mt_ui_dict_tag_pos_margin)
        val linkColor = getAttrColor(context, R.attr.mt_ui_text_link)
        val spaceXs2 = context.resources.getDimensionPixelSize(R.dimen.mt_ui_space_xs2)
        val marginBottom = context.resources.getDimensionPixelSize(R.dimen.mt_ui_dict_tag_margin_bottom)
        val linkBackgroundColor = getAttrColor(context, R.attr.mt_ui_bg_link)
        val paddingHorizontal = context.resources
            .getDimensionPixelSize(R.dimen.mt_ui_dict_tag_padding_horizontal)
        val target: SpannableStringBuilder
        // A null builder starts a new one. Otherwise the caller's builder is extended in place, so
        // earlier text keeps its spans.
        if (builder == null) {
            target = SpannableStringBuilder()
        } else {
            target = builder
        }
        // All three spans cover the same appended range of tagText.
        StringUtils.appendWithSpans(
            target, tagText,
            MtUiDictTagPosSpan(
                tagText, posText, posMargin, ghostColor, tagHeight, spaceXs2,
                marginBottom, paddingHorizontal, linkColor, linkBackgroundColor, dialog
            ),
            MtUiDictTypefaceSpan((holder as MtUiFontHelper).regularTypeface, 0),
            AbsoluteSizeSpan(textSize)
        )
        // Returns the same builder that was appended to, so calls can be chained.
        return target
    }

    /**
     * Parses uriString into a WebSocket with a resolved host, port, path and socket connector.
     * Every invalid input reports a message through the Checks helper and returns null: a null
     * string, an empty or unsupported scheme, or an empty host. URI.create throws
     * IllegalArgumentException for a malformed string, and that exception is not caught here.
     */
    fun createSocket(uriString: String?): WebSocket? {
        if (uriString != null) {
            // Once the string is non-null, the null check on the result never fires, because
            // URI.create either returns a URI or throws.
            val uri: URI? = URI.create(uriString)
            if (uri != null) {
                val scheme = uri.scheme
                val userInfo = uri.userInfo
                val random = Misc.sRandom
                var host: String? = uri.host
                // URI.getHost returns null for some authorities it cannot parse, so the host is
                // taken from the raw authority instead.
                if (host == null) {
                    val rawAuthority = uri.rawAuthority
                    var matcher: Matcher? = null
                    if (rawAuthority != null) {
                        // Group 2 is the text after an optional "user@" prefix and before an
                        // optional ":digits" port suffix.
                        matcher = Pattern.compile("^(.*@)?([^:]+)(:\\d+)?$").matcher(rawAuthority)
                    }
                    if (matcher != null && matcher.matches()) {
                        host = matcher.group(2)
                    } else {
                        host = null
                    }
                    // Second fallback: match the whole URI string, again skipping user info and
                    // stopping at a port or path.
                    if (host == null) {
                        val fullUri: String? = uri.toString()
                        if (fullUri != null) {
                            val fullMatcher: Matcher? = Pattern.compile("^\\w+://([^@/]*@)?([^:/]+)(:\\d+)?(/.*)?$").matcher(fullUri)
                            if (fullMatcher != null && fullMatcher.matches()) {
                                host = fullMatcher.group(2)
                            } else {
                                host = null
                            }
                        } else {
                            host = null
                        }
                    }
                }
                // URI.getPort returns -1 when the URI has no port, and this drives the default
                // below.
                val port = uri.port
                var rawPath: String? = uri.rawPath
                val rawQuery = uri.rawQuery
                // Scheme names are compared case-insensitively. wss and https mean a TLS socket,
                // ws and http mean a plain one, and any other scheme is rejected.
                if (scheme != null && scheme.length != 0) {
                    val secure: Boolean
                    if (!"wss".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                        if (!"ws".equals(scheme, ignoreCase = true) && !"http".equals(scheme, ignoreCase = true)) {
                            `Checks$$ExternalSyntheticLambda0`.`m$1`("Bad scheme: $scheme")
                            return null
                        }
                        secure = false
                    } else {
                        secure = true
                    }
                    if (host != null && host.length != 0) {
                        // The path always starts with a slash. An empty or missing path becomes
                        // "/" and "chat" becomes "/chat".
                        if (rawPath != null && rawPath.length != 0) {
                            if (!rawPath.startsWith("/")) {
                                rawPath = "/$rawPath"
                            }
                        } else {
                            rawPath = "/"
                        }
                        // Example: a wss URI with no port resolves to 443 and a ws URI to 80. An
                        // explicit port is used unchanged.
                        val resolvedPort = if (port >= 0) port else if (secure) 443 else 80
                        val parser = holder as BlockParser
                        val socketFactory: SocketFactory
                        if (secure) {
                            // For TLS, the factory stored on the parser is used when present,
                            // otherwise the platform default SSLSocketFactory.
                            socketFactory = (parser.homeCardFactory as SSLSocketFactory?) ?: SSLSocketFactory.getDefault()
                        } else {
                            socketFactory = SocketFactory.getDefault()
                        }
                        TreeMap<String, Any?>(String.CASE_INSENSITIVE_ORDER).clear()
                        // The plain default factory is always passed alongside the chosen one.
                        val plainFactory = SocketFactory.getDefault()
                        val address = Address(host, resolvedPort)
                        val connector = SocketConnector(socketFactory, plainFactory, secure, address)
                        // The host header value includes the port only when the URI named one,
                        // joined with ":" through the helper; defaults are left out.
                        val hostPort = if (port >= 0) EnumUnboxingLocalUtility.concatWithIndex(port, host, ":") else host
                        // The raw query is appended after "?" only when present, so "/chat" with
                        // query "a=1" gives "/chat?a=1".
                        val path = if (rawQuery != null) `PendingValue$$ExternalSyntheticOutline0`.m(rawPath, "?", rawQuery)
                            else rawPath
                        return WebSocket(secure, userInfo, hostPort, path, connector)
                    }
                    `Checks$$ExternalSyntheticLambda0`.`m$1`("The host part is empty.")
                    return null
                }
                `Checks$$ExternalSyntheticLambda0`.`m$1`("The scheme part is empty.")
                return null
            }
            `Checks$$ExternalSyntheticLambda0`.`m$1`("The given URI is null.")
            return null
        }
        `Checks$$ExternalSyntheticLambda0`.`m$1`("The given URI is null.")
        return null
    }

    /**
     * Deletes the cache file for key through the entry that the store's factory builds for a
     * CachingKey. Any Throwable is logged and swallowed, so callers cannot tell whether the delete
     * succeeded.
     */
    override fun delete(key: CachingKey) {
        val store = holder as CacheStore
        try {
            (((store.entryFactory as `XFlagsInit$initFlags$2$3`)
                .invoke(key) as CacheEntry).delegate as JasonCodeRunner).clearCacheFile()
            return
        } catch (e: Throwable) {
            val logger = store.logger as FlexLogger
            // The log context is built from the key and the caught exception.
            val logContext = CacheStore.createContext_MPxI39I(key.value, e)
            val tags = emptyList<FlexLogTag>()
            val isSourceCodeInfoRequired = (logger.loggerConfiguration as FlexLogConfiguration).isSourceCodeInfoRequired
            val booleanValue = false
            // The guard below is the constant false, so info stays SourceCodeInfo.EMPTY and the
            // log gets that constant's file, function and line.
            var info = SourceCodeInfo.EMPTY
            if (booleanValue) {
                val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
                if (element != null) {
                    var fileName = element.fileName
                    if (fileName == null) {
                        fileName = "No file info"
                    }
                    val methodName = element.methodName
                    val lineNumber = element.lineNumber
                    var lineValue: Int? = lineNumber
                    if (lineNumber <= 0) {
                        lineValue = null
                    }
                    val lineText = lineValue?.toString() ?: "No line info"
                    info = SourceCodeInfo(fileName, methodName, lineText)
                }
            }
            val file = info.file
            val line = info.line
            logger.log(
                1, "An error occurred while removing instance from DataStorage", logContext, tags, file, info.function,
                line
            )
            return
        }
    }

    /**
     * Evaluates the held Expression with map and returns the logical negation of its boolean
     * result.
     */
    override fun execute(map: MutableMap<String, Variable>): Variable {
        val variable = (holder as Expression).execute(map)
        val type = variable.type
        // Only a variable with type code 3 is accepted; any other type throws FileSystemError
        // carrying the actual type and 3.
        if (type != 3) {
            throw FileSystemError(type, 3)
        }
        val negated = !variable.tryGetBooleanValue()
        return BooleanVariable(negated) as Variable
    }

    /**
     * Builds a DivkitItem for a snippet, or returns null when the snippet has no divData. The
     * behaviour list supplies sticky, snapping and fill-space settings, and the snippet's differ
     * settings fill in defaults. holder must be the FlexLogger, because formatSnippetVo logs
     * through it.
     */
    fun format(
        snippet: DivkitSnippet,
        context: DocumentContext,
        decorator: SafeActionDispatcherDecorator,
        function: Function0<*>,
        layout: SectionLayout,
        appearance: SectionAppearance
    ): DivkitItem? {
        // The null check comes before any other work, so a snippet without divData builds no
        // handler or params.
        val vo = formatSnippetVo(snippet)
        val behaviour = snippet.behaviour
        var callbacks: SnappingCallbacks? = null
        if (vo == null) {
            return null
        }
        val actions = snippet.actions
        val handler: DivkitActionHandler?
        if (actions != null) {
            // An action handler exists only when the snippet has actions; it wraps them with the
            // document context and decorator.
            val entry = CacheEntry(actions, context, decorator, 18)
            handler = DivkitActionHandler(entry, null)
        } else {
            handler = null
        }
        val snippetLayout = snippet.layout
        // The first matching behaviour of each kind wins; later duplicates of the same class are
        // ignored.
        val start = findFirstBehaviourWithType(behaviour, StickyForDocumentStart::class) as StickyForDocumentStart?
        val end = findFirstBehaviourWithType(behaviour, StickyForDocumentEnd::class) as StickyForDocumentEnd?
        val params: StickyItemParams?
        if (start == null && end == null) {
            // Without either sticky behaviour the item gets no sticky params at all.
            params = null
        } else {
            // The flags record which ends stick. Each of the dispatch and check lambdas is built
            // twice, with index 0 and 1, from the same start and end.
            val hasStart = start != null
            val hasEnd = end != null
            val firstDispatch = `DivkitSnippetFormatter$$ExternalSyntheticLambda0`(decorator, context, start, end, 0)
            val secondDispatch = `DivkitSnippetFormatter$$ExternalSyntheticLambda0`(decorator, context, start, end, 1)
            val firstCheck = `DivkitSnippetFormatter$$ExternalSyntheticLambda2`(start, end, 0)
            val secondCheck = `DivkitSnippetFormatter$$ExternalSyntheticLambda2`(start, end, 1)
            params = StickyItemParams(hasStart, hasEnd, firstDispatch, secondDispatch, firstCheck, secondCheck)
        }
        val isSnapping: Boolean
        // Snapping is enabled only by an exact Snapping instance in the list.
        if (findFirstBehaviourWithType(behaviour, Snapping::class) != null) {
            isSnapping = true
        } else {
            isSnapping = false
        }
        // snippetStart, snippetEnd and callbacks are all read from the first Snapping, and they
        // stay null when there is none.
        val snapping = findFirstBehaviourWithType(behaviour, Snapping::class) as Snapping?
        val snapStart: SnappingParams? = if (snapping != null) snapping.snippetStart else null
        val snapping1 = findFirstBehaviourWithType(behaviour, Snapping::class) as Snapping?
        val snapEnd: SnappingParams? = if (snapping1 != null) snapping1.snippetEnd else null
        val snapping2 = findFirstBehaviourWithType(behaviour, Snapping::class) as Snapping?
        if (snapping2 != null) {
            callbacks = snapping2.callbacks
        }
        // The lookups use exact classes FillStartSpace and FillEndSpace and then cast the results
        // to FillSpaceParams.
        val fillStart = findFirstBehaviourWithType(behaviour, FillStartSpace::class) as FillSpaceParams?
        val fillEnd = findFirstBehaviourWithType(behaviour, FillEndSpace::class) as FillSpaceParams?
        val callWhen = CallWhen(function, handler)
        val type = snippet.type
        // A null snippet type becomes "default".
        val itemType = if (type == null) "default" else type
        val differ = snippet.differ
        val itemDiffer: DivkitItemDiffer
        // No differ settings gives DivkitItemDiffer.DEFAULT.
        if (differ == null) {
            itemDiffer = DivkitItemDiffer.DEFAULT
        } else {
            val considerItemIds = differ.considerItemIds
            // Missing values default to considerItemIds true, skipModelCheck false and
            // animateOnChange true, while contentHash is passed through as is, including null.
            val considerIds = considerItemIds ?: true
            val contentHash = differ.contentHash
            val skipModelCheck = differ.skipModelCheck
            val skipCheck = skipModelCheck ?: false
            val animateOnChange = differ.animateOnChange
            val animate = animateOnChange ?: true
            itemDiffer = DivkitItemDiffer(contentHash, considerIds, skipCheck, animate)
        }
        return DivkitItem(
            vo, layout, appearance, snippetLayout, params, isSnapping, snapStart, snapEnd, callbacks, fillEnd,
            callWhen, itemType, itemDiffer
        )
    }

    /**
     * Same path as format, but returns a SimpleDivkitVo holding only the view object and an
     * optional action handler built with the modular dispatcher.
     */
    fun formatSimple(snippet: DivkitSnippet, context: DocumentContext, dispatcher: ModularActionDispatcher): SimpleDivkitVo? {
        val vo = formatSnippetVo(snippet)
        // The handler stays null when the snippet has no actions.
        var handler: DivkitActionHandler? = null
        if (vo == null) {
            return null
        }
        val actions = snippet.actions
        if (actions != null) {
            val entry = CacheEntry(actions, context, dispatcher, 18)
            handler = DivkitActionHandler(entry, null)
        }
        return SimpleDivkitVo(vo, handler)
    }

    /**
     * Turns a snippet into a DivkitSnippetVo. Without divData it logs an error and returns null,
     * and both format methods rely on that null.
     */
    fun formatSnippetVo(snippet: DivkitSnippet): DivkitSnippetVo? {
        val divData = snippet.divData
        if (divData != null) {
            val id = snippet.id
            val divDataTag = snippet.divDataTag
            // A missing divDataTag falls back to the snippet id, so two snippets with the same id
            // and no tag get equal tags.
            return DivkitSnippetVo(id, divData, DivDataTag(if (divDataTag == null) id else divDataTag))
        }
        // holder must be the FlexLogger, as stored by constructor variant 7.
        val logger = holder as FlexLogger
        val errorContext = lazy(`DivkitSnippetFormatter$formatSnippetVo$$inlined$error$default$1`.INSTANCE)
        val tags = emptyList<FlexLogTag>()
        val isSourceCodeInfoRequired = (logger.loggerConfiguration as FlexLogConfiguration).isSourceCodeInfoRequired
        val booleanValue = false
        var info = SourceCodeInfo.EMPTY
        if (booleanValue) {
            val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
            if (element != null) {
                var fileName = element.fileName
                if (fileName == null) {
                    fileName = "No file info"
                }
                val methodName = element.methodName
                val lineNumber = element.lineNumber
                var lineValue: Int? = lineNumber
                if (lineNumber <= 0) {
                    lineValue = null
                }
                val lineText = lineValue?.toString() ?: "No line info"
                info = SourceCodeInfo(fileName, methodName, lineText)
            }
        }
        // The lazy base context is combined with an errorType entry so the log can be filtered by
        // that value.
        val fullContext = errorContext +
            logContext(Pair("errorType", "Divkit.DivData.Decoding.Empty"))
        val file = info.file
        val line = info.line
        // Logged with level 4, and the method then returns null.
        logger.log(4, "Trying to render DivCard with empty divData", fullContext, tags, file, info.function, line)
        return null
    }

    /**
     * Every coordinate getter reads the RenderCoordinatesImpl of the web contents reached through
     * holder.
     */
    override fun fromLocalCssToPix(value: Float): Float {
        return getRenderCoordinates().fromLocalCssToPix(value)
    }

    /**
     * Opens the cached stream for key and passes it to function, returning function's result. Any
     * failure to obtain the stream is logged and returns null instead. The stream is handed to
     * function and is not closed here.
     */
    override fun get(key: CachingKey, function: (InputStream) -> Decoded): Any? {
        val store = holder as CacheStore
        var lineText = "No line info"
        var fileText = "No file info"
        val logger = store.logger as FlexLogger
        val loggerConfiguration = logger.loggerConfiguration as FlexLogConfiguration
        var info = SourceCodeInfo.EMPTY
        var stream: BufferedInputStream?
        try {
            stream = ((store.entryFactory as `XFlagsInit$initFlags$2$3`).invoke(key) as CacheEntry).load()
        } catch (e: IOException) {
            // An IOException means the cache file was not found or could not be opened; it is
            // logged with its own message.
            val logContext = CacheStore.createContext_MPxI39I(key.value, e)
            val tags = emptyList<FlexLogTag>()
            val isSourceCodeInfoRequired = loggerConfiguration.isSourceCodeInfoRequired
            if (false) {
                val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
                if (element != null) {
                    val fileName = element.fileName
                    if (fileName != null) {
                        fileText = fileName
                    }
                    val methodName = element.methodName
                    val lineNumber = element.lineNumber
                    var lineValue: Int? = lineNumber
                    if (lineNumber <= 0) {
                        lineValue = null
                    }
                    if (lineValue != null) {
                        val text: String? = lineValue.toString()
                        if (text != null) {
                            lineText = text
                        }
                    }
                    info = SourceCodeInfo(fileText, methodName, lineText)
                }
            }
            val file = info.file
            val line = info.line
            logger.log(1, "Failed to find correct cache file or open stream", logContext, tags, file, info.function, line)
            stream = null
        } catch (e: Throwable) {
            // Any other Throwable is logged under a separate message, and the result is still
            // null.
            val logContext = CacheStore.createContext_MPxI39I(key.value, e)
            val tags = emptyList<FlexLogTag>()
            val isSourceCodeInfoRequired = loggerConfiguration.isSourceCodeInfoRequired
            if (false) {
                val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
                if (element != null) {
                    val fileName = element.fileName
                    if (fileName != null) {
                        fileText = fileName
                    }
                    val methodName = element.methodName
                    val lineNumber = element.lineNumber
                    var lineValue: Int? = lineNumber
                    if (lineNumber <= 0) {
                        lineValue = null
                    }
                    if (lineValue != null) {
                        val text: String? = lineValue.toString()
                        if (text != null) {
                            lineText = text
                        }
                    }
                    info = SourceCodeInfo(fileText, methodName, lineText)
                }
            }
            val file = info.file
            val line = info.line
            logger.log(1, "An error occurred while obtaining stream from storage", logContext, tags, file, info.function, line)
            stream = null
        }
        // A null stream, from either catch or from load itself, gives null without calling
        // function.
        if (stream == null) {
            return null
        }
        return function.invoke(stream)
    }

    override fun getContentOffsetYPix(): Float {
        return getRenderCoordinates().mTopContentOffsetYPix
    }

    override fun getLastFrameViewportHeightPixInt(): Int {
        return getRenderCoordinates().getLastFrameViewportHeightPixInt()
    }

    override fun getLastFrameViewportWidthPixInt(): Int {
        val renderCoordinates = getRenderCoordinates()
        // The width in CSS units is converted to pixels and rounded up. Example: a converted
        // 1080.4 gives 1081.
        return Math.ceil(renderCoordinates.fromLocalCssToPix(renderCoordinates.mLastFrameViewportWidthCss).toDouble()).toInt()
    }

    fun getRenderCoordinates(): RenderCoordinatesImpl {
        // holder must be a SharedCallbackHolder whose target is a WebContentsImpl.
        return ((holder as SharedCallbackHolder).target as WebContentsImpl).mRenderCoordinates
    }

    override fun getScrollX(): Float {
        return getRenderCoordinates().mScrollXCss
    }

    override fun getScrollY(): Float {
        return getRenderCoordinates().mScrollYCss
    }

    override fun isTrendEnabled(): Boolean {
        // True exactly when the held preferences report the "trend" informer as enabled.
        if ((holder as NotificationPreferences).isInformerEnabled("trend")) {
            return true
        }
        return false
    }

    /**
     * Runs the DAO query through performSuspending on the DAO's database with arguments true and
     * false, then maps each DialogEntryDto row with toEntity, keeping the query's order.
     */
    suspend fun loadChats(): List<Any?> {
        val dispatchers = holder as CoroutinesDispatchers
        val dao = dispatchers.getDao()
        val result = performSuspending(dao.__db, true, false, `InstantKt$$ExternalSyntheticLambda0`(dao, 1))
        return (result as Iterable<DialogEntryDto>).map { it.toEntity() }
    }

    fun onCallbackNotFoundError(callbackId: String?) {}

    /**
     * Handles a child process connecting: logs its pid, registers the helper by pid, ranks and
     * sandbox-tracks the connection, tells the native helper once, and closes the descriptors that
     * were mapped into the child.
     */
    fun onConnected() {
        val args = arrayOfNulls<Any>(1)
        val launcher = holder as ChildProcessLauncher
        val connection = launcher.mConnection as ChildProcessConnection
        args[0] = connection.mPid
        Log.d("ChildProcLauncher", "on connect callback, pid=%d", *args)
        val helper = (launcher.mDelegate as `SpareChildConnection$1`).`this$0` as ChildProcessLauncherHelperImpl
        val pid = connection.mPid
        // Registration, ranking and priority work run only for a positive pid; native notification
        // and descriptor cleanup below run either way.
        if (pid > 0) {
            ChildProcessLauncherHelperImpl.sLauncherByPid.put(pid, helper)
            val ranking = helper.mRanking
            if (ranking != null) {
                val rankings = ranking.mRankings
                if (ranking.mMaxSize != -1) {
                    rankings.size
                }
                // The new connection is appended and then repositioned from the last index, and
                // the lowest-ranked binding is waived afterwards.
                rankings.add(ConnectionWithRank(connection))
                ranking.reposition(rankings.size - 1)
                val bindingManager = helper.mBindingManager
                if (bindingManager != null) {
                    bindingManager.ensureLowestRankIsWaived()
                }
            }
            // Sandboxed connections are also added to the shared connection set.
            if (helper.mSandboxed) {
                (AudioFocusListener.getInstance().connections as ArraySet<Any?>).add(connection)
            }
            // Priority is lowered only when the helper is configured for it and no activity is
            // visible.
            if (helper.mReducePriorityOnBackground && !ApplicationStatus.hasVisibleActivities()) {
                helper.reducePriorityOnBackgroundOnLauncherThread()
            }
        }
        val nativeHelper = helper.mNativeChildProcessLauncherHelper
        // A value of 0 means there is no native helper to notify.
        if (nativeHelper != 0L) {
            N.`MXR$KaDS`(nativeHelper, connection.mPid)
        }
        // Zeroed after use, so a repeated callback does not notify the native side a second time.
        helper.mNativeChildProcessLauncherHelper = 0L
        // An IOException while closing ends the loop, and it is ignored.
        try {
            val filesToBeMapped = launcher.mFilesToBeMapped as Array<IFileDescriptorInfo>
            for (info in filesToBeMapped) {
                info.fd.close()
            }
        } catch (e: IOException) {
        }
    }

    /**
     * Completes the held future exceptionally with e.
     */
    override fun onFailure(e: Throwable) {
        (holder as CompletableFuture<*>).completeExceptionally(e)
    }

    // onNotificationShown is cut: no file calls it, and the notification-channel helpers it
    // reads (areNotificationsEnabled, getNotificationChannel, DataCleaner$RemoveTask$$ExternalSyntheticLambda1) are in no file.

    /**
     * Returning true tells the Preference framework the click was handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        (holder as SearchSettingsFragment).getContext() as WidgetSearchSettingsActivity
        return true
    }

    /**
     * Posts progress to the task's progressHandler, so listeners get it on that handler's thread
     * rather than the caller's.
     */
    override fun onProgress(progress: Long) {
        val task = holder as FileRepositoryInstallTask
        task.progressHandler.post(`FileRepositoryInstallTask$$ExternalSyntheticLambda5`(task, progress, 1))
    }

    /**
     * A successful HTTP status completes the future with the body, which may be null. Any other
     * status completes it exceptionally with UnsupportedTokenException wrapping the response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.raw().isSuccessful
        val future: CompletableFuture<Any?> = holder as CompletableFuture<Any?>
        if (successful) {
            future.complete(response.body())
            return
        }
        future.completeExceptionally(UnsupportedTokenException(response))
    }

    /**
     * Gathers icon URLs from the fact, interval and hourly weather responses, each with its "dark"
     * variant, then makes sure each icon is available: cached icons are decoded, and missing ones
     * are fetched with loadFromNetwork.
     */
    fun retrieveBlobs(context: Context, response: MainInformersResponse) {
        // A HashSet, so an icon named by several responses is handled only once.
        val icons = HashSet<String?>()
        val responses = response.mResponses
        // A missing key yields null, and that response is skipped.
        val factResponse = responses.get("wFact") as WeatherFactInformerResponse?
        val intervalResponse: WeatherPeriodicInformerResponse? = responses.get("wInterval") as WeatherIntervalInformerResponse?
        val hourlyResponse: WeatherPeriodicInformerResponse? = responses.get("wHourly") as WeatherHourlyInformerResponse?
        if (factResponse != null) {
            val icon = factResponse.mIcon
            icons.add(icon)
            icons.add(ru.yandex.mt.java8.Optional.colorWeatherIcon(icon, "dark"))
        }
        var hourlyIndex = 0
        if (intervalResponse != null) {
            val items = intervalResponse.mIntervalItemResponse
            val size = items.size
            var intervalIndex = 0
            while (intervalIndex < size) {
                val item = items.get(intervalIndex)
                intervalIndex++
                val itemResponse = item as ItemResponse
                icons.add(itemResponse.mIcon)
                icons.add(ru.yandex.mt.java8.Optional.colorWeatherIcon(itemResponse.mIcon, "dark"))
            }
        }
        if (hourlyResponse != null) {
            val items = hourlyResponse.mIntervalItemResponse
            val size = items.size
            while (hourlyIndex < size) {
                val item = items.get(hourlyIndex)
                hourlyIndex++
                val itemResponse = item as ItemResponse
                icons.add(itemResponse.mIcon)
                icons.add(ru.yandex.mt.java8.Optional.colorWeatherIcon(itemResponse.mIcon, "dark"))
            }
        }
        if (!icons.isEmpty()) {
            for (url in icons) {
                val loader = holder as IconLoader
                // Empty or null URLs are skipped.
                if (TextUtils.isEmpty(url)) {
                    IllegalArgumentException("Empty url")
                    continue
                }
                var stream: BufferedInputStream? = null
                try {
                    // A cache miss returns null and leads to a network load instead of a decode.
                    stream = (loader.cache as IconCache).loadFromCache(url)
                    if (stream != null) {
                        try {
                            // The decoded bitmap is discarded, and an OutOfMemoryError during
                            // decoding is ignored, so the loop continues with the next URL.
                            BitmapFactory.decodeStream(stream)
                        } catch (e: OutOfMemoryError) {
                        }
                    } else {
                        loader.loadFromNetwork(context, url)
                    }
                } finally {
                    // Runs for hits and misses alike; a null stream reaches closeSilently on a
                    // miss.
                    Utils.closeSilently(stream)
                }
            }
        }
    }

    /**
     * Decodes stream through function and returns the result unchanged in every case. Only a
     * `Decoded$Success` also stores the bytes under key, and a failed store is logged, not thrown.
     */
    override fun save(key: CachingKey, stream: InputStream, function: (InputStream) -> Decoded): Decoded {
        val copy = ByteArrayOutputStream()
        // copy is passed to CopyInputStream with the source stream, and it is read only after
        // function has returned.
        val decoded = function.invoke(CopyInputStream(stream, copy, 0)) as Decoded
        // Non-success results return without touching the cache.
        if (decoded is `Decoded$Success`) {
            val store = holder as CacheStore
            val bytes = copy.toByteArray()
            var lineText = "No line info"
            var fileText = "No file info"
            val logger = store.logger as FlexLogger
            val loggerConfiguration = logger.loggerConfiguration as FlexLogConfiguration
            var info = SourceCodeInfo.EMPTY
            // The entry is resolved before the try, so an exception from the factory itself is not
            // caught by the handlers below.
            val entry = (store.entryFactory as `XFlagsInit$initFlags$2$3`)
                .invoke(key) as CacheEntry
            try {
                // On success the decoded value is returned right after saving.
                entry.save(bytes)
                return decoded
            } catch (e: CachePathNotUpdatedException) {
                // CachePathNotUpdatedException is caught before IOException; reordering the
                // catches would change which message is logged.
                var lineValue: Int? = null
                val logContext = CacheStore.createContext_MPxI39I(key.value, e)
                val tags = emptyList<FlexLogTag>()
                val isSourceCodeInfoRequired = loggerConfiguration.isSourceCodeInfoRequired
                if (false) {
                    val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
                    if (element != null) {
                        val fileName = element.fileName
                        if (fileName != null) {
                            fileText = fileName
                        }
                        val methodName = element.methodName
                        val lineNumber = element.lineNumber
                        val boxedLine: Int? = lineNumber
                        if (lineNumber > 0) {
                            lineValue = boxedLine
                        }
                        if (lineValue != null) {
                            val text: String? = lineValue.toString()
                            if (text != null) {
                                lineText = text
                            }
                        }
                        info = SourceCodeInfo(fileText, methodName, lineText)
                    }
                }
                val file = info.file
                val line = info.line
                // The data may already be written when this fails, but the decoded result is still
                // returned.
                logger.log(1, "Failed to save a path to cache file", logContext, tags, file, info.function, line)
                return decoded
            } catch (e: IOException) {
                var lineValue: Int? = null
                val logContext = CacheStore.createContext_MPxI39I(key.value, e)
                val tags = emptyList<FlexLogTag>()
                val isSourceCodeInfoRequired = loggerConfiguration.isSourceCodeInfoRequired
                if (false) {
                    val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
                    if (element != null) {
                        val fileName = element.fileName
                        if (fileName != null) {
                            fileText = fileName
                        }
                        val methodName = element.methodName
                        val lineNumber = element.lineNumber
                        val boxedLine: Int? = lineNumber
                        if (lineNumber > 0) {
                            lineValue = boxedLine
                        }
                        if (lineValue != null) {
                            val text: String? = lineValue.toString()
                            if (text != null) {
                                lineText = text
                            }
                        }
                        info = SourceCodeInfo(fileText, methodName, lineText)
                    }
                }
                val file = info.file
                val line = info.line
                // An IOException from save is logged with its own message.
                logger.log(1, "Failed to save data to cache in storage", logContext, tags, file, info.function, line)
                return decoded
            } catch (e: Throwable) {
                // Any other Throwable is also logged and swallowed.
                val logContext = CacheStore.createContext_MPxI39I(key.value, e)
                var lineValue: Int? = null
                val tags = emptyList<FlexLogTag>()
                val isSourceCodeInfoRequired = loggerConfiguration.isSourceCodeInfoRequired
                if (false) {
                    val element = `ZoomState$EnumUnboxingLocalUtility`.m(0) as StackTraceElement?
                    if (element != null) {
                        val fileName = element.fileName
                        if (fileName != null) {
                            fileText = fileName
                        }
                        val methodName = element.methodName
                        val lineNumber = element.lineNumber
                        val boxedLine: Int? = lineNumber
                        if (lineNumber > 0) {
                            lineValue = boxedLine
                        }
                        if (lineValue != null) {
                            val text: String? = lineValue.toString()
                            if (text != null) {
                                lineText = text
                            }
                        }
                        info = SourceCodeInfo(fileText, methodName, lineText)
                    }
                }
                val file = info.file
                val line = info.line
                logger.log(
                    1, "An error occurred while saving instance to DataStorage", logContext, tags, file, info.function,
                    line
                )
                return decoded
            }
        }
        // Reached only for non-success results.
        return decoded
    }

    /**
     * Leaves holder null, like the FlagsSync constructor.
     */
    constructor()
}
