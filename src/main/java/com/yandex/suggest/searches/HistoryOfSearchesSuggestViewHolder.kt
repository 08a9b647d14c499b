/*
 * Renders a HistoryOfSearchesSuggest in one of three layout variants, fixed at construction.
 * provideRootLayoutId picks the layout resource: DEFAULT and FACELIFT2025 share one layout, and
 * SEARCHAPP_REDESIGN2025 uses a separate one. bindSuggest first runs the base binding. Then, for
 * FACELIFT2025 only, it swaps the icon and arrow drawables, so that variant differs from DEFAULT
 * only in those two images.
 */
package com.yandex.suggest.searches

import android.widget.ImageView

import coil.util._Collections

import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.yazeka.R

class HistoryOfSearchesSuggestViewHolder(val layout: Layout) : BaseSingleViewHolder<HistoryOfSearchesSuggest>() {
    enum class Layout {
        DEFAULT,
        FACELIFT2025,
        SEARCHAPP_REDESIGN2025
    }

    override fun provideRootLayoutId(): Int {
        return when (layout) {
            Layout.DEFAULT, Layout.FACELIFT2025 -> R.layout.suggest_history_of_searches_layout
            Layout.SEARCHAPP_REDESIGN2025 -> R.layout.suggest_history_of_searches_redesign_layout
        }
    }

    override fun bindSuggest(query: String?, suggest: HistoryOfSearchesSuggest?, position: SuggestPosition?) {
        super.bindSuggest(query, suggest as HistoryOfSearchesSuggest?, position)
        when (layout) {
            Layout.DEFAULT, Layout.SEARCHAPP_REDESIGN2025 -> {
            }
            Layout.FACELIFT2025 -> {
                // Both view ids must exist in the shared layout, since findViewById is resolved
                // against the root view that the base binding inflated.
                _Collections.setImageDrawableRes(rootView.findViewById<ImageView>(R.id.suggest_history_of_searches_icon), R.drawable.suggest_richview_ic_history_facelift_2025)
                _Collections.setImageDrawableRes(rootView.findViewById<ImageView>(R.id.suggest_history_of_searches_arrow), R.drawable.suggest_richview_ic_right_light_arrow_facelift_2025)
            }

        }
    }

}
