/*
 * Extends the single-text suggest holder with a subtitle line taken from the suggest's
 * description. init must run before bindSuggest, because subtitleView is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException. The subtitle is shown only for non-blank
 * descriptions and is collapsed otherwise.
 */
package com.yandex.suggest.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

open class TextWithSubtitleViewHolder<T: FullSuggest> : SsdkViewHolderProvider.SsdkSingleTextViewHolder<T>() {

    lateinit var subtitleView: TextView

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_richview_text_with_subtitle_suggest_item
    }

    override fun init(
        inflater: LayoutInflater,
        attrHelper: SuggestsAttrsProvider,
        parent: ViewGroup,
        actionListener: SuggestViewActionListener
    ) {
        // The superclass sets up rootView, which the subtitle lookup below searches.
        super.init(inflater, attrHelper, parent, actionListener)
        subtitleView = ViewUtils.findViewById(R.id.suggest_richview_subtitle, rootView) as TextView
    }

    override fun bindSuggest(query: String?, suggest: T, position: SuggestPosition) {
        super.bindSuggest(query, suggest, position)

        val subtitle = suggest.mDescription
        // GONE rather than INVISIBLE removes the line's space, so a blank description leaves no
        // gap. Because visibility is reset on every bind, a recycled row never keeps an earlier
        // subtitle visible.
        subtitleView.visibility = if (subtitle.isNotBlank()) View.VISIBLE else View.GONE
        // The text is written only when shown. A hidden subtitle may still hold the previous
        // suggest's text, but it is not displayed.
        if (subtitle.isNotBlank()) {
           subtitleView.text = subtitle
        }
    }
}
