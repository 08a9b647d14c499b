/*
 * A horizontal list view that reads three padding dimensions from its style attributes, with
 * Alice_SuggestsView as the default style, and turns them into an item decoration that spaces its
 * items.
 */
package com.yandex.alice.ui.suggest

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alicekit.core.views.PaddingItemDecoration
import com.yandex.yazeka.R as YazekaR

open class AliceSuggestsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, YazekaR.styleable.AliceSuggestsView, 0, YazekaR.style.Alice_SuggestsView)
        var suggestsLeftPadding = 0
        var suggestsTopPadding = 0
        var suggestsRightPadding = 0
        try {
            suggestsLeftPadding = typedArray.getDimensionPixelSize(YazekaR.styleable.AliceSuggestsView_suggestsLeftPadding, 0)
            suggestsTopPadding = typedArray.getDimensionPixelSize(YazekaR.styleable.AliceSuggestsView_suggestsTopPadding, 0)
            suggestsRightPadding =
                typedArray.getDimensionPixelSize(YazekaR.styleable.AliceSuggestsView_suggestsRightPadding, 0)
        } finally {
            // Recycling in finally returns the typed array even when a read throws.
            typedArray.recycle()
        }

        // Left padding goes in the first slot, right in the third and top in the fourth; the
        // second and fifth are 0 and the orientation is horizontal.
        addItemDecoration(
            PaddingItemDecoration(
                suggestsLeftPadding, 0, suggestsRightPadding, suggestsTopPadding, 0,
                RecyclerView.HORIZONTAL, Int.MIN_VALUE, Int.MIN_VALUE
            )
        )
    }
}
