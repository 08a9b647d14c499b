/*
 * An AppBarLayout behavior that keeps the standard scrolling but refuses to let the user drag the
 * bar directly.
 */
package com.yandex.browser.view.appbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class FixedAppBarLayoutBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {

    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                // Returning false blocks every drag gesture that starts on the bar.
                return false
            }
        })
    }
}
