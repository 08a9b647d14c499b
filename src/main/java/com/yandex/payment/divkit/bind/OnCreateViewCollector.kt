/*
 * Reacts to values from OnCreateViewBlock flows by updating DKBindCardFragment state and its
 * Div2View. Card data fills the card input. The NFC scan state toggles the NFC visibility variable
 * and the adapter flags. Rendered div data builds or reuses the Div2View, sets its data and starts
 * collecting the scan state. Every branch casts the value to its expected type, so a value of the
 * wrong type throws ClassCastException.
 */
package com.yandex.payment.divkit.bind

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.payment.divkit.DivDataWithVariables
import com.yandex.payment.sdk.nfcscanner.NfcResult
import com.yandex.payment.sdk.nfcscanner.tools.NfcScanState
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// kind 0 handles scanned NFC card data, kind 1 the NFC scan state, any other kind rendered div data
@Suppress("UNCHECKED_CAST")
internal class OnCreateViewCollector(
    private val fragment: DKBindCardFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val nfc = value as NfcResult
                // Posting defers filling until the input view's queue runs. If cardInput is null,
                // nothing is filled, but the analytics event below is still reported.
                fragment.cardInput?.post { fragment.fillCardData(nfc.cardNumber, nfc.date) }
                (fragment.eventReporter as Analytics).reportEvent(CardField.nfcDataSetOnCard())
            }
            1 -> {
                // Any state that is not an Idle value fails this cast.
                when (value as NfcScanState.Idle) {
                    NfcScanState.Idle.NOT_AVAILABLE -> {
                        // isEnabled is written only while null, so the viewModel keeps the first
                        // availability it saw.
                        if (fragment.viewModel.isEnabled == null) {
                            fragment.viewModel.isEnabled = false
                        }
                        fragment.isNfcAdapterEnabled = false
                        fragment.div2View?.setVariable("card_input_screen_nfc_visibility", "gone")
                    }
                    NfcScanState.Idle.AVAILABLE_ENABLED -> {
                        if (fragment.viewModel.isEnabled == null) {
                            fragment.viewModel.isEnabled = true
                        }
                        // The NFC button shows only when the feature flag is also on. Otherwise
                        // isNfcAdapterEnabled keeps its previous value.
                        if (fragment.isNfcFlagEnabled) {
                            fragment.isNfcAdapterEnabled = true
                            fragment.div2View?.setVariable(
                                "card_input_screen_nfc_visibility",
                                "visible"
                            )
                        }
                    }
                    // This branch leaves viewModel.isEnabled unchanged and only hides the button.
                    NfcScanState.Idle.AVAILABLE_DISABLED -> {
                        fragment.isNfcAdapterEnabled = false
                        fragment.div2View?.setVariable("card_input_screen_nfc_visibility", "gone")
                    }
                    else -> Unit
                }
            }
            else -> {
                val div = value as DivDataWithVariables
                // A new Div2View is built when none exists or when the old one is not attached to
                // previewAuthor, for example after the view hierarchy was recreated.
                if (fragment.div2View == null ||
                    fragment.div2View?.parent != fragment.binding.previewAuthor
                ) {
                    fragment.div2View = Div2View(fragment.divContext).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        id = View.generateViewId()
                    }
                }
                // The Div2View is added only to an empty container. If previewAuthor already holds
                // a child, a newly built view stays detached.
                if (fragment.binding.previewAuthor.childCount == 0) {
                    fragment.binding.previewAuthor.addView(fragment.div2View)
                }
                // The data's logId serves as the tag that identifies this div data to the view.
                fragment.div2View?.setData(DivDataTag(div.divData.logId), div.divData)
                // Posting runs sendActionFlow after the view has processed the new data.
                fragment.div2View?.post {
                    fragment.sendActionFlow(div)
                }

                (fragment.eventReporter as Analytics).reportEvent(
                    CardField.showScreen(2)
                )

                // Each rendered value launches a kind 1 state collection on the main thread in the
                // view lifecycle scope. That collection is cancelled when the fragment's view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    OnCreateViewBlock(fragment, 1).run(this)
                }
            }
        }
    }
}
