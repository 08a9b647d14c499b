/*
 * Turns a DivKit custom container of type "feed_promo_banner" into a FrameLayout that holds the
 * container's div children with a centered banner ad on top. createView returns only an empty
 * frame. bindView checks the custom props, rebuilds the children, adds and sizes the banner, logs
 * a tracking event, starts the load and queues the banner's destroy. release runs and clears that
 * queue, then empties the frame. A failed check reports an error and returns before the view is
 * changed.
 */
package com.yandex.browser.lib.morda.feed.ads

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.mapOfNotNullValues
import androidx.room.util.DBUtilApp
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.report.ReportManager
import yads.vc0

internal class DivMordaFeedAdBannerViewAdapter(
    private val mordaFeedAdsErrorReporter: Storage,
    mordaFeedAdsLogger: MergedHelpers,
    private val histogramReporter: vc0
) : DivCustomContainerViewAdapter {
    /**
     * Cleanup actions shared by every view this adapter binds. Each bindView appends one banner
     * destroy. release runs all of them and then clears the list, so releasing any one view
     * destroys every banner queued so far.
     */
    private val invokeOnReleaseView = mutableListOf<() -> Unit>()

    override fun bindView(
        view: View,
        divCustom: DivCustom,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        path: DivStatePath
    ) {
        // The type is checked before any props are read, so a container meant for another adapter
        // is reported and left untouched.
        if (divCustom.customType != ALLOWED_TYPE) {
            mordaFeedAdsErrorReporter.reportUnexpectedCustomTypeError()
            DBUtilApp.assertsAreIgnored()
            return
        }
        val props = divCustom.customProps
        if (props == null) {
            RedirLogReporter.logServiceError(
                "morda_feed_ads",
                "morda_feed_ads_error",
                "morda_feed_ads: custom properties not set"
            )
            DBUtilApp.assertsAreIgnored()
            return
        }
        // optString gives an empty string for a missing key, so takeIf turns both a missing and an
        // empty id into null.
        val promoPageId = props.optString("promo_page_id").takeIf { it.isNotEmpty() }
        if (promoPageId == null) {
            RedirLogReporter.logServiceError(
                "morda_feed_ads",
                "morda_feed_ads_error",
                "morda_feed_ads: promo page id is missing"
            )
            DBUtilApp.assertsAreIgnored()
            return
        }
        // optInt gives 0 for an absent or non-numeric key, so only positive sizes pass; for
        // example 320 passes, while 0 or -1 logs an error and stops the bind.
        val bannerWidthDp = props.optInt("banner_width").takeIf { it > 0 }
        if (bannerWidthDp == null) {
            RedirLogReporter.logServiceError(
                "morda_feed_ads",
                "morda_feed_ads_error",
                "morda_feed_ads: banner width is incorrect"
            )
            DBUtilApp.assertsAreIgnored()
            return
        }
        val bannerHeightDp = props.optInt("banner_height").takeIf { it > 0 }
        if (bannerHeightDp == null) {
            RedirLogReporter.logServiceError(
                "morda_feed_ads",
                "morda_feed_ads_error",
                "morda_feed_ads: banner height is incorrect"
            )
            DBUtilApp.assertsAreIgnored()
            return
        }
        // Position is optional. An absent key yields 0 and is kept, while a negative value becomes
        // null and is later left out of the tracking params.
        val bannerPosition = props.optInt("banner_position").takeIf { it >= 0 }

        if (view is FrameLayout) {
            // Clears views from any earlier bind so that rebinding the same frame does not stack
            // duplicate children or banners.
            view.removeAllViews()

            // Each item is built with a fresh empty path at the current state id instead of the
            // passed path, and gets a generated id before it is added with its own layout params.
            divCustom.items?.forEach { child ->
                val childView = divView.customContainerChildFactory.createChildView(
                    child,
                    DivStatePath(divView.currentStateId, mutableListOf()),
                    divView
                )
                childView.id = View.generateViewId()
                view.addView(childView, childView.layoutParams)
            }

            // The banner is added after the children, so it sits above them. The frame size uses
            // px from dpToPx, while inlineSize receives the raw dp values; for example 320x50 dp
            // goes to both.
            val adView = BannerAdView(view.context)
            val adViewParams = FrameLayout.LayoutParams(
                bannerWidthDp.dpToPx(),
                bannerHeightDp.dpToPx(),
                Gravity.CENTER
            )
            adView.layoutParams = adViewParams
            view.addView(adView)

            val adSize = BannerAdSize.inlineSize(
                view.context,
                bannerWidthDp, bannerHeightDp,
            )

            adView.setAdSize(adSize)
            adView.setAdUnitId(promoPageId)
            adView.setBannerAdEventListener(
                MapiClientImpl(adView, this, promoPageId, bannerPosition, 16)
            )
            // The tracking event is logged and the uptime is stored into histogramReporter.d
            // before loadAd, so both are recorded before the load starts.
            trackFeedAdsLoadingStarted(promoPageId, bannerPosition)
            histogramReporter.d = SystemClock.uptimeMillis()
            adView.loadAd(AdRequest.Builder().build())
            invokeOnReleaseView.add(adView::destroy)
        } else {
            // A non-FrameLayout view gets no children and no banner, and nothing is queued for
            // release.
            mordaFeedAdsErrorReporter.reportUnexpectedViewTypeError()
            DBUtilApp.assertsAreIgnored()
        }
    }

    override fun createView(
        divCustom: DivCustom,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        path: DivStatePath
    ): View {
        // A mismatched type is only reported here. A frame is still returned, and bindView later
        // rejects the same container.
        if (divCustom.customType != ALLOWED_TYPE) {
            mordaFeedAdsErrorReporter.reportUnexpectedCustomTypeError()
            DBUtilApp.assertsAreIgnored()
        }
        return FrameLayout(divView.context)
    }

    override fun isCustomTypeSupported(customType: String): Boolean = customType == ALLOWED_TYPE

    /**
     * Runs the same type and view checks as bindView, so on a mismatch nothing queued is run or
     * cleared.
     */
    override fun release(view: View, divCustom: DivCustom) {
        if (divCustom.customType != ALLOWED_TYPE) {
            mordaFeedAdsErrorReporter.reportUnexpectedCustomTypeError()
            DBUtilApp.assertsAreIgnored()
            return
        }
        if (view !is FrameLayout) {
            mordaFeedAdsErrorReporter.reportUnexpectedViewTypeError()
            DBUtilApp.assertsAreIgnored()
            return
        }
        invokeOnReleaseView.forEach { it.invoke() }
        invokeOnReleaseView.clear()
        view.removeAllViews()
    }

    /**
     * mapOfNotNullValues drops pairs whose value is null, so a null position sends only
     * ad_unit_id.
     */
    private fun trackFeedAdsLoadingStarted(promoPageId: String, bannerPosition: Int?) {
        val params = mapOfNotNullValues(
            "ad_unit_id" to promoPageId,
            "ad_position" to bannerPosition
        )
        ReportManager.getReporter("main").logEvent("morda feed ads loading started", params)
    }

    companion object {
        private const val ALLOWED_TYPE = "feed_promo_banner"
    }
}
