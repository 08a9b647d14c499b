/*
 * Supplies the card-input screen of the return-variant card binding flow with two view models and
 * routes the screen's actions to them. Both view models are built lazily on first access from a
 * component obtained through ScopedComponentDelegate for the card_binding_return back stack entry.
 * That component is created from the nearest IActivityComponentHost above this fragment. The
 * screen view model is owned by this fragment and handles avatar, bottom bar, cart and plus card
 * actions. The graph view model is owned by the back stack entry, so it is shared across that
 * navigation graph and runs the card-adding coroutines.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPlusCardActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.StartAddCardLambda
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.sdk.`DaggerSdkComponent$ReturnVariantComponentImpl` as ReturnVariantComponentImpl
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CardInputReturnVariantFragment : BasePaymentCardInputFragment() {

    /**
     * Owned by this fragment itself, since no ownerProducer is given. The handle supplied by
     * ViewModelSavedStateFactory is passed straight to factory.create. getBackStackEntry throws if
     * card_binding_return is not on the back stack, so this screen only works when opened inside
     * that graph.
     */
    override val viewModel: CardInputReturnVariantViewModel by viewModels(
        factoryProducer = {
            val backStackEntry = findNavController().getBackStackEntry(R.id.card_binding_return)
            val component = ScopedComponentDelegate(backStackEntry) {
                // Look for the component host among parent fragments first, then the activity
                var parent = parentFragment
                // Walks up the parent chain and stops at the first fragment that implements
                // IActivityComponentHost, so with nested hosts the nearest one wins.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                // If no parent fragment qualifies, parent ends as null and the activity is tried
                // instead. If the activity is not a host either, error throws
                // IllegalStateException naming this class.
                val host = parent ?: activity
                if (host !is IActivityComponentHost) {
                    error(
                        "No IActivityComponentHost was found for %s".format(
                            CardInputReturnVariantFragment::class.java.canonicalName
                        )
                    )
                }
                (host.component as ActivityComponent).paymentCardBindingReturnVariantComponent().create()
            }.value as ReturnVariantComponentImpl
            val factory = component.factoryProvider.get() as CardInputReturnVariantViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { handle -> factory.create(handle) }
        },
    )

    /**
     * Unlike viewModel, this one is owned by the card_binding_return back stack entry. It lives as
     * long as that entry and is shared with any other fragment that requests it from the same
     * entry. Its factory uses the second provider and does not pass on the saved state handle.
     */
    private val viewModelGraph: CardInputReturnVariantViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_return) },
        factoryProducer = {
            val backStackEntry = findNavController().getBackStackEntry(R.id.card_binding_return)
            val component = ScopedComponentDelegate(backStackEntry) {
                // Look for the component host among parent fragments first, then the activity
                var parent = parentFragment
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                val host = parent ?: activity
                if (host !is IActivityComponentHost) {
                    error(
                        "No IActivityComponentHost was found for %s".format(
                            CardInputReturnVariantFragment::class.java.canonicalName
                        )
                    )
                }
                (host.component as ActivityComponent).paymentCardBindingReturnVariantComponent().create()
            }.value as ReturnVariantComponentImpl
            val factory = component.factoryProvider2.get() as CardInputReturnVariantViewModelGraph_Factory_Impl
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_return),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        },
    )

    /**
     * All four handlers return the same fragment-scoped viewModel, so every action from the base
     * fragment reaches one object.
     */
    override val avatarActionsHandler: IAvatarActionsHandler get() = viewModel
    override val bottomBarActionsHandler: IBottomBarActionsHandler get() = viewModel
    override val cartActionsHandler: ICartActionsHandler get() = viewModel
    override val plusCardActionsHandler: IPlusCardActionsHandler get() = viewModel

    override fun startAddCard(card: NewCard) {
        // Launched in the graph's viewModelScope rather than a fragment scope. The add-card work
        // is therefore not cancelled when this fragment is destroyed, only when the graph view
        // model is cleared.
        viewModelGraph.viewModelScope.launch(
            block = StartAddCardLambda(viewModelGraph, card, 14) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun startAddPlusCard() {
        viewModelGraph.viewModelScope.launch {
            // Same scoping as startAddCard: plus card binding also runs on the graph view model,
            // not on the screen view model.
            viewModelGraph.startAddPlusCard()
        }
    }
}
