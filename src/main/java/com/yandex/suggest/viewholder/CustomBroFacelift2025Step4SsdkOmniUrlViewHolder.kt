/*
 * Variant of the facelift omni URL row with the step-4 layout. It keeps the final binding of its
 * parent and changes only how the icon is sized while an image loads.
 */
package com.yandex.suggest.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.yazeka.R

class CustomBroFacelift2025Step4SsdkOmniUrlViewHolder(
    val imageForcedSizePx: Int
) : CustomBroFacelift2025SsdkOmniUrlViewHolder() {
    /**
     * Cached in init after the parent inflates the root, and null before that.
     */
    var networkImageView: View? = null

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_richview_omniurl_item_facelift2025_step4
    }

    override fun init(
        inflater: LayoutInflater,
        provider: SuggestsAttrsProvider,
        parent: ViewGroup,
        listener: SuggestViewActionListener
    ) {
        super.init(inflater, provider, parent, listener)
        networkImageView = rootView.findViewById<View>(R.id.suggest_richview_icon)
    }

    /**
     * A positive forced size, for example 40, clears the background and fixes the icon at 40 by
     * 40; zero or a negative value returns without doing anything.
     */
    override fun onSuggestImageLoadStart() {
        val size = imageForcedSizePx
        if (size <= 0) return

        networkImageView?.setBackgroundColor(Color.TRANSPARENT)

        networkImageView?.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = size
            params.height = size
            layoutParams = params
        }
    }
}
