package com.yandex.browser.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.util.Locale
import org.chromium.base.Log


/**
 * Each constructor stores a different set of objects in rootTask and the two delegate slots, and
 * classId records which constructor ran. Methods cast those slots to the types their own
 * constructor stored, so calling a method on an instance built by another constructor fails with
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class AppLaunchInfo {

    // The ConfigRepository property role (getValue over relevantConfigFlow) is cut: no file
    // creates it, and ConfigRepository.bind does its job.

    // The DivSliderBinder variable callbacks role (setViewStateChangeListener, onVariableChanged)
    // was cut: no file creates it, and DivSliderView and the binder's listener class are in no file.

    @JvmField
    var rootTask: Any? = null

    @JvmField
    var `isAppStartedFromMainAction$delegate`: Any? = null

    @JvmField
    var `isAppStartedFromLauncherIntent$delegate`: Any? = null

    private val classId: Int

    /** Kind 0's lazy checks of the first app task (see AppTaskIntentCheck). */
    val isAppStartedFromMainAction: Boolean
        get() = (`isAppStartedFromMainAction$delegate` as kotlin.Lazy<*>).value as Boolean

    val isAppStartedFromLauncherIntent: Boolean
        get() = (`isAppStartedFromLauncherIntent$delegate` as kotlin.Lazy<*>).value as Boolean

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

    // The web Alice chat start strategy role (startChat over AliceWebUriHelper and
    // AliceFullChatInTabOpener) was cut: no file creates it (the launchers take
    // MobileMenuThemeFactory), and ShowSource.isOknyx and UtilsKt$$ExternalSyntheticLambda1 are in no
    // file.

    /**
     * Case 0 reads the lazy delegate, which runs the task check if it has not run yet.
     * isBackgroundStart is true when no app task was found at construction. Other ids fall back to
     * Object.toString.
     */
    override fun toString(): String {
        return when (classId) {
            0 -> {
                "AppLaunchInfo(" +
                    "isBackgroundStart=${rootTask == null}, " +
                    "isAppStartedFromMainAction=$isAppStartedFromMainAction" +
                    ")"
            }
            else -> {
                super.toString()
            }
        }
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

    // The view pool profiler's accumulators and flush (kind 20) moved to
    // com.yandex.div.internal.viewpool.ViewPoolProfiler$Session.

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

    // The popup element JSON role (kind 18: its JSONObject constructor, writeToJSON and its
    // toString) was cut: no file creates it, and UserFeedbackPopup$1 is in no file.

    // The constructor(classId) set up only kind 20's accumulators (now in ViewPoolProfiler$Session);
    // the contacts reader of other values moved to com.yandex.contacts.provider.PhoneCursorReader,
    // the stories progress bar (kind 22) to com.yandex.divpro.stories.story.StoryProgressBar, and
    // onClick(FeedbackAttachItem) to com.yandex.feedback.dialog.attachments.FeedbackAttachClickListener.

    // Kind 27 (a FieldsCopyReporter holder) was cut: no file creates it or reads it. Kind 21 (the
    // template card error transformer's holder over ButtonAnimationController) was cut: no file
    // creates it, and ru.rustore.sdk.appupdate.k is in no file.

    // The widget promoter (classId 15) moved to com.yandex.browser.widget.promo.promoter.WidgetPromoter.
}
