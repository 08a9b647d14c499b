/*
 * Shows a bottom-sheet screen for changing the card used for a split payment. It draws a bank logo
 * and two buttons from the view model's state, and it reacts to the view model's side effects. Two
 * view models come from a dependency component built against the change_split_card_graph back
 * stack entry. The screen view model drives rendering and the change action, while the graph-owned
 * one does the payment-status polling. A side effect either starts that polling, or reports a
 * Success or Error result to the parent fragment manager and closes the sheet.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.`ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting`
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.`ChangeSplitCardSideEffect$StartPolling`
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.`ChangeSplitCardSideEffect$SuccessCreditPaymentMethodSetting`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$ChangeSplitCardComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplashComponentFactory`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl`

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitCardSettingResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.core.navigation.extensions.bottomSheetContainerHolder
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.bolt.databinding.YpayFragmentChangeSplitCardBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardSideEffect
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardState
import com.yandex.yazeka.R

internal class ChangeSplitCardFragment :
    BaseFragment<ChangeSplitCardState, ChangeSplitCardSideEffect>(R.layout.ypay_fragment_change_split_card),
    BottomSheetFragment, BottomSheetResultSetter {

    private val binding by viewBinding(YpayFragmentChangeSplitCardBinding::bind)

    /**
     * This model is owned by the fragment itself. Its factory comes from the component's
     * factoryProvider, and it gets the current back stack entry's saved state handle.
     * getBackStackEntry throws if change_split_card_graph is not on the back stack, so this
     * fragment must be shown inside that graph.
     */
    override val viewModel: ChangeSplitCardViewModel by viewModels(
        factoryProducer = {
            val component = ScopedComponentDelegate(
                findNavController().getBackStackEntry(R.id.change_split_card_graph)
            ) { createChangeSplitCardComponent() }.value as `DaggerSdkComponent$ChangeSplitCardComponentImpl`
            val factory = component.factoryProvider.get()
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle -> factory.create(savedStateHandle) }
        }
    )

    /**
     * This model is owned by the change_split_card_graph back stack entry rather than by the
     * fragment. Every destination in that graph gets the same instance for as long as the graph
     * entry exists. It is built by factoryProvider2, and the graph entry is also passed as the
     * saved-state owner.
     */
    val viewModelGraph: ChangeSplitCardViewModelGraph by viewModels(
        ownerProducer = {
            findNavController()
                .getBackStackEntry(R.id.change_split_card_graph)
        },
        factoryProducer = {
            val component = ScopedComponentDelegate(
                findNavController().getBackStackEntry(R.id.change_split_card_graph)
            ) { createChangeSplitCardComponent() }.value as `DaggerSdkComponent$ChangeSplitCardComponentImpl`
            val factory = component.factoryProvider2.get()
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.change_split_card_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle -> factory.create(savedStateHandle) }
        }
    )

    /**
     * A swipe-out of this sheet supplies no result value.
     */
    override val swipeOutResult: BottomSheetResult? = null

    // Looks for the activity component host among the parent fragments first, then in the activity
    private fun createChangeSplitCardComponent(): `DaggerSdkComponent$ChangeSplitCardComponentImpl` {
        // This walks up the parent chain and stops at the nearest ancestor that implements
        // IActivityComponentHost. For example, if this fragment sits in A and A sits in B, and
        // only B is a host, then B is used.
        var host: Fragment? = parentFragment
        while (host != null && host !is IActivityComponentHost) {
            host = host.parentFragment
        }
        // The activity is tried only when no parent fragment is a host. If the activity is not a
        // host either, error throws an IllegalStateException that names this class.
        val componentHost = (host ?: activity) as? IActivityComponentHost
            ?: error(
                "No IActivityComponentHost was found for %s"
                    .format(ChangeSplitCardFragment::class.java.canonicalName)
            )
        // Both casts throw ClassCastException if the host's component has a different concrete
        // type.
        val component = componentHost.component as YPayActivityComponentImpl
            as `DaggerSdkComponent$YPayActivityComponentImplImpl`
        // The new component is assembled from the sdk, session and activity parts of the host
        // component.
        return `DaggerSdkComponent$SplashComponentFactory`(
            component.sdkComponentImpl,
            component.sessionComponentImpl,
            component.yPayActivityComponentImplImpl,
            2
        ).create() as `DaggerSdkComponent$ChangeSplitCardComponentImpl`
    }

    override fun getBottomSheetContainerHolder(fragment: Fragment): BottomSheetNavFragment =
        fragment.bottomSheetContainerHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement(this)
    }

    override fun render(state: ChangeSplitCardState) {
        binding.ypayBankLogo.apply {
            when (state) {
                is ChangeSplitCardState.Content -> {
                    // When the state carries no bank logo, a local placeholder drawable is shown.
                    if (state.bankLogo == null) {
                        setImageDrawable(getCompatDrawable(R.drawable.ypay_ic_unknown_bank, this))
                    } else {
                        // If shortLogo is missing, the logo is null, and that null is still handed
                        // to loadImage.
                        val logo = if (resources.isDarkMode()) {
                            state.bankLogo.shortLogo?.light
                        } else {
                            state.bankLogo.shortLogo?.light
                        }
                        loadImage(logo)
                    }
                }
                is ChangeSplitCardState.Loading3ds -> { Unit }
            }
        }
        binding.ypaySubmitButton.apply {
            when(state) {
                is ChangeSplitCardState.Content -> {
                    // The title is changed on a copy of the button's current state, so its other
                    // fields carry over.
                    val newState = this.state.copy(
                        titleText = getString(R.string.ypay_change_split_card_change_card_button_text)
                    )
                    this.state = newState
                    this.updateState(1)
                    // The listener is set again on each Content render and replaces the previous
                    // one, so one tap triggers one changeSplitCard call.
                    setOnClickListener {
                        viewModel.changeSplitCard()
                    }
                }
                is ChangeSplitCardState.Loading3ds -> {
                    // Only the button's state is updated here. The title and click listener stay
                    // as the last Content render left them.
                    this.updateState(3)
                }
            }
        }
        binding.ypayCancelButton.apply {
            when(state) {
                is ChangeSplitCardState.Content -> {
                    // Unlike the submit button, the cancel button is explicitly put into ENABLED
                    // on every Content render.
                    val newState = this.state.copy(
                        titleText = getString(R.string.ypay_change_split_card_cancel_button_text),
                        buttonState = MainButtonStateView.ButtonState.ENABLED
                    )
                    this.state = newState
                    this.updateState(1)
                    setOnClickListener {
                        // Cancelling closes the sheet through the router without setting any
                        // fragment result.
                        viewModel.router.executeCommands(listOf(BottomSheetCommand.CloseBottomSheet))
                    }
                }
                is ChangeSplitCardState.Loading3ds -> Unit
            }
        }
    }

    override fun sideEffect(effect: ChangeSplitCardSideEffect) {
        when (effect) {
            is `ChangeSplitCardSideEffect$StartPolling` -> {
                // Polling runs on the graph-owned view model, which receives the order, operation
                // and credit payment method ids from the effect.
                viewModelGraph.fetchPaymentStatus(
                    effect.orderId,
                    effect.operationId,
                    effect.creditPaymentMethodId
                )
            }
            is `ChangeSplitCardSideEffect$SuccessCreditPaymentMethodSetting` -> {
                // The result goes to parentFragmentManager under "CHILD_REQUEST_KEY", so only a
                // listener registered there for that key receives it. It is set before the close
                // command runs.
                parentFragmentManager.setFragmentResult(
                    "CHILD_REQUEST_KEY",
                    bundleOf("BUNDLE_RESULT_KEY" to CreditSplitCardSettingResult.Success)
                )
                viewModel.router.executeCommands(listOf(BottomSheetCommand.CloseBottomSheet))
            }
            is `ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting` -> {
                // The error path uses the same request and bundle keys as success. A receiver
                // tells the two apart only by the CreditSplitCardSettingResult value.
                parentFragmentManager.setFragmentResult(
                    "CHILD_REQUEST_KEY",
                    bundleOf("BUNDLE_RESULT_KEY" to CreditSplitCardSettingResult.Error)
                )
                viewModel.router.executeCommands(listOf(BottomSheetCommand.CloseBottomSheet))
            }
        }
    }
}
