/*
 * Hosts the card input step of the continuous card-binding flow and wires it to its view models
 * through a dependency component tied to the card_binding_continuous_graph back stack entry. The
 * screen view model is built from that component's first factory with the fragment's arguments and
 * saved state. The graph view model comes from its second factory and is owned by the graph entry.
 * UI actions go to the screen view model, while adding a new card runs on the graph view model's
 * scope.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.StartAddCardLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.di.sdk.`DaggerSdkComponent$ContinueVariantComponentImpl`

import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPlusCardActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.yazeka.R

/**
 * The fragment must be shown inside card_binding_continuous_graph, because every view model lookup
 * calls getBackStackEntry for that graph, and Navigation throws if the entry is not on the back
 * stack.
 */
internal class CardInputFragment : BasePaymentCardInputFragment() {

    override val viewModel: CardInputViewModel by viewModels(
        factoryProvider@{
            // The component is tied to the graph's back stack entry, and
            // createContinueVariantComponent is passed as the way to build it when needed.
            val component = ScopedComponentDelegate(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
            ) { createContinueVariantComponent() }.value
            // The casts fail with ClassCastException if the component or its factory is of another
            // type.
            val factory = (component as `DaggerSdkComponent$ContinueVariantComponentImpl`).factoryProvider.get() as CardInputViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle -> factory.create(savedStateHandle) }
        }.let { producer -> { this } },
        factoryProducer = {
            val component = ScopedComponentDelegate(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
            ) { createContinueVariantComponent() }.value
            val factory = (component as `DaggerSdkComponent$ContinueVariantComponentImpl`).factoryProvider.get() as CardInputViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle -> factory.create(savedStateHandle) }
        },
    )

    // The graph view model is shared across the continuous card binding navigation graph
    private val viewModelGraph: CardInputContinuousViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_continuous_graph) },
        factoryProducer = {
            val component = ScopedComponentDelegate(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
            ) { createContinueVariantComponent() }.value
            val factory = (component as `DaggerSdkComponent$ContinueVariantComponentImpl`).factoryProvider2.get() as CardInputContinuousViewModelGraph_Factory_Impl
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { _ -> factory.create() }
        },
    )

    // Actions holder

    override val avatarActionsHandler: IAvatarActionsHandler get() = viewModel

    /**
     * The same screen view model serves as the handler for avatar, bottom bar, cart and Plus card
     * actions, and the first access creates it lazily.
     */
    override val bottomBarActionsHandler: IBottomBarActionsHandler get() = viewModel

    override val cartActionsHandler: ICartActionsHandler get() = viewModel

    override val plusCardActionsHandler: IPlusCardActionsHandler get() = viewModel

    override fun startAddCard(card: NewCard) {
        val vm = viewModelGraph
        // Launching on the graph view model's scope lets the add-card work outlive this fragment's
        // view; it is cancelled only when the graph entry's view model is cleared.
        vm.viewModelScope.launch(
            block = StartAddCardLambda(vm, card, 11) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * In this variant, adding a Plus card does nothing.
     */
    override fun startAddPlusCard() {
        //noop
    }

    // Looks for the component host among the parent fragments first, then the activity
    private fun requireComponentHost(): IActivityComponentHost {
        // The walk starts at the direct parent, so the nearest enclosing fragment that implements
        // the host interface wins over any further ancestors.
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is IActivityComponentHost) {
                return fragment
            }
            fragment = fragment.parentFragment
        }
        // If neither an ancestor fragment nor the activity is a host, error throws
        // IllegalStateException naming this class.
        return activity as? IActivityComponentHost
            ?: error(
                String.format(
                    "No IActivityComponentHost was found for %s",
                    *arrayOf(CardInputFragment::class.java.canonicalName),
                )
            )
    }

    /**
     * Each call asks the host's activity component for a new continue-variant subcomponent, and
     * the cast throws if the host exposes a component of another type.
     */
    private fun createContinueVariantComponent() =
        (requireComponentHost().component as ActivityComponent)
            .paymentCardBindingContinueVariantComponent()
            .create()

}
