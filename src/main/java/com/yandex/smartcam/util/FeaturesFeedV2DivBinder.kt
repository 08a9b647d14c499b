package com.yandex.smartcam.util

import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Widget

/**
 * Binds a features feed v2 widget's div data into its view (moved, body unchanged, from the merged
 * QuarkImplLambda1 kind 17).
 */
class FeaturesFeedV2DivBinder(val first: Any?, val second: Any?) : (Any?) -> Any? {

  override fun invoke(argument: Any?): Any? {
    val divView: Div2View = first as Div2View
    val holder: AdapterDelegateViewHolder = second as AdapterDelegateViewHolder
    val payloads: List<Any?> = argument as List<Any?>
    val item: FeaturesFeedV2Widget = holder.mItem as FeaturesFeedV2Widget
    // The data tag is built from the widget id. For example, id "42" gives
    // "smartcamera_features_feed_v2_42", so each widget gets its own tag.
    divView.setData(DivDataTag("smartcamera_features_feed_v2_${item.id}"), item.data)
    return Unit
  }
}
