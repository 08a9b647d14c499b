/*
 * Lists the user's cards so one can be picked, offers a way to add a card, and confirms the
 * selection from a bottom bar button. Its view model comes from a card list component scoped to
 * this fragment. That component is created from the activity component of the nearest host, a
 * parent fragment or else the activity. Each rendered state replaces the adapter's list, and
 * clicks from the adapter and buttons are forwarded to the view model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.di.sdk.`DaggerSdkComponent$CardListComponentImpl`
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter.Item.Header
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.yazeka.R
import yads.CardListAdapter

internal class CardListFragment : BaseFragment<CardListUiState, Any>(R.layout.ypay_fragment_card_list) {

    /**
     * Unlike the loading screen, the factory hands the current back stack entry's saved state
     * handle to the view model. If there is no current entry, that handle is null.
     */
    override val viewModel: CardListViewModel by viewModels(
        factoryProducer = {
            val component = ScopedComponentDelegate(this) {
                // The nearest parent fragment hosting the activity component, else the activity
                var parent: Fragment? = parentFragment
                // Walks up the parent chain and keeps the first IActivityComponentHost found.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                val host: Any? = parent ?: activity
                // Reaching this with no host throws IllegalStateException when the view model is
                // first accessed.
                if (host !is IActivityComponentHost) {
                    error(
                        "No IActivityComponentHost was found for %s"
                            .format(CardListFragment::class.java.canonicalName)
                    )
                }
                (host.component as ActivityComponent)
                    .cardListComponentFactory()
                    .create()
            }.value
            val factory = (component as `DaggerSdkComponent$CardListComponentImpl`).factoryProvider.get() as CardListViewModel_Factory_Impl
            val navController = findNavController()
            ViewModelSavedStateFactory(
                this,
                arguments,
                navController
                    .currentBackStackEntry
                    ?.savedStateHandle,
            ) { handle -> factory.create(handle) }
        },
    )

    private val binding by viewBinding(YpayFragmentCardListBinding::bind)

    /**
     * Built once per fragment instance, so the same adapter is attached again each time the view
     * is recreated.
     */
    private val cardListAdapter = CardListAdapter(
        this::onCardClick,
        this::onAddCardClicked
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ypayCardsList.adapter = cardListAdapter
            ypayBackButton.run {
                setOnClickListener { navigateBackOrDismiss() }
                // Screen readers announce the back control as a button.
                setAccessibilityNodeClass(Button::class.java)
            }
            val title = getString(R.string.ypay_card_selection_button_title)
            ypayBottomBar.binding.ypayButton.updateState(1)
            ypayBottomBar.setMainButtonTitle(title)
            // The main button confirms through the view model, not through a local listener.
            ypayBottomBar.onMainButtonClick = viewModel::approveCardSelection
        }
    }

    /**
     * The Header item is appended after the cards, so it always comes last. Two cards give [card1,
     * card2, Header], and no cards give just [Header].
     */
    override fun render(state: CardListUiState) {
        val additionalItems = listOf(Header)
        val resultList = state.cards + additionalItems
        cardListAdapter.submitList(resultList)
    }

    /**
     * Card taps are forwarded unchanged, and the view model decides what selection means.
     */
    private fun onCardClick(card: UserCard) {
        viewModel.onCardClick(card)
    }

    private fun onAddCardClicked() {
        viewModel.onAddCardClicked()
    }
}
