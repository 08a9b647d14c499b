package com.yandex.div.internal.widget.tabs

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** A scrolling row of tabs, one per page of a pager; a tap on a tab shows its page. */
open class BaseIndicatorTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context).also { addView(it) }
    private val observer = object : DataSetObserver() {
        override fun onChanged() = populateFromPagerAdapter()
        override fun onInvalidated() = populateFromPagerAdapter()
    }
    private var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null

    /** Shows the pages of [pager] as tabs, and follows its adapter's changes. */
    fun setupWithViewPager(pager: ViewPager?) {
        pagerAdapter?.unregisterDataSetObserver(observer)
        viewPager = pager
        pagerAdapter = pager?.adapter
        pagerAdapter?.registerDataSetObserver(observer)
        populateFromPagerAdapter()
    }

    /** Builds one tab for each page title of the adapter. */
    fun populateFromPagerAdapter() {
        strip.removeAllViews()
        val adapter = pagerAdapter ?: return
        for (index in 0 until adapter.count) {
            strip.addView(TextView(context).apply {
                text = adapter.getPageTitle(index)
                maxWidth = maxTabWidth(this@BaseIndicatorTabLayout).takeIf { it > 0 } ?: Int.MAX_VALUE
                setOnClickListener { viewPager?.currentItem = index }
            })
        }
    }

    companion object {
        /** The widest a tab may be: the layout's width inside its padding. */
        @JvmStatic
        fun maxTabWidth(layout: BaseIndicatorTabLayout): Int = layout.width - layout.paddingLeft - layout.paddingRight
    }
}
