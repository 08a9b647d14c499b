/*
 * Binds a stock quote suggest into a row: init finds the title, subtitle, price, diff and chart
 * views, and bindSuggest fills them from the suggest and its meta. The diff badge takes its
 * background from the diff state. Its text joins the absolute and percent values with a
 * fixed-width gap. The legend chart is filled and shown only when chart data exists, and init must
 * run first because every view field is lateinit.
 */
package com.yandex.suggest.richview.adapters.holders

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.StocksSuggest
import com.yandex.suggest.model.fact.ChartData
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.view.stocks.LegendChartView
import com.yandex.suggest.richview.view.stocks.SpaceSpan
import com.yandex.suggest.richview.view.stocks.StocksDiffView
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

class SsdkStocksViewHolder : BaseSingleViewHolderWithNetworkIcon<StocksSuggest>() {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var priceView: TextView
    internal lateinit var diffView: StocksDiffView
    internal lateinit var legendChartView: LegendChartView

    override fun bindSuggest(query: String, suggest: StocksSuggest, position: SuggestPosition) {
        // Meta is dereferenced before super.bindSuggest, so a suggest without meta throws a
        // NullPointerException before any view is touched.
        val meta = suggest.meta!!

        super.bindSuggest(query, suggest, position)

        titleView.text = suggest.mDescription
        subtitleView.text = suggest.mText
        priceView.text = meta.price
        val diff = meta.diff
        val diffState = diff.state

        // State 0 means the price fell, 1 means it grew
        val diffBackgroundResourceId: Int = when (diffState) {
            // Any other state throws NoWhenBranchMatchedException, so binding stops before the
            // diff text and chart are set.
            0 -> R.drawable.suggest_richview_stocks_diff_fall_background
            1 -> R.drawable.suggest_richview_stocks_diff_growth_background
            else -> throw NoWhenBranchMatchedException()
        }

        diffView.setBackgroundResource(diffBackgroundResourceId)
        val absolute = diff.absolute
        val diffText = absolute + " " + diff.percent
        // For absolute "+1.25" and percent "0.8%", diffText is "+1.25 0.8%" and boldEndIndex is 5,
        // so the span over 5..6 covers only the single space.
        val boldEndIndex = absolute.length
        // The separator between the absolute and percent values gets a fixed width
        val spannableString = SpannableString(diffText).apply {
            setSpan(SpaceSpan(diffView.spaceWidth), boldEndIndex, boldEndIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        diffView.textView.text = spannableString

        val chartData: ChartData? = meta.chartData

        // Without chart data the chart block is set to GONE, so it takes no space in the row.
        if (chartData != null) {
            val priceLegend: List<String>? = chartData.priceLegend
            legendChartView.chart.run {
                this.data = chartData
                updateChart(chartData)
            }
            // Indexes 0, 1 and 2 of each legend go to the min, mid and max labels of that axis; a
            // null legend leaves all three labels empty.
            legendChartView.minXLabel.text = chartData.dateLegend?.get(0) ?: ""
            legendChartView.midXLabel.text = chartData.dateLegend?.get(1) ?: ""
            legendChartView.maxXLabel.text = chartData.dateLegend?.get(2) ?: ""
            legendChartView.minYLabel.text = priceLegend?.get(0) ?: ""
            legendChartView.midYLabel.text = priceLegend?.get(1) ?: ""
            legendChartView.maxYLabel.text = priceLegend?.get(2) ?: ""
            legendChartView.visibility = View.VISIBLE
        } else {
            legendChartView.visibility = View.GONE
        }
    }

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_richview_stocks_suggest_item
    }

    override fun init(inflater: LayoutInflater,
                      suggestsAttrsProvider: SuggestsAttrsProvider,
                      container: ViewGroup,
                      actionListener: SuggestViewActionListener) {
        super.init(inflater, suggestsAttrsProvider, container, actionListener)
        
        // The lookups search rootView after super.init has run, and the lateinit fields they fill
        // are what later bindSuggest calls write to.
        titleView = ViewUtils.findViewById(R.id.suggest_richview_title, rootView)
        subtitleView = ViewUtils.findViewById(R.id.suggest_richview_subtitle, rootView)
        priceView = ViewUtils.findViewById(R.id.suggest_richview_price, rootView)
        diffView = ViewUtils.findViewById(R.id.suggest_richview_diff, rootView)
        legendChartView = ViewUtils.findViewById(R.id.suggest_richview_legended_chart, rootView)
    }
}
