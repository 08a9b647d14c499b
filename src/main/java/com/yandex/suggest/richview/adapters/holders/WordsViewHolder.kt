/*
 * Shows a group of word suggests in one view: init inflates a WordSuggestsView, applies the attrs
 * and makes it the root. When the view reports it is scrollable, init wraps it in a
 * HorizontalScrollView with no scroll bar. bindSuggests then passes the whole list, the position
 * and the action listener to that view.
 */
package com.yandex.suggest.richview.adapters.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import com.yandex.suggest.adapter.BaseHorizontalViewHolder
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.view.WordSuggestsView
import com.yandex.yazeka.R

class WordsViewHolder : BaseHorizontalViewHolder<BaseSuggest>() {

    lateinit var wordSuggestsView: WordSuggestsView

    override fun bindSuggests(query: String, suggests: List<BaseSuggest>, position: SuggestPosition) {
        // mRootView is set by init, so a bind before init throws IllegalStateException instead of
        // reaching the lateinit view.
        if (mRootView != null) {
            this.mPosition = position
            wordSuggestsView.setSuggests(suggests, position, mActionListener)
        } else {
            throw IllegalStateException("Not initialized yet!")
        }
    }

    override fun init(inflater: LayoutInflater, suggestsAttrsProvider: SuggestsAttrsProvider, container: ViewGroup, actionListener: SuggestViewActionListener) {
        super.init(inflater, suggestsAttrsProvider, container, actionListener)

        wordSuggestsView = inflater.inflate(R.layout.suggest_richview_word_suggests_item, container, false) as WordSuggestsView
        wordSuggestsView.updateAttrs(suggestsAttrsProvider)
        mRootView = if (wordSuggestsView.isScrollable) {
            HorizontalScrollView(wordSuggestsView.context).apply {
                addView(wordSuggestsView)
                isHorizontalScrollBarEnabled = false
            }
        } else {
            wordSuggestsView
        }
    }

}
