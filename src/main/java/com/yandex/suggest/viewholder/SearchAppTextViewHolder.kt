/*
 * Binds a text suggest into the full-text row layout and installs a click handler. The handler
 * reports action 4 for insertable-text sources and 3 for all others, passing the position wrapped
 * with the clicked view's coordinates.
 */
package com.yandex.suggest.viewholder

import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.model.TextSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.yazeka.R

class SearchAppTextViewHolder : SsdkViewHolderProvider.SsdkSingleTextViewHolder<TextSuggest>() {

    override fun provideRootLayoutId() = R.layout.suggest_richview_fulltext_suggest_item

    override fun bindSuggest(
        query: String?,
        suggest: TextSuggest,
        position: SuggestPosition
    ) {
        super.bindSuggest(query, suggest, position)

        // The action is decided once per bind from the server source, and the listener below
        // captures it.
        val action = when {
            SuggestSdkHelper.isInsertableTextSuggest(suggest.mServerSrc) ->
                4

            else ->
                3
        }

        // Setting the listener on every bind replaces the previous one, so a recycled row reports
        // its current suggest and action rather than a stale one.
        rootView.setOnClickListener {
            val wrappedPosition = BaseSingleViewHolder.wrapWithCoordinates(mPosition, it)
            mActionListener.onSuggestAction(action, suggest, wrappedPosition, null)
        }
    }
}
