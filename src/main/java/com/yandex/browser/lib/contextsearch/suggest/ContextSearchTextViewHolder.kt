/*
 * Builds the single-line text suggest row for context search from the suggest SDK's text holder.
 * Highlighted text is flattened to one plain line, and the text view is set to wrap its content,
 * with a width cap in landscape.
 */
package com.yandex.browser.lib.contextsearch.suggest

import android.view.LayoutInflater
import android.view.ViewGroup

import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.ui.OrientationController
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.yazeka.R

internal class ContextSearchTextViewHolder(
    private val contextProvider: ActualContextProvider,
    private val orientationController: OrientationController
) : SsdkViewHolderProvider.SsdkSingleTextViewHolder<BaseSuggest>() {

    override fun getHighlightedText(text: String?, suggest: BaseSuggest?): CharSequence {
        val highlightedText = super.getHighlightedText(text, suggest)
        val correctedText = highlightedText
            .toString()
            .replace('\n', ' ')
            .replace('\ufffc', ' ')
            .trim()
            .toString()

        // If cleanup leaves nothing, as for text made only of newlines or spaces, the original
        // spanned text is kept instead.
        return if(correctedText.isEmpty()) {
            highlightedText
        } else {
            correctedText
        }
    }

    override fun init(inflater: LayoutInflater?, provider: SuggestsAttrsProvider?, viewGroup: ViewGroup?, listener: SuggestViewActionListener?) {
        super.init(inflater, provider, viewGroup, listener)
        mTextView.setAccessibilityDelegateButtonClassName(false)

        val actualContext = contextProvider.provideActualContext()
        with(mTextView) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The width cap comes from resources of the provided context and applies only in
            // landscape.
            if(orientationController.isLandscape()) {
                maxWidth =  actualContext.resources.getDimensionPixelSize(R.dimen.context_search_suggest_text_suggest_text_max_width)
            }
        }
    }

    override fun provideRootLayoutId() = R.layout.context_search_alice_text_holder

    override fun isIconBoundByHolder() = true
}
