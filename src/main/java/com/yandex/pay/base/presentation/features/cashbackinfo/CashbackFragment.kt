/*
 * Renders cashback details as a fragment whose CashbackViewModel state is turned into a flat list
 * of adapter items. The view model is created on first access: a scoped component is found by
 * walking up to the nearest component host, and its factory gets the current back stack entry's
 * saved state handle. onViewCreated wires the buttons to metrics, navigation and SDK launches
 * through viewModel.intent. render picks a list layout from stateView and the payment method.
 * getSubHeaderItem formats the plus price for the sub header in the current locale.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import com.yandex.pay.base.metrica.events.`EventCashback$CloseScreen`
import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.databinding.YpayFragmentCashbackInfoBinding
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.UserContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapter
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapterContract
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.sdk.`DaggerSdkComponent$CashbackComponentImpl`
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.yazeka.R
import java.util.Currency
import java.util.EnumSet
import java.util.Locale

internal class CashbackFragment : BaseFragment<CashbackListContentState, Nothing>(
    R.layout.ypay_fragment_cashback_info
) {

    private val binding by viewBinding(YpayFragmentCashbackInfoBinding::bind)

    /**
     * ownerProducer returning this scopes the view model to this fragment. The factory is built
     * only when viewModel is first read, which needs arguments and a navigation controller to be
     * available by then. savedStateHandle may be null when there is no current back stack entry.
     */
    override val viewModel: CashbackViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val component = ScopedComponentDelegate(this) {
                // The nearest parent fragment hosting the activity component, else the activity itself
                var parent: Fragment? = parentFragment
                // Stops at the first ancestor implementing IActivityComponentHost. If there is
                // none, parent ends as null and the activity is tried next.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                val host = parent ?: activity
                // Fails fast with the fragment's canonical class name when neither an ancestor
                // fragment nor the activity hosts the component.
                if (host !is IActivityComponentHost) {
                    throw IllegalStateException(
                        "No IActivityComponentHost was found for %s".format(CashbackFragment::class.java.canonicalName)
                    )
                }
                (host.component as ActivityComponent).cashbackComponentFactory().create()
            }.value
            val factory = (component as `DaggerSdkComponent$CashbackComponentImpl`).factoryProvider.get() as CashbackViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle -> factory.create(savedStateHandle) }
        }
    )

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val adapter: CashbackItemAdapter by lazy {
        CashbackItemAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ypayCashbackRecyclerView.adapter = adapter
            // The back button and the main button behave the same way: the close-screen event is
            // sent before navigating back.
            ypayCashbackBackButton.setOnClickListener {
                viewModel.metrica.send(`EventCashback$CloseScreen`.INSTANCE)
                viewModel.router.goBack()
            }
            ypayCashbackBackButton.setAccessibilityNodeClass(Button::class.java)

            ypayCashbackMainButton.updateState(1)
            ypayCashbackMainButton.setOnClickListener {
                viewModel.metrica.send(`EventCashback$CloseScreen`.INSTANCE)
                viewModel.router.goBack()
            }
            ypayCashbackMainButton.setAccessibilityNodeClass(Button::class.java)

            ypayStartPlusButton.setOnClickListener {
                // The context is read when the click happens. If bankSdkFeature is null, the safe
                // call makes the intent a no-op.
                val activity = requireContext()
                viewModel.intent { viewModel.bankSdkFeature?.startPlusComposite(activity) }
            }
            ypayStartPlusButton.setAccessibilityNodeClass(Button::class.java)
        }
        val context = view.context
        // Runs once per view creation with the view's context, so a recreated view reports the
        // screen launch again.
        viewModel.intent { viewModel.rumLaunchScreen(context) }
    }

    /**
     * The when branches are checked in order and the first match wins. LOADING yields an empty
     * list. An Sbp or NewCard method, or PAYMENT_AND_CARD, yields the list without bank promo
     * rows. The four listed states yield the list with those rows. Any other state yields an empty
     * list.
     */
    override fun render(state: CashbackListContentState) {
        val paymentAmount = state.plusPrice
        val currencyCode = state.currencyCode
        val cashbackList = state.listCashbackContentState
        val stateView = state.stateView
        val userContentState = state.userState

        val items = when {
            stateView == CashbackListContentState.StateView.LOADING -> {
                listOf()
            }

            // This branch is checked before the stateView set below. So an Sbp or NewCard method
            // takes it even when stateView is PAY_CARD_PROMO, and no bank promo rows are added.
            userContentState.paymentMethod is SelectedPaymentMethod.Sbp ||
                userContentState.paymentMethod is SelectedPaymentMethod.NewCard ||
                stateView == CashbackListContentState.StateView.PAYMENT_AND_CARD -> {
                buildList {
                    // add header
                    add(CashbackItemAdapterContract.HeaderItem)
                    // add sub header
                    if (!userContentState.hasPlus) {
                        add(getSubHeaderItem(userContentState, paymentAmount, currencyCode))
                    }
                    cashbackList.forEach { cashbackContentState ->
                        add(
                            CashbackItemAdapterContract.CashbackItem(
                                cashbackContentState,
                                userContentState,
                                stateView
                            )
                        )
                    }
                    // The list always ends with the bottom header followed by the loyalty
                    // conditions row, whose click opens the conditions through the view model.
                    add(CashbackItemAdapterContract.BottomHeaderItem)

                    add(
                        CashbackItemAdapterContract.LoyaltyConditionsItemState {
                            viewModel.openCashbackLoyaltyConditions()
                        }
                    )
                }
            }

            stateView in EnumSet.of(
                CashbackListContentState.StateView.PAY_CARD_PROMO,
                CashbackListContentState.StateView.PAYMENT,
                CashbackListContentState.StateView.LIMIT_INFO,
                CashbackListContentState.StateView.LIMIT_REACHED,
            ) -> {
                buildList {
                    add(CashbackItemAdapterContract.HeaderItem)
                    if (!userContentState.hasPlus) {
                        add(getSubHeaderItem(userContentState, paymentAmount, currencyCode))
                    }
                    cashbackList.forEach { cashbackContentState ->
                        add(
                            CashbackItemAdapterContract.CashbackItem(
                                cashbackContentState,
                                userContentState,
                                stateView
                            )
                        )
                        // Promo rows are added under a cashback entry only when the method is not
                        // PlusCard, the entry's yaBankAmount is nonzero and bankSdkFeature exists.
                        // For example, with hasPlus true and two entries where only the second has
                        // a nonzero amount, the list is Header, CashbackItem, CashbackItem,
                        // MorePointHeader, CashbackPlus, BottomHeader, LoyaltyConditions.
                        if (userContentState.paymentMethod !is SelectedPaymentMethod.PlusCard &&
                            cashbackContentState.yaBankAmount != 0 &&
                            viewModel.bankSdkFeature != null
                        ) {
                            add(CashbackItemAdapterContract.MorePointHeaderItem)
                            add(
                                CashbackItemAdapterContract.CashbackPlusItem(
                                    cashbackContentState,
                                    userContentState,
                                    stateView
                                ) {
                                    // The activity and root view are resolved when the row is
                                    // clicked, not when the list is built. The root view is passed
                                    // as the slot for the cards list.
                                    val activity = requireActivity()
                                    val slot = binding.root
                                    viewModel.intent {
                                        viewModel.bankSdkFeature?.startCardsListComposite(
                                            container = activity,
                                            slot = slot
                                        )
                                    }
                                }
                            )
                        }
                    }
                    add(CashbackItemAdapterContract.BottomHeaderItem)

                    add(
                        CashbackItemAdapterContract.LoyaltyConditionsItemState {
                            viewModel.openCashbackLoyaltyConditions()
                        }
                    )
                }
            }

            else -> {
                listOf()
            }
        }
        // trialAccepted is nullable, and only an explicit true counts here. The Plus button is
        // shown for a user without Plus only when plusSdkFeature is present.
        if (userContentState.trialAccepted == true &&
            !userContentState.hasPlus &&
            viewModel.plusSdkFeature != null
        ) {
            binding.ypayStartPlusButton.visibility = View.VISIBLE
        } else {
            binding.ypayStartPlusButton.visibility = View.GONE
        }
        // The whole list is replaced, so the adapter is refreshed completely
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the sub header model: the plus price formatted with the locale and currency, plus two
     * visibility flags derived from the trial state and the amount.
     */
    fun getSubHeaderItem(
        userContentState: UserContentState,
        paymentAmount: FinancialAmount,
        currencyCode: CurrencyCode
    ): CashbackItemAdapterContract.SubHeaderItem {
        // Falls back to the default locale when the fragment has no context.
        val currentLocale = this.context?.getCurrentLocale() ?: Locale.getDefault()
        // Currency.getInstance throws IllegalArgumentException when currencyCode.toString() is not
        // a known ISO 4217 code.
        val currency = Currency.getInstance(currencyCode.toString())
        val formattedPrice = paymentAmount.toFormatted(currentLocale, currency, false)
        // A null trialAccepted counts as not accepted, so the trial text is shown.
        val isShowTrialText = userContentState.trialAccepted != true
        // With trialAccepted true and a zero amount, both flags are false and the sub header is
        // hidden. With trialAccepted null, both flags are true whatever the amount.
        val isShowSubHeader = isShowTrialText || paymentAmount > FinancialAmount.ZERO
        return CashbackItemAdapterContract.SubHeaderItem(formattedPrice, isShowSubHeader, isShowTrialText)
    }
}
