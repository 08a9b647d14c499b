/*
 * Clipboard text row that keeps the parent binding, then gives the subtitle the facelift text
 * size.
 */
package com.yandex.suggest.viewholder

import android.widget.TextView
import com.yandex.suggest.model.TextSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.yazeka.R

class CustomBroFacelift2025SsdkCipboardTextViewHolder :
    SsdkViewHolderProvider.SsdkSingleClipboardTextViewHolder() {

    override fun bindSuggest(query: String?, suggest: TextSuggest, position: SuggestPosition) {
        super.bindSuggest(query, suggest, position)

        val subtitleTextSize = rootView.resources.getDimension(
            R.dimen.suggest_richview_subtitle_text_size_facelift_2025
        )
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension already returns pixels, so the
        // size is not scaled a second time; the !! throws if the layout has no subtitle view.
        rootView.findViewById<TextView>(R.id.suggest_richview_subtitle)!!
            .setTextSize(0, subtitleTextSize)
    }
}
