/*
 * Shows a backend error screen whose view model comes from a subclass. Each rendered state shows
 * the session id, which copies to the clipboard on tap, plus buttons that restart the flow or
 * close it. System back also closes through the view model.
 */
package com.yandex.pay.base.presentation.features.error

import android.content.ClipData
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.room.util.DBUtilApp
import com.yandex.pay.base.databinding.YpayFragmentBackendErrorBinding
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.yazeka.R

internal abstract class BaseBackendErrorFragment : Fragment(R.layout.ypay_fragment_backend_error),
    OnApplyWindowInsetsListener {

    /**
     * Read lazily by the back callback and click listeners, so a subclass must have it ready
     * before the first back press or render.
     */
    abstract val viewModel: BaseLoadingViewModel

    val binding by viewBinding(YpayFragmentBackendErrorBinding::bind)

    /**
     * Final so subclasses keep the shared insets handling; onViewCreated registers it on the root
     * view.
     */
    final override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        DBUtilApp.onApplyWindowInsets(view, insets)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Tied to this fragment's lifecycle, so the callback only works while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.close()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
        // The shared view model base holds its state as Any; this screen's states are BackendErrorUiState.
        viewModel.observe(viewLifecycleOwner, { render(it as BackendErrorUiState) }, ::sideEffect)
    }

    /**
     * Listeners are set again on every render, so the copy action always captures the latest
     * session id.
     */
    open fun render(state: BackendErrorUiState) {
        binding.ypayUnknownErrorTextviewSessionId.text = getString(
            R.string.ypay_payment_result_error_info_code,
            state.sessionId.value,
        )
        binding.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            // The clipboard service can be null, so the copy is skipped rather than crashing.
            val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, state.sessionId.value))
        }
        binding.ypayButton.setOnClickListener {
            viewModel.restartFlow()
        }
        binding.ypayClose.setOnClickListener {
            viewModel.close()
        }
    }

    // Side effects are not handled on this screen.
    @Suppress("UNUSED_PARAMETER")
    private fun sideEffect(sideEffect: Any) = Unit
}
