package com.yandex.pay.feature.splitview.anim

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import com.yandex.pay.core.widgets.layouts.coroutunes.CoroutinesConstraintLayout

/**
 * Item view driven by AnimatedItemState: subclasses draw a state instantly, or return an
 * AnimatorSet that animates the change.
 */
internal abstract class AnimatedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoroutinesConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Immediately re-draw the views according to the given state
     */
    abstract fun render(state: AnimatedItemState)

    /**
     * Animate the transition to [state]
     */
    abstract fun renderAnimated(state: AnimatedItemState, type: UpdateType): AnimatorSet

    /** How an item changed in the list: the kinds renderAnimated animates. */
    enum class UpdateType { Removed, Normal, Added }
}
