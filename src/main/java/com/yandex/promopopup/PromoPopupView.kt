package com.yandex.promopopup

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The promo popup's pages, side by side in one scrolling row. */
class PromoPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs), PromoPopupViewController {

    /** Hears that the user went through the promo, or left it. */
    fun interface OnPromoFinishedListener {
        fun onPromoFinished()
    }

    private val pagesLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = pagesLayoutManager
    }

    override fun getFirstCompletelyVisiblePosition(): Int = pagesLayoutManager.findFirstCompletelyVisibleItemPosition()
}
