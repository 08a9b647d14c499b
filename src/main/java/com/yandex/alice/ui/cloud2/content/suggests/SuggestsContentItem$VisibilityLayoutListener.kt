package com.yandex.alice.ui.cloud2.content.suggests

import android.view.View

/**
 * Clears the visible suggests and logs visibility again after a layout, then detaches. Moved,
 * body unchanged, out of the shared org.chromium.ui.DropdownLayoutChangeListener (id 4).
 */
class `SuggestsContentItem$VisibilityLayoutListener`(
    @JvmField val owner: SuggestsContentItem
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)

        (owner.visibilityHelper.state as LinkedHashSet<*>).clear()
        SuggestsContentItem.`_access$tryLogVisibility`(owner)
    }
}
