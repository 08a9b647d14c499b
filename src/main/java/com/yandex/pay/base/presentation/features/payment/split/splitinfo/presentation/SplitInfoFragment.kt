/*
 * Shows an info screen whose title depends on whether the state is upgraded, with a button that
 * goes back and a link that opens an external page. The view model is created lazily on first
 * access: a component comes from the nearest ancestor fragment or activity implementing
 * IActivityComponentHost, is cast to a concrete implementation to reach its view model factory,
 * and is wrapped in a saved-state factory. Both clicks go through the view model's router, and
 * render only sets the title.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import com.yandex.pay.core.navigation.arguments.toNavArg
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.databinding.YpayFragmentSplitInfoBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplitInfoComponentImpl`
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.yazeka.R

internal class SplitInfoFragment :
    BaseFragment<SplitInfoUiState, Any>(R.layout.ypay_fragment_split_info) {

    // The component is scoped to the split info navigation graph entry.
    override val viewModel: SplitInfoViewModel by viewModels {
        // getBackStackEntry throws if this graph is not on the back stack, so the fragment must be
        // shown inside it.
        val graphEntry = findNavController().getBackStackEntry(R.id.ypay_split_info_graph)
        val component = ScopedComponentDelegate(graphEntry) {
            // Checks parent fragments from the closest outward and uses the activity only when
            // none of them is a host.
            val host = generateSequence(parentFragment) { it.parentFragment }
                .firstOrNull { it is IActivityComponentHost }
                ?: activity
            // If the activity is not a host either, the first viewModel access throws
            // IllegalStateException.
            if (host !is IActivityComponentHost) {
                error(
                    "No IActivityComponentHost was found for %s"
                        .format(SplitInfoFragment::class.java.canonicalName)
                )
            }
            (host.component as ActivityComponent).splitInfoComponentFactory().create()
        }.value
        // Any other component or factory implementation makes these casts throw
        // ClassCastException.
        val factory = (component as `DaggerSdkComponent$SplitInfoComponentImpl`).factoryProvider.get() as SplitInfoViewModel_Factory_Impl
        // The saved state handle may be null when there is no current back stack entry.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { handle -> factory.create(handle) }
    }
    private val binding by viewBinding(YpayFragmentSplitInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayMainButton.setOnClickListener {
            viewModel.router.goBack()
        }
        binding.ypayTextviewLink.setOnClickListener {
            viewModel.router.navToFlow(
                ExternalLinkDestination::class.java,
                args = mapOf("url" to "https://split.yandex.ru".toNavArg()),
            )
        }
    }

    override fun render(state: SplitInfoUiState) {
        val title = if (state.isUpgraded) {
            R.string.ypay_split_info_title_upgraded
        } else {
            R.string.ypay_split_info_title_default
        }
        binding.ypayTextviewTitle.setText(getText(title))
    }
}
