package com.yandex.browser.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.collection.ArrayMap
import coil.size.Dimension
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.browser.alice.webui.AliceWebUiController
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.rating.`UserFeedbackPopup$1`
import com.yandex.browser.report.utils.ReportTask
import com.yandex.browser.singletab.`UtilsKt$$ExternalSyntheticLambda1`
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener
import com.yandex.browser.speech.alice.AliceFullChatStartStrategy
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivSliderBinder
import com.yandex.div.core.view2.divs.`DivSliderBinder$observeThumbValue$callbacks$1$setViewStateChangeListener$1`
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.internal.viewpool.ProfilingSession
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.storage.util.LazyProvider
import com.yandex.divpro.ShowSource
import com.yandex.music.view.ButtonAnimationController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.util.Locale
import javax.inject.Provider
import org.chromium.base.Log
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.appupdate.k


/**
 * Each constructor stores a different set of objects in rootTask and the two delegate slots, and
 * classId records which constructor ran. Methods cast those slots to the types their own
 * constructor stored, so calling a method on an instance built by another constructor fails with
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class AppLaunchInfo : AliceFullChatStartStrategy, JSONSerializable, TwoWayVariableBinder.Callbacks<Long> {

    // The ConfigRepository property role (getValue over relevantConfigFlow) is cut: no file
    // creates it, and ConfigRepository.bind does its job.

    override fun setViewStateChangeListener(o: (Long) -> Unit) {
        val div2View = rootTask as DivSliderView
        div2View.listeners.addObserver(
            `DivSliderBinder$observeThumbValue$callbacks$1$setViewStateChangeListener$1`(
                (`isAppStartedFromMainAction$delegate` as DivSliderBinder),
                (`isAppStartedFromLauncherIntent$delegate` as BindingContext),
                div2View,
                o
            )
        )
    }

    @JvmField
    var rootTask: Any? = null

    @JvmField
    var `isAppStartedFromMainAction$delegate`: Any? = null

    @JvmField
    var `isAppStartedFromLauncherIntent$delegate`: Any? = null

    private val classId: Int

    constructor(
        classId: Int,
        primary: Any?,
        secondary: Any?,
    ) {
        this.classId = classId
        this.rootTask = primary
        this.`isAppStartedFromMainAction$delegate` = secondary
    }

    constructor(
        classId: Int,
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        flag: Boolean,
    ) {
        this.classId = classId
        this.rootTask = primary
        this.`isAppStartedFromMainAction$delegate` = secondary
        this.`isAppStartedFromLauncherIntent$delegate` = tertiary
    }

    /**
     * Unlike the other generic constructors, this one takes the tertiary value first and classId
     * last.
     */
    constructor(
        tertiary: Any?,
        primary: Any?,
        secondary: Any?,
        classId: Int,
    ) {
        this.classId = classId
        this.rootTask = primary
        this.`isAppStartedFromMainAction$delegate` = secondary
        this.`isAppStartedFromLauncherIntent$delegate` = tertiary
    }

    override fun startChat(intent: Intent) {
        val dialogId = intent.getStringExtra("Alice.DIALOG_ID")
        val directives = intent.getStringExtra("Alice.DIRECTIVES")
        val dialogType = intent.getStringExtra("Alice.DIALOG_TYPE")
        // A dialog id is forwarded only for SKILL dialogs with a non-empty id. Every other case
        // sends an empty string, never null.
        val skillDialogId = if (dialogId.isNullOrEmpty() || "SKILL" != dialogType) {
            ""
        } else {
            dialogId
        }

        val source = intent.getStringExtra("Alice.SOURCE")
        val openSource = source
            .openSource()
        // The web UI controller is optional and obtained lazily. When it exists and show() accepts
        // the source, the chat is not opened in a tab.
        val webUiController =
            ((`isAppStartedFromMainAction$delegate` as Optional<*>).value as Lazy<*>?)?.get() as AliceWebUiController?
        if (webUiController != null && webUiController.show(openSource)) {
            return
        }

        // Flag value 4 is sent only for Shortcut opens; every other source sends 0.
        val flags = if (openSource == AliceWebOpenSource.Shortcut) 4 else 0

        val url = (rootTask as AliceWebUriHelper).getUri(
            source = openSource,
            dialogId = skillDialogId,
            directives = directives,
            flags = flags
        )
        (`isAppStartedFromLauncherIntent$delegate` as AliceFullChatInTabOpener).openChatInTab(
            url,
            null,
            openSource,
            ShowSource.isOknyx(openSource),
            `UtilsKt$$ExternalSyntheticLambda1`(openSource, 15)
        )
    }

    /**
     * Several entry points share Oknyx. Null and any unrecognised source map to Other, so this
     * never throws.
     */
    private fun String?.openSource(): AliceWebOpenSource = when (this) {
        "superapp_bottom_bar" -> AliceWebOpenSource.Oknyx
        "superapp_shortcut" -> AliceWebOpenSource.Shortcut
        "superapp_fab" -> AliceWebOpenSource.Oknyx
        "superapp_spotter" -> AliceWebOpenSource.Spotter
        "superapp_suggest" -> AliceWebOpenSource.Suggest
        "superapp_system_search" -> AliceWebOpenSource.Assistant
        "superapp_bottom_bar_serp" -> AliceWebOpenSource.OknyxSerp
        "superapp_bottom_bar_site" -> AliceWebOpenSource.OknyxSite
        "superapp_omnibox" -> AliceWebOpenSource.Oknyx
        "superapp_mic_button" -> AliceWebOpenSource.Oknyx
        null -> AliceWebOpenSource.Other
        else -> AliceWebOpenSource.Other
    }

    /**
     * Case 0 reads the lazy delegate, which runs the task check if it has not run yet.
     * isBackgroundStart is true when no app task was found at construction. Case 18 prints
     * element, position and size, each followed by "; ". Other ids fall back to Object.toString.
     */
    override fun toString(): String {
        return when (classId) {
            0 -> {
                "AppLaunchInfo(" +
                    "isBackgroundStart=${rootTask == null}, " +
                    "isAppStartedFromMainAction=${(`isAppStartedFromMainAction$delegate` as kotlin.Lazy<*>).value as Boolean}" +
                    ")"
            }
            18 -> StringBuilder()
                .append("element").append("=").append(rootTask).append("; ")
                .append("position").append("=").append(`isAppStartedFromMainAction$delegate`).append("; ")
                .append("size").append("=").append(`isAppStartedFromLauncherIntent$delegate`).append("; ")
                .toString()
            else -> {
                super.toString()
            }
        }
    }

    /**
     * A null variable value moves the thumb to 0.
     */
    override fun onVariableChanged(value: Long?) {
        (rootTask as DivSliderView).trySetThumbValue(value?.toFloat() ?: 0f, false, true)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getInstalledApplicationPackagesFallback(): ArrayList<String> {
            val result = ArrayList<String>()
            val p = Runtime.getRuntime().exec("pm list packages")
            val reader: Reader = BufferedReader(InputStreamReader(p.inputStream))
            try {
                var isStartWord = false
                var isSkippedSymbol = false
                val buffer = StringBuilder()
                while (true) {
                    val ch = reader.read()
                    // reader.read() returns -1 at end of stream. A final line without a trailing
                    // newline is never added.
                    if (ch <= -1) {
                        break
                    }

                    val symbol = ch.toChar()
                    val type = Character.getType(symbol)
                    // The first ':' on a line ends the prefix, which must be "package". A
                    // different prefix is reported, but the name after it is still collected.
                    if (symbol == ':' && !isStartWord) {
                        if ("package" != buffer.toString()) {
                            Log.fail("Expected prefix does not match", null)
                        }
                        buffer.setLength(0)
                        isStartWord = true
                    } else if (symbol == '\n' && isStartWord) {
                        result.add(buffer.toString())
                        isStartWord = false
                        isSkippedSymbol = false
                        buffer.setLength(0)
                    } else if (isStartWord && !isSkippedSymbol && symbol == '.' && buffer.isNotEmpty()) {
                        buffer.append(symbol)
                        isSkippedSymbol = true
                    }
                    else if (!(type == Character.LOWERCASE_LETTER.toInt()
                                || type == Character.UPPERCASE_LETTER.toInt()
                                || (isStartWord && buffer.isNotEmpty() && !isSkippedSymbol
                                && (symbol == '_' || type == Character.DECIMAL_DIGIT_NUMBER.toInt())))
                    ) {
                        val message = String.format(
                            Locale.ENGLISH,
                            "Unexpected symbol: %c type: %d sb: %s",
                            symbol,
                            type,
                            buffer.toString()
                        )
                        Log.fail(message, null)
                        if (symbol == '\n') {
                            buffer.setLength(0)
                        }
                    } else {
                        buffer.append(symbol)
                        isSkippedSymbol = false
                    }
                }
            } finally {
                // The reader is closed even when reading throws; IOException from exec or read
                // still reaches the caller.
                Log.closeQuietly(reader)
            }
            return result
        }
    }

    // The QR scanner's result controllers (kind 25: its constructor, cacheQrResultViewController
    // and getQrResultController) moved to com.yandex.imagesearch.qr.QrScannerComponent.

    // The camera lookup (kind 16: its constructor and findCamera) moved to
    // com.yandex.camera.util.CameraInfoManager.

    /**
     * Accumulated times are divided by 1000 to match the µs labels. Example: count 3 and
     * accumulated 10_000_000 give an average of 3_333_333, then 3333 before roundRoughly. Types
     * with a zero count are left out, and the long-request keys appear only when that count is
     * above zero.
     */
    fun flush(): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        (rootTask as ProfilingSession.Accumulator).apply {
            map["view obtaining - total count"] = count()
            map["view obtaining - total time (µs)"] = Dimension.roundRoughly(accumulated / 1000)
        }

        (`isAppStartedFromLauncherIntent$delegate` as ArrayMap<String, ProfilingSession.Accumulator>).entries.forEach { (type, acc) ->
            if (acc.count() > 0) {
                map["blocking view obtaining for $type - count"] = acc.count()
                map["blocking view obtaining for $type - avg time (µs)"] = Dimension.roundRoughly(
                    (if (acc.count() == 0) 0L else acc.accumulated / acc.count()) / 1000
                )
            }
        }

        (`isAppStartedFromMainAction$delegate` as ProfilingSession.Accumulator).apply {
            if (count() > 0) {
                map["long view requests - count"] = count()
                map["long view requests - avg time (µs)"] = Dimension.roundRoughly(
                    (if (count() == 0) 0L else accumulated / count()) / 1000
                )
            }
        }

        return map
    }

    // The image search configuration (kind 24: its constructor and getConfiguration) moved to
    // com.yandex.imagesearch.ImageSearchConfigurationProvider.

    // The country-change experiments reload (kind 1: its constructor and onCountryChanged) moved
    // to com.yandex.browser.preferences.CountryChangeSynchronizer.

    // The upgrade status subscriptions role (kind 29: its constructor and invalidateUpdaterStatus)
    // moved to com.yandex.passport.internal.upgrader.UpgradeStatusSubscriptions.

    /**
     * rootTask is the first app task of this process, or null when there is none; a null task
     * makes both checks yield false. Each lazy runs its check only on its first read.
     */
    constructor(application: Application) {
        classId = 0
        `isAppStartedFromMainAction$delegate` = lazy(AppTaskIntentCheck(this, 0))
        `isAppStartedFromLauncherIntent$delegate` = lazy(AppTaskIntentCheck(this, 1))
        rootTask = (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.firstOrNull()
    }

    // The protect tray's counter-drawable cache (kind 3) moved to
    // com.yandex.browser.protect.TrayIconCounterDrawableCache.

    /**
     * Only "element" is required. Errors reading "position" or "size" are logged, not thrown. A
     * missing or unknown position becomes "left" and a missing or unknown size becomes "s", so
     * writeToJSON always writes one of the accepted values.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject, logger: com.yandex.alicekit.core.json.ParsingErrorLogger) {
        classId = 18
        rootTask = `UserFeedbackPopup$1`(LeftSheetDelegate.getNonNullObject("element", json), logger)
        val position = try {
            LeftSheetDelegate.readString("position", json)
        } catch (e: JSONException) {
            logger.logError(e)
            null
        }
        `isAppStartedFromMainAction$delegate` = when (position) {
            "left" -> "left"
            "right" -> "right"
            else -> "left"
        }
        val size = try {
            LeftSheetDelegate.readString("size", json)
        } catch (e: JSONException) {
            logger.logError(e)
            null
        }
        `isAppStartedFromLauncherIntent$delegate` = when (size) {
            "zero" -> "zero"
            "xxs" -> "xxs"
            "xs" -> "xs"
            "s" -> "s"
            "m" -> "m"
            "l" -> "l"
            "xl" -> "xl"
            "xxl" -> "xxl"
            "match_parent" -> "match_parent"
            else -> "s"
        }
    }

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        json.put("element", (rootTask as `UserFeedbackPopup$1`).writeToJSON())
        LeftSheetDelegate.write(json, "position", `isAppStartedFromMainAction$delegate` as String)
        LeftSheetDelegate.write(json, "size", `isAppStartedFromLauncherIntent$delegate` as String)
        return json
    }

    constructor(classId: Int) {
        this.classId = classId
        // Value 20 sets up the profiling accumulators read by flush (the contacts reader of other
        // values moved to com.yandex.contacts.provider.PhoneCursorReader; the stories progress bar,
        // kind 22, to com.yandex.divpro.stories.story.StoryProgressBar; onClick(FeedbackAttachItem)
        // to com.yandex.feedback.dialog.attachments.FeedbackAttachClickListener).
        if (classId == 20) {
            rootTask = ProfilingSession.Accumulator()
            `isAppStartedFromMainAction$delegate` = ProfilingSession.Accumulator()
            `isAppStartedFromLauncherIntent$delegate` = ArrayMap<String, ProfilingSession.Accumulator>(0)
        }
    }

    constructor(reporter: FieldsCopyReporter) {
        classId = 27
        rootTask = reporter
    }

    constructor(provider: Provider<*>, controller: ButtonAnimationController, logger: ParsingErrorLogger) {
        classId = 21
        rootTask = controller
        `isAppStartedFromMainAction$delegate` = logger
        `isAppStartedFromLauncherIntent$delegate` = LazyProvider(0, k(17, provider, this))
    }

    // The widget promoter (classId 15) moved to com.yandex.browser.widget.promo.promoter.WidgetPromoter.
}
