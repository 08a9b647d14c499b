package com.yandex.div.core

import android.graphics.drawable.Drawable
import android.view.View
import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivTooltip

/** Hears each state switch of a div view. */
fun interface DivStateChangeListener {
    fun onStateChanged(divView: Div2View)
}

/** Hears which elements of div views are seen, as a map from view to element. */
fun interface DivVisibilityChangeListener {
    fun onViewsVisibilityChanged(visibleViews: Map<View, com.yandex.div2.Div>)
}

/** Decides whether a tooltip of a card may show, and hears it shown and dismissed. */
interface DivTooltipRestrictor {
    fun canShowTooltip(divView: Div2View, anchor: View, divTooltip: DivTooltip, multiple: Boolean): Boolean = true

    fun onDivTooltipShown(divView: Div2View, anchor: View, divTooltip: DivTooltip) = Unit

    fun onDivTooltipDismissed(divView: Div2View, anchor: View, divTooltip: DivTooltip) = Unit

    /** The listener that hears this restrictor's tooltips shown and dismissed, if any. */
    val tooltipShownCallback: DivTooltipShownCallback?
        get() = null

    /** Hears a tooltip shown and dismissed. */
    interface DivTooltipShownCallback {
        fun onDivTooltipShown(divView: Div2View, anchor: View, divTooltip: DivTooltip)

        fun onDivTooltipDismissed(divView: Div2View, anchor: View, divTooltip: DivTooltip)
    }

    companion object {
        @JvmField
        val STUB: DivTooltipRestrictor = object : DivTooltipRestrictor {}
    }
}

/** Hears the errors met while cards are shown. */
interface DivErrorsReporter {
    fun onRuntimeError(tag: DivDataTag, e: Throwable) = Unit

    fun onWarning(tag: DivDataTag, e: Throwable) = Unit

    companion object {
        @JvmField
        val STUB: DivErrorsReporter = object : DivErrorsReporter {}
    }
}

/** The drawable an image shows until it is loaded, by its placeholder colour. */
fun interface Div2ImageStubProvider {
    fun getImageStubDrawable(color: Int): Drawable?
}
