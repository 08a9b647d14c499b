/*
 * Displays a cart screen. A view model, built through a scoped DI component, supplies CartUiState
 * values. render maps each state either to placeholder shimmer rows or to the real order list with
 * a merchant title, a total and an optional discount. The view model is created on first access,
 * so a component host and a NavController must be reachable from this fragment by then. The main
 * button and the back button both only call the view model's onBackPressed.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.di.sdk.`DaggerSdkComponent$CartComponentImpl`

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.yandex.pay.token.di.sdk.ActivityComponent
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.strings.appendSymbolIfNeed
import com.yandex.pay.base.databinding.YpayFragmentCartBinding
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapter
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapterContract
import com.yandex.pay.core.design.extensions.ViewExtKt
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.setAnnotationText
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.yazeka.R
import java.util.Currency

internal class CartFragment : BaseFragment<CartUiState, Any>(R.layout.ypay_fragment_cart) {

    /**
     * The factory resolves the cart component from the found host and casts both the component and
     * its factory to concrete implementation types, so any other implementation fails with
     * ClassCastException. It wraps factory.create in ViewModelSavedStateFactory so the view model
     * gets the SavedStateHandle of the current back stack entry, or null when there is no current
     * entry. findNavController throws IllegalStateException if no NavController is reachable.
     */
    override val viewModel: CartViewModel by viewModels(
        factoryProducer = {
            val component = ScopedComponentDelegate(this) {
                (findComponentHost().component as ActivityComponent).cartComponentFactory().create()
            }.value as `DaggerSdkComponent$CartComponentImpl`
            val factory = component.factoryProvider.get() as CartViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle -> factory.create(savedStateHandle) }
        }
    )

    private val binding by viewBinding(YpayFragmentCartBinding::bind)

    private val adapter by lazy { CartItemAdapter() }

    // Looks for the component host among the parent fragments first, then in the activity.
    private fun findComponentHost(): IActivityComponentHost {
        var parent = parentFragment
        while (parent != null) {
            if (parent is IActivityComponentHost) {
                return parent
            }
            parent = parent.parentFragment
        }
        // This is reached only when no ancestor fragment implements the host interface. If the
        // activity doesn't implement it either, error throws IllegalStateException naming this
        // class.
        return activity as? IActivityComponentHost
            ?: error(
                "No IActivityComponentHost was found for %s".format(CartFragment::class.java.canonicalName)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ypayCartRecyclerData.adapter = adapter
            ypayCartRecyclerData.addItemDecoration(
                BoxItemDividerDecoration(
                    requireContext(),
                    DIVIDER_LEFT_PADDING,
                    DIVIDER_RIGHT_PADDING
                )
            )
            ypayCartMainButton.updateState(1)
            // The main button behaves exactly like the back button; neither touches the adapter or
            // the binding.
            ypayCartMainButton.setOnClickListener {
                viewModel.onBackPressed()
            }
            ypayCartBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }
        }
    }

    override fun render(state: CartUiState) {
        when (state) {
            is CartUiState.ShimmerContent -> {
                // Builds itemCount identical placeholder rows; for example, itemCount 3 gives
                // three ShimmerItem entries. The whole list is redrawn because nothing is diffed.
                adapter.items = List(state.itemCount) { CartItemAdapterContract.ShimmerItem }
                adapter.notifyDataSetChanged()
            }
            is CartUiState.Content -> {
                with(binding) {
                    val split = state.splitDiscountSum
                    // A null merchant falls back to the generic cart title string, so the title
                    // view is always shown with some text.
                    val merchantName = state.merchantName?.name
                        ?: getString(R.string.ypay_cart_cart)
                    ypayTextviewMerchantInfo.text = merchantName
                    ypayTextviewMerchantInfo.visibility = View.VISIBLE
                    val currencyCode = state.currencyCode
                    with(ypayCartSummary) {
                        ypayCartSummaryTextTotal.text = getString(R.string.ypay_cart_total_amount)
                        // A non-null split discount shows the divider and the discount row. A null
                        // discount hides both, so rows shown by an earlier state don't remain
                        // visible.
                        if (split != null) {
                            ypayCartSummaryDivider.isVisible = true
                            ypayCartSummaryContainerSplitDiscount.isVisible =
                                true
                            // currencyCode.toString() must be a valid ISO 4217 code, or
                            // Currency.getInstance throws IllegalArgumentException. The formatted
                            // discount is passed with a minus sign to appendSymbolIfNeed.
                            ypayCartSummaryTextSumDiscount.text =
                                appendSymbolIfNeed(
                                    '−',
                                    split.toFormatted(
                                        requireContext().currentLocale,
                                        Currency.getInstance(currencyCode.toString()),
                                        false
                                    )
                                )
                            with(ypayCartSummaryAnnotationDiscount) {
                                // LinkMovementMethod is needed for clickable spans in the
                                // annotated text to receive touch events.
                                movementMethod = LinkMovementMethod.getInstance()
                                setAnnotationText(
                                    getText(R.string.ypay_discount_on_the_terms_of_promotion_annotation)
                                ) { _, _ ->
                                }
                            }
                        } else {
                            ypayCartSummaryDivider.isVisible = false
                            ypayCartSummaryContainerSplitDiscount.isVisible =
                                false
                        }
                        // The total uses the same locale and currency as the discount, and it is
                        // set whether or not a discount exists.
                        ypayCartSummaryTextSum.text =
                            state.totalAmount.toFormatted(
                                requireContext().currentLocale,
                                Currency.getInstance(currencyCode.toString()),
                                false
                            )
                    }
                    // Each CartItem is wrapped in an Item row, and the adapter contents are
                    // replaced wholesale.
                    adapter.items = state.orderList.map { CartItemAdapterContract.Item(it) }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private companion object {

        /**
         * Both paddings are computed once, when the companion is initialized, and are shared by
         * every fragment instance.
         */
        @JvmField
        val DIVIDER_LEFT_PADDING = ViewExtKt.getDpToPx()

        @JvmField
        val DIVIDER_RIGHT_PADDING = ViewExtKt.getDpToPx()
    }
}
