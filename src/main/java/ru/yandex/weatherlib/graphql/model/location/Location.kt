package ru.yandex.weatherlib.graphql.model.location

import androidx.fragment.app.FragmentActivity
import com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
import com.yandex.yazeka.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.HttpUrl
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraNavigation
import ru.yandex.searchplugin.translate.views.RootViewBottomSpaceProvider
import ru.yandex.video.data.network.UrlParams

/**
 * Shared implementation of several small interfaces; [variant] selects the behaviour
 * and [geoHierarchy] holds the object the selected behaviour works on.
 */
class Location : SetDefaultPopupLayout, CameraNavigation, RootViewBottomSpaceProvider {

    @JvmField
    var variant: Int = 0

    @JvmField
    var geoHierarchy: Any? = null

    /**
     * The callers pair each variant with a matching geoHierarchy. Every method casts geoHierarchy
     * to the type it expects and throws ClassCastException on a mismatch.
     */
    constructor(geoHierarchy: Any?, variant: Int) {
        this.variant = variant
        this.geoHierarchy = geoHierarchy
    }

    /**
     * Variant 15 prepares buildUrl and variant 16 prepares timeMsFormat. Any other variant leaves
     * geoHierarchy null, so those methods would then fail.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            15 -> geoHierarchy = UrlParams("perf")
            16 -> geoHierarchy = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        }
    }

    /**
     * With navigationStart 1000, the query becomes navstart=1000&perfnow=<current wall-clock ms>.
     */
    fun buildUrl(navigationStart: Long): HttpUrl {
        val builder = HttpUrl.Builder()
        val urlParams = geoHierarchy as UrlParams
        builder.scheme("https")
        builder.host("log.strm.example")
        // addPathSegment encodes the value as one segment, so a "/" inside it is escaped instead
        // of adding a level.
        builder.addPathSegment(urlParams.pathSegments)
        builder.addQueryParameter("navstart", navigationStart.toString())
        builder.addQueryParameter("perfnow", System.currentTimeMillis().toString())
        return builder.build()
    }

    // The image search fragment's Delegate role (finish: hands the result to the activity
    // component's smart camera result provider): no file hands a Location to a fragment as its
    // delegate, and that provider's accessor is in no file; cut.

    override fun getCameraBottomSpace(): Int {
        return (geoHierarchy as FragmentActivity).resources
            .getDimensionPixelSize(R.dimen.translate_camera_mode_bottom_space_in_smart_camera_screen)
    }

    /**
     * The image getters delegate to the wrapped layout, while the text resource ids are fixed.
     */
    override fun getDarkImageLayoutResId(): Int? {
        return (geoHierarchy as SetDefaultPopupLayout).getDarkImageLayoutResId()
    }

    override fun getDescriptionResId(): Int {
        return R.string.ya_default_browser_by_clipboard_popup_subtitle
    }

    override fun getImageLayoutResId(): Int? {
        return (geoHierarchy as SetDefaultPopupLayout).getImageLayoutResId()
    }

    override fun getImageResId(): Int? {
        return (geoHierarchy as SetDefaultPopupLayout).getImageResId()
    }

    override fun getPositiveTextResId(): Int {
        return R.string.ya_default_browser_by_clipboard_popup_positive_action_text
    }

    override fun getTitleResId(): Int {
        return R.string.ya_default_browser_by_clipboard_popup_title
    }

    // Variant 13 (responseStart/responseProgress/responseEnd over a MultiPurposeHolder) moved, bodies
    // unchanged, to ru.yandex.searchplugin.runtime.LibraryLoadTask$FetcherNotifier.

    // The teaser features role (serialize(SplitInstallReporter) over a TeaserFactoryImpl): no file
    // creates it or calls serialize, and SplitInstallReporter and TeaserFactoryImpl have errors of
    // their own; cut.

    // The URL loading delegate role moved, bodies unchanged: variant 6 to
    // ru.yandex.searchplugin.smartcamera.BroWebViewProvider$UrlLoadingDelegate, variant 9 to
    // ru.yandex.searchplugin.translate.TranslateViewImpl$WebClientDelegate.

    /**
     * Uses the 24-hour HH pattern, for example "14:05:09", in the formatter's default time zone.
     */
    fun timeMsFormat(timeMs: Long): String {
        return (geoHierarchy as SimpleDateFormat).format(Date(timeMs))
    }
}
