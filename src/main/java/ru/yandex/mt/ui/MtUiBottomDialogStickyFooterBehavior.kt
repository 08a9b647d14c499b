/*
 * Pushes the child down by however far the dependency's top sits below the parent's bottom edge,
 * and never moves it up.
 */
package ru.yandex.mt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.max

class MtUiBottomDialogStickyFooterBehavior
    : CoordinatorLayout.Behavior<View> {

    constructor(
        context: Context,
        attr: AttributeSet
    ) : super()

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val dependentHeight = 0.coerceIn(0, dependency.height)
        val shift = dependentHeight - (parent.height - dependency.top)

        // Example: parent height 1000 and dependency top 1200 give a shift of 200, while a top of
        // 600 gives -400, which is clamped to 0.
        child.translationY = max(shift, 0).toFloat()
        return true
    }
}
