/*
 * Supplies fixed answers to many unrelated callback interfaces from one object: dark-theme
 * drawable, string and color resource IDs, empty or constant results for tracker, layout, template
 * and form-validation hooks, a monotonic clock, a Double type check and attachment limits of ten.
 * It also unwraps a backend result into a music library object. The class holds no fields, and the
 * answers depend only on their arguments and constants, so callers can use them in any order. The
 * companion builds an OkHttp disk cache of 16 MiB under the application's cache directory.
 */
package com.yandex.divpro.di

import com.yandex.feedback.dialog.validation.`FeedbackFormValidator$State`
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.camera.core.LoggerApp
import androidx.core.os.getDrawable
import androidx.lifecycle.SafeImmutableLiveData
import com.galraro.logging.KLog
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarDefaultColorOverride
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalApplinksInfoBarLayout
import com.yandex.browser.theme.strategies.fab.FabStrategy
import com.yandex.browser.utils.viewvisibility.`AbstractVisibilityChangeStrategy$OnVisibilityChangedListener`
import com.yandex.browser.ytp.`YtpController$Tracker`
import com.yandex.browser.ytp.ui.TrackerAction
import com.yandex.browser.ytp.ui.TrackerUiPolicy
import com.yandex.delegateviewgroup.DelegateViewGroup
import com.yandex.delegateviewgroup.LayoutDelegate
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.templates.TemplateProvider
import com.yandex.feedback.dialog.FeedbackFormState
import com.yandex.feedback.dialog.validation.FeedbackFormValidator
import com.yandex.iot.common.clock.Clock
import com.yandex.iot.media.control.music.data.MusicResponse
import com.yandex.iot.media.control.music.data.MusicUserLibrary
import com.yandex.iot.media.control.music.requests.`GetLikesLibraryRequest$Params`
import com.yandex.iot.network.BackendResult
import com.yandex.iot.network.BackendResultTransformer
import com.yandex.yazeka.R
import java.io.File
import okhttp3.Cache

class NetworkModule :
    ExternalApplinksInfoBarLayout,
    FabStrategy,
    StatusBarDefaultColorOverride,
    `AbstractVisibilityChangeStrategy$OnVisibilityChangedListener`,
    TrackerUiPolicy,
    LayoutDelegate,
    TypeHelper<Double>,
    TemplateProvider<JsonTemplate<*>>,
    FeedbackFormValidator,
    Clock,
    BackendResultTransformer<Any?> {

    /**
     * Any template id, including unknown ones, yields null, so no template is ever found through
     * this provider.
     */
    override fun get(templateId: String): JsonTemplate<*>? = null

    override fun getAliceReaderFabBackgroundResId(): Int = R.drawable.bro_modern_fab_bg_dark

    override fun getAliceReaderFabImageHeadphonesResId(): Int = R.drawable.bro_modern_vocalize_fab_ic_dark

    override fun getAliceReaderFabImagePauseResId(): Int = R.drawable.bro_modern_vocalize_fab_pause_ic_dark

    override fun getAliceReaderFabImagePlayResId(): Int = R.drawable.bro_modern_vocalize_fab_play_ic_dark

    /**
     * No status gets any actions, and the priority, icon and texts below also ignore the status
     * value.
     */
    override fun getAllowedActions(status: Int): Array<TrackerAction> = emptyArray()

    // Monotonic time since boot, not wall-clock time
    override fun getCurrentTimeMillis(): Long = SystemClock.elapsedRealtime()

    override fun getDefaultColor() = SafeImmutableLiveData(StatusBarColorOverride(Color.BLACK))

    override fun getDetailedStatusText(tracker: `YtpController$Tracker`, context: Context): String = ""

    override fun getFabScrollBackgroundResId(): Int = R.drawable.bro_modern_fab_bg_dark

    override fun getFabScrollImageResId(): Int = R.drawable.bro_modern_scroll_to_top_fab_ic_dark

    override val positiveButton: Int
        get() = R.string.bro_external_applinks_snackbar_button_yes_text_neurobrowser

    override fun getPriority(status: Int): Int = 0

    override fun getStatusIcon(status: Int): Int = R.drawable.bro_ytp_popup_item_allowed_tracker

    /**
     * The tracker is ignored; every tracker is shown with the same unblocked status string.
     */
    override fun getStatusText(tracker: `YtpController$Tracker`, context: Context): String =
        context.getString(R.string.bro_ytp_popup_tracker_status_unblocked)

    override val text: Int
        get() = R.string.bro_external_applinks_snackbar_title_text_neurobrowser

    override fun getTranslatorFabBackgroundResId(): Int = R.drawable.bro_modern_fab_bg_layer_dark

    override fun getTranslatorLogoIconResId(): Int = R.drawable.bro_modern_translator_fab_layer_ic_dark

    override fun getTranslatorProgressBarDrawable(context: Context) =
        getDrawable(context, R.drawable.bro_modern_fab_translate_progress_dark)

    /**
     * Regular and success text both resolve the same color, and the null theme means theme
     * attributes are not applied.
     */
    override fun getTranslatorTextRegularColor(resources: Resources): Int =
        resources.getColor(R.color.color_text_and_icon_primary_dark, null)

    override fun getTranslatorTextSuccessColor(resources: Resources): Int =
        resources.getColor(R.color.color_text_and_icon_primary_dark, null)

    override val typeDefault: Double
        get() = 0.0

    /**
     * Only a boxed Double passes, so an Int or Float value such as 1 or 1f is rejected.
     */
    override fun isTypeValid(value: Any): Boolean = value is Double

    /**
     * Strictly greater than ten: a list of 10 gives false, and a list of 11 gives true.
     */
    override fun maxAttachmentsCountExceeded(list: ArrayList<*>): Boolean {
        val exceeds: (Int) -> Boolean = { maxCount -> list.size > maxCount }
        return exceeds(10)
    }

    /**
     * Ten or more counts as reached, so 10 items give true here while the exceeded check above
     * still gives false.
     */
    override fun maxAttachmentsCountReached(list: List<*>): Boolean {
        val reaches: (Int) -> Boolean = { maxCount -> list.size >= maxCount }
        return reaches(10)
    }

    override fun onChanged() {}

    override fun onLayout(group: DelegateViewGroup, left: Int, top: Int, right: Int) {}

    /**
     * Every measure reports a size of zero by zero, whatever specs are passed.
     */
    override fun onMeasure(group: DelegateViewGroup, widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> =
        Pair(0, 0)

    /**
     * The params must be the likes-library request params, or the cast throws ClassCastException
     * before the result is examined.
     */
    override fun transformResult(params: Any?, result: BackendResult<*>?): Any? {
        params as `GetLikesLibraryRequest$Params`
        // A null result or any other subclass falls to the else branch and throws
        // NoWhenBranchMatchedException; on Ok, a response that isn't a MusicResponse throws, while
        // a non-library payload becomes null.
        return when (result) {
            is BackendResult.Ok -> (result.response as MusicResponse<*>).result as? MusicUserLibrary
            is BackendResult.Error -> {
                // The error is printed only when the logging delegate is enabled, and null is
                // returned either way, so callers can't tell it from an empty success.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, null, "Error: ${result.errorResponse}")
                }
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Both flags are false for every form state, whatever it contains.
     */
    override fun validate(state: FeedbackFormState): `FeedbackFormValidator$State` =
        `FeedbackFormValidator$State`(false, false)

    companion object {
        @JvmStatic
        fun createCache(context: Context): Cache {
            // The directory is based on the application context, so it is the same for whichever
            // context is passed in.
            val directory: File = File(context.applicationContext.cacheDir, "divkitpro-cache")
            // mkdirs also creates missing parents, and an existing directory and its contents are
            // left as they are.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // 16 * 1024 * 1024 = 16,777,216 bytes, which fits in an Int and is widened to the Long
            // that Cache takes.
            val maxSize = 16 * 1024 * 1024
            return Cache(directory, maxSize.toLong())
        }
    }
}
