/*
 * Lays inflection cards out in a horizontal row and lays out extra off-screen space on each side
 * equal to twice the parent's measured height. For example, a 300 px tall parent gives 600 px at
 * the start and at the end. The RecyclerView's parent must be a View.
 */
package ru.yandex.mt.ui.dict.wordinflection

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WordInflectionLayoutManager(
    private val holder: WordInflectionMultiItemViewHolder,
) : LinearLayoutManager(holder.rv.context, HORIZONTAL, false) {
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        (holder.rv.parent as View).measuredHeight.let {
            extraLayoutSpace[0] = it * 2
            extraLayoutSpace[1] = it * 2
        }
    }

}
