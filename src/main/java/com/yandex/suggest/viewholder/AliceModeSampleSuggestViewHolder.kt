/*
 * Single-text suggest row that reports the action type given at construction when the row is
 * clicked, together with the bound suggest and position.
 */
package com.yandex.suggest.viewholder

import android.view.View
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider

class AliceModeSampleSuggestViewHolder(val actionType: Int) :
    SsdkViewHolderProvider.SsdkSingleTextViewHolder<BaseSuggest>() {

    override fun setRootClickListener(rootView: View) {
        // Replaces the row's click handling, so every click goes through the action listener with
        // this fixed action type.
        rootView.setOnClickListener {
            mActionListener.onSuggestAction(actionType, mSuggest, mPosition, uiName)
        }
    }
}
