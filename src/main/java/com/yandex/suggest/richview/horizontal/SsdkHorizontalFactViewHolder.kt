/*
 * Binds a fact suggestion into a horizontal list cell: the title, the description as subtitle, an
 * icon loaded asynchronously, and a click handler. The only state shared between calls is
 * lastIconLoadingRequest. Each bind cancels that handle and clears the icon before starting a new
 * load, so a reused cell does not keep the previous suggestion's picture. onViewRecycled cancels
 * the same handle.
 */
package com.yandex.suggest.richview.horizontal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.image.Cancellable
import com.yandex.suggest.image.SuggestImage
import com.yandex.suggest.image.SuggestImageLoader
import com.yandex.suggest.image.SuggestImageLoaderRequest
import com.yandex.suggest.model.FactSuggest
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.yazeka.R

class SsdkHorizontalFactViewHolder(
    view: View,
    val imageLoader: SuggestImageLoader,
    val actionListener: SuggestViewActionListener?
) : HorizontalItemViewHolder<FactSuggest>(view) {

    val title: TextView = view.findViewById(R.id.suggest_richview_horizontal_fact_item_title)
    val subtitle: TextView = view.findViewById(R.id.suggest_richview_horizontal_fact_item_subtitle)
    val icon: ImageView = view.findViewById(R.id.suggest_richview_horizontal_fact_item_icon)

    var lastIconLoadingRequest: Cancellable? = null

    override fun bind(suggest: IntentSuggest, position: SuggestPosition) {
        // The cast throws ClassCastException for any other IntentSuggest type, so callers must
        // route only fact suggestions here.
        val factSuggest: FactSuggest = suggest as FactSuggest

        if (lastIconLoadingRequest != null) {
            lastIconLoadingRequest!!.cancel()
        }
        icon.setImageDrawable(null)

        // When the loader refuses, the field keeps the old, already cancelled handle and the icon
        // stays empty.
        if (imageLoader.canLoad(factSuggest)) {
            lastIconLoadingRequest = imageLoader.with(factSuggest)
                .loadAsync(object : SuggestImageLoaderRequest.Listener {
                    override fun onError() {
                        // ignored
                    }

                    override fun onSuccess(image: SuggestImage) {
                        icon.setImageDrawable(image.mDrawable)
                    }
                })
        }

        bindText(factSuggest.mText)
        subtitle.text = factSuggest.mDescription

        // With no actionListener this passes null, which drops the listener left over from an
        // earlier bind.
        itemView.setOnClickListener(
            actionListener?.let {
                HorizontalActionListenerAdapter(factSuggest, position, it)
            }
        )
    }

    override fun bindText(text: String) {
        title.text = text
    }

    /**
     * The field is not cleared, so the next bind cancels the same handle again.
     */
    override fun onViewRecycled() {
        if (lastIconLoadingRequest != null) {
            lastIconLoadingRequest!!.cancel()
        }
    }

}
