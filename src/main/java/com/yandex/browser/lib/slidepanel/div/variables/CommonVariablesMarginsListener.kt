/*
 * Writes four omnibox margin values, which the variable names mark as dp, into the variables
 * controller reached through the searcher, creating or updating one integer variable per side on
 * every call.
 */
package com.yandex.browser.lib.slidepanel.div.variables

import com.yandex.browser.longtap.WebSearcher
import com.yandex.div.data.Variable.IntegerVariable

class CommonVariablesMarginsListener(private val searcher: WebSearcher) {

    fun onMarginsChanged(left: Long, right: Long, top: Long, bottom: Long) {
        // The holder is fetched anew on every call by casting searcher.mClidProvider, so whatever
        // object that field holds at call time receives the values.
        val variablesHolder = searcher.mClidProvider as CommonVariablesHolder
        variablesHolder.variablesController.putOrUpdate(IntegerVariable("ecom.common_omnibox_margin_left_dp", left))
        variablesHolder.variablesController.putOrUpdate(IntegerVariable("ecom.common_omnibox_margin_right_dp", right))
        variablesHolder.variablesController.putOrUpdate(IntegerVariable("ecom.common_omnibox_margin_bottom_dp", bottom))
        variablesHolder.variablesController.putOrUpdate(IntegerVariable("ecom.common_omnibox_margin_top_dp", top))
    }
}
