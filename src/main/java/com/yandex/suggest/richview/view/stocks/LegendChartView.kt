/*
 * Inflates a chart layout into this frame and exposes its chart and six axis labels, the minimum,
 * middle and maximum for x and for y, as properties that callers fill in.
 */
package com.yandex.suggest.richview.view.stocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

internal class LegendChartView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    val minXLabel: TextView
    val midXLabel: TextView
    val maxXLabel: TextView
    val minYLabel: TextView
    val midYLabel: TextView
    val maxYLabel: TextView
    val chart: ChartView

    init {
        LayoutInflater.from(context).inflate(R.layout.suggest_richview_legend_chart, this)
        // During construction the view has no parent yet, so rootView is this frame itself, which
        // now holds the inflated layout.
        minXLabel = ViewUtils.findViewById(R.id.suggest_richview_min_x, rootView)
        midXLabel = ViewUtils.findViewById(R.id.suggest_richview_mid_x, rootView)
        maxXLabel = ViewUtils.findViewById(R.id.suggest_richview_max_x, rootView)
        minYLabel = ViewUtils.findViewById(R.id.suggest_richview_min_y, rootView)
        midYLabel = ViewUtils.findViewById(R.id.suggest_richview_mid_y, rootView)
        maxYLabel = ViewUtils.findViewById(R.id.suggest_richview_max_y, rootView)
        chart = ViewUtils.findViewById(R.id.suggest_richview_chart, rootView)
    }
}
