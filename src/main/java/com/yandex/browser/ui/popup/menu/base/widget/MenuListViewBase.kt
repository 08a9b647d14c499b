/*
 * Declares the ListView base for popup menu lists, whose subclasses must accept a maximum height
 * through setMaxHeight.
 */
package com.yandex.browser.ui.popup.menu.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

abstract class MenuListViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ListView(context, attrs, defStyleAttr, defStyleRes) {

    abstract fun setMaxHeight(maxHeight: Int)
}
