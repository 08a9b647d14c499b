/*
 * Acts as one function object whose behavior depends on classId. Most variants write a view name
 * and a count into a params builder. One tops up unused feed ads, and one sets an accessibility
 * description. Every variant returns Unit.
 */
package com.yandex.smartcam.analytics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.pdf.view.`FormWidgetInteractionHandler$applyEditRecord$1`

import com.yandex.browser.lib.morda.feed.ads.LoadMordaFeedAdsActionClientLambda0
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// classId selects which of the merged lambdas this instance runs
class CountViewLambda(private val view: String?, private val count: Int, private val classId: Int) : (Any?) -> Any? {
    /**
     * Holds the same fields but takes count first, so callers can pass the arguments in the other
     * order.
     */
    constructor(count: Int, view: String?, classId: Int) : this(view, count, classId)

    override fun invoke(arg: Any?): Any? {
        when (this.classId) {
            0 -> {
                val builder = arg as ParamsBuilder
                builder.param(this.count, "count")
                builder.param(this.view, "view")
            }
            1 -> {
                val client = (arg as LoadMordaFeedAdsActionClientLambda0).client
                // Counts the unused native ads whose value equals view. If consuming count of them
                // would leave fewer than the threshold, the launch below requests the shortfall on
                // the main dispatcher. For example, 5 unused, count 3 and threshold 4 leaves 2, so
                // 3 + 4 - 5 = 2 more are requested.
                val unusedAdsSize = client.mordaFeedAdsViewModel.unusedNativeAds.values.count { it == this.view }
                if (unusedAdsSize - this.count < client.unusedAdsMinThreshold) {
                    client.mordaFeedAdsViewModel.flexNtpCoroutineScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT, `FormWidgetInteractionHandler$applyEditRecord$1`(client.mordaFeedAdsViewModel, this.view, this.count + client.unusedAdsMinThreshold - unusedAdsSize, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            // Produces text such as "ads 3"; a null view appears as "null".
            2 -> { (arg as SemanticsPropertyReceiver).contentDescription = "${this.view} ${this.count}" }
            3 -> {
                val builder = arg as ParamsBuilder
                builder.param(this.count, "count")
                builder.param(this.view, "view")
            }
            4 -> {
                val builder = arg as ParamsBuilder
                builder.param(this.view, "error")
                builder.param(this.count, "statusCode")
            }
            else -> {
                val builder = arg as ParamsBuilder
                builder.param(this.count, "count")
                builder.param(this.view, "view")
            }
        }
        return Unit
    }
}
