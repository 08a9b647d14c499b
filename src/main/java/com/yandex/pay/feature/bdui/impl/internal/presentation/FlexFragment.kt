/*
 * Shows a screen driven by FlexViewModel, which starts a web view module in the fragment's
 * container and runs its start logic only when there is no saved state. The root view takes no
 * margins, while the native flow container is inset by the system bars and the insets are
 * consumed. Back presses go to the view model. Snackbars are turned off between onStart and onStop
 * unless the first screen is PaymentForm. On destroy the network scope is replaced and the old one
 * cancelled; on detach the view model is told only when no configuration change is under way.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.iot.web.di.WebModule
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.feature.bdui.api.model.BduiScreen
import com.yandex.pay.feature.bdui.impl.databinding.YpayFragmentFlexBinding
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update

internal class FlexFragment :
    BaseFragment<WebModule, Any>(R.layout.ypay_fragment_flex) {

    /**
     * The factory is built on first access and wraps whatever requireViewModelFactory returns; the
     * cast throws if that factory makes a different ViewModel type.
     */
    override val viewModel: FlexViewModel by viewModels(
        factoryProducer = {
            val featureViewModelFactory =
                FlexFragmentFeatureViewModelFactory(requireViewModelFactory(FlexViewModel::class))
            viewModelFactory {
                initializer { featureViewModelFactory(createSavedStateHandle()) as FlexViewModel }
            }
        },
    )

    override val statusBarColor: Int
        get() = android.R.color.transparent

    private val binding: YpayFragmentFlexBinding by viewBinding(YpayFragmentFlexBinding::bind)
    /**
     * Enabled from the start, so every back press reaches the view model while the callback stays
     * registered.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.handleBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment itself is the insets listener, so onApplyWindowInsets below receives this
        // root view.
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)

        // A saved-state bundle is present after recreation, such as rotation, so isFirstLaunch is
        // false then.
        viewModel.startWebViewModule(this, binding.flexContainer, isFirstLaunch = savedInstanceState == null)

        // Skipped on recreation so the start logic runs once for each fresh screen.
        if (savedInstanceState == null) viewModel.onStart()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.updateLayoutParams<MarginLayoutParams> {
            // Only the root is reset to zero; the inner native container takes the system-bar
            // margins instead.
            setMargins(0, 0, 0, 0)
        }
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.nativeFlowContainer.updateLayoutParams<MarginLayoutParams> {
            setMargins(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom,
            )
        }
        // Consuming the insets stops them from reaching child views, so they are not applied
        // twice.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onStart() {
        super.onStart()
        // Snackbars are suppressed while this screen is visible, unless it opens on the payment form.
        if (viewModel.config?.firstScreen != BduiScreen.PaymentForm) {
            viewModel.snackbarDataEmitter._isShowingAllowed.update { false }
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses the same condition as onStart, so the flag is restored only where it was cleared.
        if (viewModel.config?.firstScreen != BduiScreen.PaymentForm) {
            viewModel.snackbarDataEmitter._isShowingAllowed.update { true }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replace the network scope with a fresh one and cancel the old one.
        val networkScopeManager = viewModel.networkScopeManager
        // Locking on the manager makes the swap atomic for any code that also synchronizes on it;
        // with SupervisorJob, one failed request does not cancel the others in the new scope.
        synchronized(networkScopeManager) {
            val scope = networkScopeManager._currentScope
            networkScopeManager._currentScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            scope.cancel()
        }
    }

    override fun onDestroyView() {
        // The view model is torn down before the back callback is removed and the view is
        // released.
        viewModel.onDestroyView()
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onDetach() {
        // If activity is null, the comparison is false and onDetach is not called.
        if (activity?.isChangingConfigurations == false) {
            viewModel.onDetach()
        }
        super.onDetach()
    }
}
