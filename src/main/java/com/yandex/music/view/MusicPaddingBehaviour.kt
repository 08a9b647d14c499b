/*
 * CoordinatorLayout behaviour that reserves bottom padding in a ViewGroup child for a
 * SmallMusicView sibling. CoordinatorLayout asks layoutDependsOn about each sibling and then calls
 * the change and removal callbacks, which forward to the public overloads. Padding follows the
 * mini player's height, margin and slide offset, and drops to zero once no SmallMusicView remains.
 */
package com.yandex.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import kotlin.math.roundToInt

class MusicPaddingBehaviour : CoordinatorLayout.Behavior<View> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor() : super()

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        child as ViewGroup
        return dependency is SmallMusicView
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return onDependentViewChanged(dependency, child as ViewGroup)
    }

    fun onDependentViewChanged(
        dependency: View,
        child: ViewGroup
    ): Boolean {
        if (dependency is SmallMusicView) {
            val oldPaddingBottom = child.paddingBottom
            // Example: height 100, marginVertical 8, translationY 20.4 (rounds to 20) gives 100 +
            // 16 - 20 = 96, so sliding the player down shrinks the padding.
            val newPaddingBottom = dependency.height +
                    dependency.marginVertical * 2 -
                    dependency.translationY.roundToInt()
            child.setPadding(
                child.paddingLeft,
                child.paddingTop,
                child.paddingRight,
                newPaddingBottom
            )
            // Reports a change to CoordinatorLayout only when the padding really moved.
            if (oldPaddingBottom != newPaddingBottom) {
                return true
            }
        }
        return false
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ) {
        onDependentViewRemoved(parent, child as ViewGroup)
    }

    fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: ViewGroup
    ) {
        // If another SmallMusicView is still among the parent's children, the padding is left as
        // it is.
        if (parent.children.find { it is SmallMusicView } != null) {
            return
        }
        child.setPadding(
            child.paddingLeft,
            child.paddingTop,
            child.paddingRight,
            0
        )
    }
}
