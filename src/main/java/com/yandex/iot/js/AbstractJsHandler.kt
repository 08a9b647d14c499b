package com.yandex.iot.js

import J.N

import android.app.job.JobParameters
import android.content.ContentValues
import android.database.Cursor
import android.media.MediaCodecInfo
import android.view.View

import androidx.camera.video.internal.encoder.InvalidConfigException

import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import com.yandex.alice.icon.Logger
import com.yandex.browser.lib.net.Request
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.lib.sync.onboarding.SyncViewController
import com.yandex.browser.lib.sync.onboarding.SyncViewLayoutBinding
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper
import com.yandex.datasync.internal.model.response.DatabaseDto
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.BindingContext
import com.yandex.div2.DivBase
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import java.util.Arrays
import java.util.Objects

import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import com.yandex.browser.ui.popup.menu.base.`AbstractContextMenu$ContextMenuListener`
import com.yandex.android.websearch.util.`JobServiceCompat$ServiceBase`

/**
 * One class serves many unrelated roles, and classId selects which one. Every method casts parser
 * to the type its role needs, so calling a method meant for another role fails with a cast error.
 */
abstract class AbstractJsHandler : AnimatableValue<Any, Any>,
    `AbstractContextMenu$ContextMenuListener` {

    // Selects which of the behaviours sharing this class an instance implements
    @JvmField
    val classId: Int

    // Backing object; its type depends on classId
    @JvmField
    var parser: Any? = null

    constructor(parser: Any?, classId: Int) {
        this.classId = classId
        this.parser = parser
    }

    @Throws(InvalidConfigException::class)
    constructor(info: MediaCodecInfo, mimeType: String) {
        classId = 1
        // Any RuntimeException, including the null check below, is rethrown as
        // InvalidConfigException naming the mime type.
        try {
            val capabilities = info.getCapabilitiesForType(mimeType)
            Objects.requireNonNull(capabilities)
            parser = capabilities
        } catch (e: RuntimeException) {
            throw InvalidConfigException("Unable to get CodecCapabilities for mime: $mimeType", e)
        }
    }

    constructor(url: String) {
        classId = 16
        val bundle = ReportBundle()
        parser = bundle
        bundle.put("url", url)
    }

    constructor(logger: Logger) {
        classId = 9
        // Throws ClassCastException if the reporter is not a `JobServiceCompat$ServiceBase`.
        parser = logger.metricaReporter as `JobServiceCompat$ServiceBase`
    }

    /**
     * classId 17 leaves parser null, so any method that casts parser fails on such an instance.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            // Kind 6 (a copy of the shimmer library's builder) is cut: no file creates it.
            // Kind 11 (a broadcast receiver of the merged BoltsMeasurementEventListener) is cut:
            // no file creates it.
            17 -> {}
            23 -> parser = com.yandex.datasync.internal.logging.Logger("SyncStrategy")
            26 -> parser = StringBuilder()
            // The other kinds (a copy of the image library's key pool, with offer) are cut: no
            // file creates them.
        }
    }

    open fun bind(view: View, context: BindingContext, newDiv: DivBase, oldDiv: DivBase?) {}

    // Cut: a copy of the media player library's base player (the Player members, kind 7's
    // timeline window); no file creates kind 7 or uses this class as a player.

    // Cut: a copy of the image library's file loader factory (build); no file creates that kind
    // or uses this class as a loader factory.

    @Suppress("UNCHECKED_CAST")
    fun addQueryParameter(name: String, value: String) {
        ((parser as RequestBuilderImpl).mQueryParams as LinkedHashMap<String, String>).put(name, value)
    }

    /**
     * The separator is written only between entries. Example: two calls give "a (x), b (y)".
     */
    fun appendEventMessage(name: String, details: String) {
        val builder = parser as StringBuilder
        if (builder.length > 0) {
            builder.append(", ")
        }
        builder.append("$name ($details)")
    }

    open fun bind(view: View, context: BindingContext, newDiv: DivBase, oldDiv: DivBase?, path: DivStatePath) {
        bind(view, context, newDiv, oldDiv)
    }

    // Cut: the div two-way variable binding and the base binder's view binding (bindVariable,
    // bindViewInternal) of the merged DivKit binders; no file calls them.

    // The popups' client wrapper role (kind 21) moved to YtpPopups$ClientWrapper.

    // Cut: a copy of the shimmer library's builder (build, consumeAttributes, setBaseAlpha,
    // setDropoff, setDuration); no file creates kind 6 or calls them.

    fun create(): Request {
        return Request(parser as RequestBuilderImpl)
    }

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?) {
        (parser as SQLiteDatabaseWrapper).database.delete(table, whereClause, whereArgs)
    }

    abstract fun destroy()

    abstract fun eventName(): String

    abstract fun fill()

    // Cut: the list orientation helper's six measures (getDecoratedEnd, getDecoratedOffset,
    // getDecoratedStart, getEndAfterPadding, getExtraLayoutSpace, getStartAfterPadding); no subclass
    // overrides them and no file calls them.

    abstract fun getEvent(): String

    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<Keyframe<Any>> {
        // Returns the stored list itself, cast as it stands.
        return parser as List<Keyframe<Any>>
    }

    abstract fun getLayoutBinding(): SyncViewLayoutBinding

    abstract fun getScreenName(): String

    abstract fun getThis(): AbstractJsHandler

    override fun isStatic(): Boolean {
        val keyframes = parser as List<*>
        // An empty list counts as static. Two or more keyframes are never static, even if each one
        // is.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe<*>).isStatic()
    }

    fun jobFinished(parameters: JobParameters, needsReschedule: Boolean) {
        (parser as `JobServiceCompat$ServiceBase`).jobFinished(parameters, needsReschedule)
    }

    /**
     * The URL parameter is "unknown" with no active page and "incognito" for incognito pages, so
     * an incognito page's address is never sent.
     */
    fun logClick(type: String) {
        val reporter = ReportManager.getReporter("main")
        val event = ReportEventBuilder(reporter, eventName())
        val activeWebContents = (parser as ActiveWebContents).getActiveWebContents()
        event.addParameter(
            "url",
            if (activeWebContents == null) "unknown"
            else if (activeWebContents.isIncognito()) "incognito"
            else activeWebContents.getVisibleUrl().getSpec()
        )
        event.addParameter("type", type)
        event.send()
    }

    // merge (the sync strategies' role) moved to com.yandex.datasync.internal.operation.network.sync.SyncMerge.kt.

    abstract fun onAccountSelected()

    open fun onCreate() {}

    override fun onMenuCanceled() {}

    /**
     * The subclass hook runs first. The native helper is notified only when its handle is
     * non-zero.
     */
    override fun onMenuHide() {
        onMenuHideInternal()
        val nativeContextMenuHelper = (parser as ContextMenuActions).mOwner.mNativeContextMenuHelper
        if (nativeContextMenuHelper != 0L) {
            N.McrcWTzG(nativeContextMenuHelper)
        }
    }

    open fun onMenuHideInternal() {}

    abstract fun onPositiveClick()

    abstract fun onStartJob(parameters: JobParameters): Boolean

    abstract fun onStateChanged()

    abstract fun onStopJob(parameters: JobParameters): Boolean

    // requestMethod (the passport method requesters' role) moved to
    // com.yandex.passport.internal.methods.requester.RequestMethod.kt.

    fun select(table: String, selection: String?, selectionArgs: Array<String>?): Cursor {
        return (parser as SQLiteDatabaseWrapper).query(table, selection, selectionArgs, null, null)
    }

    fun setupButtonClickListeners(
        binding: SyncViewLayoutBinding,
        screenName: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        closeOnPositive: Boolean
    ) {
        val controller = parser as SyncViewController
        // The caller's callback runs before any close. Positive closes only when closeOnPositive
        // is set; negative always closes.
        binding.positiveButton.setOnClickListener {
            onPositive()
            if (closeOnPositive) {
                controller.close()
            }
        }
        binding.negativeButton.setOnClickListener {
            onNegative()
            controller.close()
        }
        // Only the close button passes screenName to close.
        binding.fsaSyncClose.setOnClickListener { controller.close(screenName) }
    }

    abstract fun sync(): DatabaseDto

    override fun toString(): String {
        // For classId 3, an empty value list gives an empty string rather than "values=[]".
        return when (classId) {
            3 -> {
                val builder = StringBuilder()
                val values = parser as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    abstract fun toStringValue(value: Any?): String

    abstract fun transform(input: Any?): Any?

    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?) {
        (parser as SQLiteDatabaseWrapper).update(table, values, whereClause, whereArgs)
    }
}
