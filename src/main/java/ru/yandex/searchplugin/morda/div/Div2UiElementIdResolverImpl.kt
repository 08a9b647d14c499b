/*
 * String builders over a Div2View's tag, logId and expression resolver. Div2LoggerImpl calls them
 * when logging click, swipe, tab and popup events.
 */
package ru.yandex.searchplugin.morda.div

import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivAction
import com.yandex.yazeka.R

/**
 * Builds UI element ids for logging actions of Morda div cards.
 */
class Div2UiElementIdResolverImpl {

    /**
     * Cards shown as stack shortcuts are logged under the `stories/` prefix.
     */
    public fun getExtraCardPrefix(view: Div2View): String =
        if (view.tag == "stack_shortcut") "stories/"
        else ""

    public fun uiElementIdForAction(view: Div2View, action: DivAction): String {
        val logType: String = action.logId.evaluate(view.expressionResolver)
        // A blank view logId falls back to the popup card id tag. If that tag is missing or not a
        // String, an empty string is used. For example, a blank logId, tag promo and action log id
        // close give MORDA/morda_div2_card_promo/close.
        val logId: String = view.logId.takeUnless { it.isBlank() }
            ?: view.getTag(R.id.div_popup_card_id) as? String
            ?: ""

        return "MORDA/${getExtraCardPrefix(view)}morda_div2_card_$logId/$logType"
    }

    public fun uiElementIdForSelectedTab(view: Div2View, tabIndex: Int): String {
        // Unlike action ids, this has no MORDA/ prefix. For example, logId news and tab 1 on a
        // plain view give div/news.category_switch.1.
        return "${getExtraCardPrefix(view)}div/${view.logId}.category_switch.$tabIndex"
    }
}
