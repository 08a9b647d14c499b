/*
 * Shows a backend error screen inside the splash flow and lets the user leave it or start the flow
 * again. The view model is built lazily on first access, from a component scoped to the splash
 * navigation graph and parented by the activity-level component. Each `render` call fills the
 * title, subtitle and image from the state, shows the session id that a tap copies to the
 * clipboard, and wires the primary button to the content state. The back button, the close icon
 * and the `ERROR` button all end in `viewModel.close()`.
 */
package com.yandex.pay.presentation.features.splashflow.servererror

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.presentation.features.error.BackendErrorUiState.ContentState as BackendErrorContentState
import com.yandex.pay.base.presentation.features.error.BackendErrorUiState
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplashComponentFactory`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplashComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl`
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.yazeka.R

internal class SplashServerErrorFragment : BaseBackendErrorFragment() {

    /**
     * This lambda runs only on first access to `viewModel`. `getBackStackEntry(R.id.splash_graph)`
     * throws if the splash graph is not on the back stack, so the fragment must be shown inside
     * that graph.
     */
    override val viewModel: SplashServerErrorViewModel by viewModels {
        // The splash component lives as long as the splash navigation graph
        val splashComponent = ScopedComponentDelegate(
            findNavController().getBackStackEntry(R.id.splash_graph)
        ) {
            // The nearest parent fragment hosting the activity component wins, then the activity itself
            val host = generateSequence(parentFragment) { it.parentFragment }
                .firstOrNull { it is IActivityComponentHost } as IActivityComponentHost?
                ?: activity as? IActivityComponentHost
                ?: error(
                    String.format(
                        "No IActivityComponentHost was found for %s",
                        SplashServerErrorFragment::class.java.canonicalName
                    )
                )
            // The splash component is built under the YPay activity component, as the splash screen does.
            val activityComponent = host.component as YPayActivityComponentImpl as `DaggerSdkComponent$YPayActivityComponentImplImpl`
            // The sdk, session and activity components all come from the one activity component,
            // so the splash component shares their bindings.
            `DaggerSdkComponent$SplashComponentFactory`(
                activityComponent.sdkComponentImpl,
                activityComponent.sessionComponentImpl,
                activityComponent.yPayActivityComponentImplImpl,
                0
            ).create()
        }.value
        // The cast assumes that this provider yields this fragment's assisted factory; any other
        // type throws here.
        val factory = (splashComponent as `DaggerSdkComponent$SplashComponentImpl`).factoryProvider2.get() as SplashServerErrorViewModel_Factory_Impl
        // The saved state handle is null when there is no current back stack entry. The lambda
        // only forwards whatever handle it receives to the assisted factory.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle -> factory.create(savedStateHandle) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing `this` ties the callback to the fragment's lifecycle, so it is removed when the
        // fragment is destroyed. While it is active, back closes the flow instead of popping the
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.close()
        }
    }

    override fun render(state: BackendErrorUiState) = with(binding) {
        // A null id leaves that view as it was, so the layout's or the previous render's title,
        // subtitle or image stays on screen.
        val title = state.titleTextId?.let(::getString)
        val subtitle = state.subtitleTextId?.let(::getString)
        val image = state.imageId
        ypayUnknownErrorInfo.apply {
            title?.let { ypayErrorTitle.text = it }
            subtitle?.let { ypayErrorSubtitle.text = it }
            image?.let {
                ypayErrorImageView.setImageDrawable(requireContext().getCompatDrawable(it))
            }
        }

        ypayUnknownErrorTextviewSessionId.text = getString(
            R.string.ypay_payment_result_error_info_code,
            state.sessionId.value
        )
        // The listener is replaced on every render, so a tap copies the latest session id. If no
        // clipboard service is returned, nothing is copied, but the snackbar still shows.
        ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText(
                getString(R.string.ypay_payment_result_session_id),
                state.sessionId.value
            )
            clipboard?.setPrimaryClip(clip)
            Snackbar.make(
                binding.root,
                getString(R.string.ypay_payment_result_session_id_copied_toast),
                Snackbar.LENGTH_SHORT
            ).show()
        }
        ypayClose.setOnClickListener {
            viewModel.close()
        }
        // `copy` changes only the title and keeps the button's other state. `ERROR` closes the
        // flow, while `REPEAT_PAYMENT_ERROR` restarts it.
        when (state.contentState) {
            BackendErrorContentState.ERROR -> {
                ypayButton.state = ypayButton.state.copy(
                    titleText = getString(R.string.ypay_payment_result_back_to_shop_title),
                )
                ypayButton.setOnClickListener {
                    viewModel.close()
                }
            }

            BackendErrorContentState.REPEAT_PAYMENT_ERROR -> {
                ypayButton.state = ypayButton.state.copy(
                    titleText = getString(R.string.ypay_back_to_payment),
                )
                ypayButton.setOnClickListener {
                    viewModel.restartFlow()
                }
            }
        }
    }
}
