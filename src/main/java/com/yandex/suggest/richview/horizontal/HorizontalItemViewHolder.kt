package com.yandex.suggest.richview.horizontal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.mvp.SuggestPosition

/**
 * An item of a horizontal suggest row, holding suggests of type [T].
 */
abstract class HorizontalItemViewHolder<T : IntentSuggest>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(suggest: IntentSuggest, position: SuggestPosition)

    abstract fun bindText(text: String)

    open fun onViewRecycled() {
    }
}
