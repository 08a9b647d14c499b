package com.yandex.div.core.view2.divs.tabs

import android.view.View

/** The pager adapter of a div tabs view: the binding of each tab page it has made. */
class DivTabsAdapter {
    /** True while new tab data is being set; no page is bound meanwhile. */
    @JvmField
    var mInSetData: Boolean = false

    /** The binding of each page view, by that view. */
    @JvmField
    val mBindings: MutableMap<View, Binding> = HashMap()

    /** Binds one tab's content into its page view. */
    fun interface Binding {
        fun bind()
    }
}
