/*
 * Shows a bottom sheet where the user picks a bank from a searchable list. onViewCreated wires the
 * search field, the reload button and the back button to BankSelectionViewModel. render receives
 * BankSelectionState and switches between a loading shimmer, the bank list and an error panel. A
 * tap on a bank row goes from the adapter's item delegate through onBankSelected to the view
 * model.
 */
package com.yandex.pay.presentation.features.paymentflow.bankselection

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.cookies.addIfNotNull
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.bolt.databinding.YpayFragmentBankSelectionBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.navigation.extensions.maximizeBottomSheetFragmentHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.core.widgets.banks.BankId
import com.yandex.pay.core.widgets.banks.BanksByLetterContract
import com.yandex.pay.core.widgets.banks.adapter.BankItemAdapter
import com.yandex.pay.core.widgets.banks.banksByLetterItemDelegate
import com.yandex.pay.core.widgets.banks.banksByLetterShimmerDelegate
import com.yandex.pay.presentation.features.paymentflow.bankselection.metrica.EventBankSelection
import com.yandex.yazeka.R

internal class BankSelectionFragment :
    BaseFragment<BankSelectionState, Any>(R.layout.ypay_fragment_bank_selection),
    BottomSheetFragment,
    BottomSheetResultSetter {
    /**
     * The Cancelled case of SelectedBankIdResult is exposed as this sheet's swipeOutResult.
     */
    override val swipeOutResult: BottomSheetResult = SelectedBankIdResult.Cancelled

    private val binding by viewBinding(YpayFragmentBankSelectionBinding::bind)

    override val viewModel: BankSelectionViewModel by injectedViewModel()

    /**
     * The adapter is created with the fragment rather than with its view. The item delegate
     * reports row taps through onBankSelected.
     */
    private val bankListAdapter: BankItemAdapter = BankItemAdapter(
        banksByLetterItemDelegate(::onBankSelected),
        banksByLetterShimmerDelegate(),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement(this)
        with(binding) {
            maximizeBottomSheetFragmentHeight(root)
            with(ypayBankSelectionRecyclerBanks) {
                adapter = bankListAdapter
                layoutManager = LinearLayoutManager(this@BankSelectionFragment.context, RecyclerView.VERTICAL, false)
            }
            // Every change in the search field passes the field's whole state to findBankByName.
            // Filtering is left to the view model.
            ypayBankSelectionEditSearching.setFieldHandler { editTextState ->
                viewModel.findBankByName(editTextState)
            }
            ypayBankSelectionReloadButton.setOnClickListener {
                viewModel.availablePaymentsBanksMiddleware.triggerUpdate()
            }
            ypayBankSelectionButtonBack.setOnClickListener {
                viewModel.onBackPressed()
            }
        }
        // This event is sent once per view creation, so it is sent again if the view is recreated.
        viewModel.metricaReporter.send(EventBankSelection.ShowScreen)
    }

    override fun render(state: BankSelectionState) {
        with(binding) {
            when (state.mainState) {
                MainState.LOADING -> {
                    ypayBankSelectionContainerBanks.isVisible = true
                    ypayBankSelectionContainerError.isVisible = false
                    // While loading, the list holds a single shimmer entry in place of bank rows.
                    bankListAdapter.submitList(listOf(BanksByLetterContract.Shimmer))
                }

                MainState.BANKS -> {
                    ypayBankSelectionContainerBanks.isVisible = true
                    ypayBankSelectionContainerError.isVisible = false
                    bankListAdapter.submitList(
                        buildList {
                            // The let returns null when popularBanksList is null, so no popular
                            // group is built. When present, the group is placed before all letter
                            // groups.
                            addIfNotNull(
                                state.popularBanksList?.let { banks ->
                                    BanksByLetterContract.Item(
                                        title = getString(R.string.ypay_popular),
                                        items = banks,
                                    )
                                }
                            )
                            addAll(state.banksByLetterContractList)
                        }
                    )
                    // Every BANKS render schedules a scroll to the top 300 ms later. For example,
                    // each search change that yields BANKS brings the first item back into view
                    // after the new list is submitted.
                    ypayBankSelectionRecyclerBanks.postDelayed(300, onBanksUpdateAction)
                }

                // Only visibility changes here, so the last submitted items stay in the hidden
                // list.
                MainState.ERROR -> {
                    ypayBankSelectionContainerBanks.isVisible = false
                    ypayBankSelectionContainerError.isVisible = true
                }
            }
        }
    }

    private fun onBankSelected(bankId: BankId) {
        viewModel.onBankSelected(bankId)
    }

    /**
     * A single lambda instance is created at construction and reused by each postDelayed call in
     * render.
     */
    private val onBanksUpdateAction: () -> Unit = {
        binding.ypayBankSelectionRecyclerBanks.scrollToPosition(0)
    }
}
