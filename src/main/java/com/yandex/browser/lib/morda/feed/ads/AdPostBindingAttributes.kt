/*
 * Groups the values for one ad post: the Div2View and NativeAdView, the post id, an optional ad
 * unit id, a string state variable, the template div and view, and an optional ready response.
 */
package com.yandex.browser.lib.morda.feed.ads

import android.view.View
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div2.Div
import com.yandex.mobile.ads.nativeads.NativeAdView

data class AdPostBindingAttributes(
    val divView: Div2View,
    val nativeAdView: NativeAdView,
    val adPostId: String,
    val adUnitId: String?,
    val adPostStateVariable: Variable.StringVariable,
    val adPostTemplateDiv: Div,
    val adPostTemplateView: View,
    val adReadyResponse: String?
)
