/*
 * Hosts a paywall screen as a navigation fragment. The launch parameters are read lazily from the
 * arguments bundle under the key "LAUNCH_PARAMS". In onAttach, their back-press flag sets up a
 * back callback that is bound to this fragment's lifecycle. The dependencies getter reads the
 * lateinit provider and then returns a new decoder, so the provider has to be assigned before any
 * code reads dependencies.
 */
package com.yandex.iot.acquisition.div.paywall.js.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompatApp
import com.yandex.div.svg.SvgDecoder
import com.yandex.iot.interfaces.div.paywall.DivPaywallLaunchParams
import com.yandex.iot.interfaces.div.paywall.EmptyDivPaywallDependenciesProvider
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment
import com.yandex.iot.qr.ui.`QrActivity$onCreate$6`

internal class DivPaywallFragment : NavigationFragment() {

    /**
     * Resolved once, on first access, so the arguments must be set by then. requireNotNull throws
     * IllegalArgumentException if the entry is missing or is not a DivPaywallLaunchParams.
     */
    private val launchParams by lazy {
        requireNotNull(
            BundleCompatApp.getParcelable(requireArguments(), "LAUNCH_PARAMS", DivPaywallLaunchParams::class.java)
        )
    }

    /**
     * Assigned from outside the class. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependenciesProvider: EmptyDivPaywallDependenciesProvider

    // Fails if dependenciesProvider has not been set yet.
    val dependencies: SvgDecoder
        get() {
            dependenciesProvider
            // Each read creates a new SvgDecoder, and nothing is cached between reads.
            return SvgDecoder()
        }

    private val viewModel: DivPaywallViewModel by lazy {
        DivPaywallViewModel.LAUNCH_PARAMS_KEY
        viewModelStore
        launchParams
        dependencies
        SvgDecoder.throwNotUsedException()
        // Not reached: throwNotUsedException() always throws.
        throw NullPointerException()
    }

    private val controller: Any by lazy {
        dependencies
        launchParams
        viewLifecycleOwner
        viewModel
        viewModel
        viewModel
        SvgDecoder.throwNotUsedException()
        throw NullPointerException()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is passed as the lifecycle owner, so the callback is removed when the
        // fragment is destroyed. This is the first read of launchParams, so the arguments must
        // already be present at attach time.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            `QrActivity$onCreate$6`(this, launchParams.isBackPressedEnabled)
        )
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var eventBus: FragmentEventBus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dependencies
        requireContext()
        SvgDecoder.throwNotUsedException()
        throw NullPointerException()
    }

    override fun onDestroy() {
        super.onDestroy()
        dependencies
        SvgDecoder.throwNotUsedException()
        throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller
        throw ClassCastException()
    }
}
