/*
 * Coordinator behavior that pushes a footer down as the bottom sheet it depends on lowers,
 * recomputed on every sheet change.
 */
package com.yandex.browser.tablist.view.grid.folder

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.yandex.yazeka.R

class TabFolderBottomSheetFooterBehavior(val bottomSheet: FrameLayout) : CoordinatorLayout.Behavior<View>() {

    val list = bottomSheet.findViewById<View>(R.id.tablist_recycler)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency == bottomSheet
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val dist = parent.height - dependency.top
        // A zero-height footer would divide by zero below, so nothing moves.
        return if (child.height == 0) {
            false
        } else {

            val listTopWithFooter = list.top + child.height
            // E.g. list top 100, footer 50, dist 120: t = 0.6, so the footer shifts down 30 px; t
            // at or below 0 shows it fully.
            val t = (listTopWithFooter.toFloat() - dist) / child.height

            val value = t.coerceIn(0f, 1f)
            child.translationY = child.height * value
            true
        }
    }
}
