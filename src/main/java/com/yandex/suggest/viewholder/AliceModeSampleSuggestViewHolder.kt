package com.yandex.suggest.viewholder

import android.view.View
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider

class AliceModeSampleSuggestViewHolder(val actionType: Int) :
    SsdkViewHolderProvider.SsdkSingleTextViewHolder<Any>() {

    /**
     * Every click reports the fixed actionType, with the suggest and position of the current bind.
     */
    override fun setRootClickListener(rootView: View) {
        rootView.setOnClickListener {
            mActionListener.onSuggestAction(mSuggest, mPosition, actionType)
        }
    }
}
