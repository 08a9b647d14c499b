/*
 * Declares callbacks for clicks, shows, tab, popup, swipe, scroll and patch events on div views,
 * each with an empty body. STUB overrides nothing and so drops every event. DivConfiguration falls
 * back to it when no logger is given.
 */
package com.yandex.div.core

import android.view.View
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivVisibilityAction

/** Hears what users do with div cards; each event is ignored unless overridden. */
interface Div2Logger {
    fun logClick(view: Div2View, resolver: ExpressionResolver, target: View, action: DivAction) = Unit

    fun logViewShown(view: Div2View, resolver: ExpressionResolver, target: View, action: DivVisibilityAction) = Unit

    fun logActiveTabTitleClick(view: Div2View, resolver: ExpressionResolver, tabIndex: Int, action: DivAction) = Unit

    fun logPopupMenuItemClick(view: Div2View, resolver: ExpressionResolver, itemIndex: Int, menuItem: DivAction) = Unit

    fun logSwipedAway(divView: Div2View, action: DivAction) = Unit

    fun logTabPageChanged(view: Div2View, tabIndex: Int) = Unit

    fun logTabTitlesScroll(divView: Div2View) = Unit

    fun logGalleryScroll(divView: Div2View) = Unit

    /**
     * The only callback with no view: it gets just the patch result and event message strings.
     */
    fun logPatchResult(resultMessage: String, eventsMessage: String) = Unit

    companion object {
        /**
         * A single shared instance; it holds no state.
         */
        @JvmField
        val STUB: Div2Logger = object : Div2Logger {}
    }
}
