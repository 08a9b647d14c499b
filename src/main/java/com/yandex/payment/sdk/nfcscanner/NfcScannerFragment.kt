/*
 * Runs NFC card scanning for its parent screen. It turns on reader mode once per controller, sends
 * every card the controller emits to the parent fragment manager as a fragment result, and shows
 * or hides its root view as the controller's state changes. The controller is kept in the view
 * model, so it outlives configuration changes along with its reader-mode flag. callbacks must be
 * set before onCreate, because requestController reads it on every call.
 */
package com.yandex.payment.sdk.nfcscanner

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.databinding.YpayItemCashbackBottomTextBinding
import com.yandex.payment.common.interfaces.NfcCallbacks
import com.yandex.payment.sdk.nfcscanner.tools.NfcController
import com.yandex.payment.sdk.nfcscanner.tools.NfcScanState
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NfcScannerFragment : Fragment() {

    /**
     * Set only by onCreateView; the binding getter throws if read while this is null.
     */
    var _binding: YpayItemCashbackBottomTextBinding? = null
    private val binding get() = _binding!!

    lateinit var callbacks: NfcCallbacks
    private val viewModel by viewModels<NfcScannerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same controller as the lines below, because requestController stores the one it
        // creates.
        lifecycle.addObserver(requestController())
        val controller = requestController()
        // The flag lives on the shared controller, so a recreated fragment does not enable reader
        // mode a second time.
        if (!controller.isNfcSessionRequested) {
            controller.isNfcSessionRequested = true
            // With no adapter, the safe call skips this, yet the flag stays true.
            controller.nfcAdapter?.enableReaderMode(
                controller.activity,
                controller.callback,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                bundleOf()
            )
        }
        // Each emitted value is cast to NfcResult, so any other type ends the collection with a
        // ClassCastException.
        lifecycle.coroutineScope.launch(Dispatchers.Default) {
            requestController()
                .newCardIncome.collect {
                    // The parent's listener must use these same request and bundle keys.
                    parentFragmentManager.setFragmentResult(
                        "nfc_fragment_request_key",
                        bundleOf("nfc_fragment_bundle_key" to it as NfcResult)
                    )
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_nfc_scanner, container, false)
        // Every required child view must be present, otherwise the missing id is reported
        var missingId = R.id.nfc_bottom_text
        // missingId always names the view last checked: if nfc_icon is absent, the exception
        // reports nfc_icon.
        if ((ViewBindings.findChildViewById<View>(view, R.id.nfc_bottom_text) as TextView?) != null) {
            missingId = R.id.nfc_icon
            if ((ViewBindings.findChildViewById<View>(view, R.id.nfc_icon) as ImageView?) != null) {
                missingId = R.id.nfc_top_txt
                if ((ViewBindings.findChildViewById<View>(view, R.id.nfc_top_txt) as TextView?) != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    val layout = view as LinearLayout
                    _binding = YpayItemCashbackBottomTextBinding(layout, 3)
                    return layout
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            requestController().state.collect {
                with(viewModel) {
                    when (it) {
                        NfcScanState.Idle.Disabled -> {
                            // Only the first Enabled or Disabled state sets isEnabled; later
                            // states never overwrite it.
                            if (isEnabled == null) {
                                isEnabled = false
                            }
                            binding.rootView.visibility = View.GONE
                        }

                        NfcScanState.Idle.Enabled -> {
                            if (isEnabled == null) {
                                isEnabled = true
                            }
                            binding.rootView.visibility = View.VISIBLE
                        }

                        // States not matched below leave visibility unchanged.
                        NfcScanState.Idle.Default -> {
                            binding.rootView.visibility = View.GONE
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Creates the controller lazily on the first call and keeps it in the view model, so every
     * later call returns that same instance.
     */
    private fun requestController(): NfcController {
        val model = viewModel
        val nfcCallbacks = callbacks
        var nfcController = model.nfcController
        if (nfcController == null) {
            nfcController = NfcController(nfcCallbacks)
            model.nfcController = nfcController
        }
        return nfcController
    }

}
