/*
 * Inflates the stocks diff layout into this frame and keeps its text view for callers to fill in.
 */
package com.yandex.suggest.richview.view.stocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

internal class StocksDiffView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    val textView: TextView
    /**
     * Read once at construction and rounded to whole pixels by getDimensionPixelSize.
     */
    val spaceWidth = resources.getDimensionPixelSize(R.dimen.suggest_richview_stocks_diff_space)

    init {
        LayoutInflater.from(context).inflate(R.layout.suggest_richview_stocks_diff, this)
        // Passes this frame, which holds the layout inflated just above.
        textView = ViewUtils.findViewById(R.id.suggest_richview_diff_text, this)
    }
}
