/*
 * Shows a suggest whose content is a DivData card inside a Div2View. init inflates the root layout
 * with an inflater built from the lazily provided Div2Context, finds the Div2View and gives it an
 * action handler that forwards to the lazily provided handler. bindSuggest then sets the card on
 * that view, and cleanup clears it. init must run before bindSuggest or cleanup, because divView
 * is lateinit.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata

import android.view.LayoutInflater
import android.view.ViewGroup

import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivAction
import com.yandex.div2.DivData
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.Cleanable
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.yazeka.R

class DivDataSuggestViewHolder(
    private val div2Context: com.yandex.yatagan.Lazy<Any>,
    val divActionHandler: com.yandex.yatagan.Lazy<Any>
) : BaseSingleViewHolder<BaseSuggest>(), Cleanable {

    private lateinit var divView: Div2View

    override fun bindSuggest(suggestName: String?, suggestObject: BaseSuggest?, position: SuggestPosition?) {
        // Any object that is not a DivDataSuggest, null included, makes this cast throw.
        val divDataSuggest = suggestObject as DivDataSuggest
        super.bindSuggest(suggestName, divDataSuggest, position)

        val cardData: DivData = divDataSuggest.divData
        // The suggest's card id becomes the tag under which the card data is set.
        divView.setData(DivDataTag(divDataSuggest.cardId), cardData)
    }

    override fun provideRootLayoutId(): Int = R.layout.ssdk_div2_suggest

    override fun cleanup() {
        divView.cleanup()
    }

    override fun init(
        inflater: LayoutInflater?, attrsProvider: SuggestsAttrsProvider?,
        parent: ViewGroup?, actionListener: SuggestViewActionListener?
    ) {
        // The inflater comes from the Div2Context, not from the given inflater, so the layout's
        // Div2View is created with that context.
        super.init(LayoutInflater.from(div2Context.get() as Div2Context), attrsProvider, parent, actionListener)
        val divView = rootView.findViewById<Div2View>(R.id.div_view)
        // The real handler is taken from the provider only when an action is handled
        divView.setActionHandler(object : DivActionHandler() {
            override fun handleAction(action: DivAction, view: DivViewFacade): Boolean =
                (divActionHandler.get() as DivActionHandler).handleAction(action, view)
        })
        this.divView = divView
    }

}
