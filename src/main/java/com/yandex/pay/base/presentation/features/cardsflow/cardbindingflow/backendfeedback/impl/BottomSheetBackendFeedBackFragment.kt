/*
 * Shows a backend error as a bottom sheet in the card-binding flow, reusing the shared
 * backend-error layout and behaviour from BaseBackendErrorFragment. The view model is built lazily
 * on first read. The factory producer finds the add_card_graph back stack entry and gives
 * ScopedComponentDelegate a lambda that builds the card binding component from the activity
 * component. It then takes the assisted factory from that component and wraps it in
 * ViewModelSavedStateFactory, together with the fragment arguments and the current entry's saved
 * state handle. Once the view exists, the sheet is stretched to full height and the shared-element
 * animation is set.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import com.yandex.pay.di.sdk.`DaggerSdkComponent$CardBindingComponentImpl`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.navigation.extensions.maximizeBottomSheetFragmentHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.yazeka.R

internal class BottomSheetBackendFeedBackFragment : BaseBackendErrorFragment(), BottomSheetFragment {

    /**
     * The producer runs only on the first read of viewModel, so by then the fragment must be
     * attached and add_card_graph must be on the back stack; otherwise getBackStackEntry throws
     * IllegalArgumentException.
     */
    override val viewModel: BottomSheetBackendFeedBackViewModel by viewModels(
        factoryProducer = {
            // The card binding component lives as long as the add-card navigation graph
            val backStackEntry = findNavController().getBackStackEntry(R.id.add_card_graph)
            val component = ScopedComponentDelegate(backStackEntry) {
                // Nearest parent fragment hosting the activity component, else the activity itself
                var parent: Fragment? = parentFragment
                // The walk stops at the first ancestor that is a host. With a plain
                // NavHostFragment parent directly under the activity, parent ends as null and the
                // activity is tried instead.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                val host = (parent ?: activity) as? IActivityComponentHost
                    ?: error(
                        "No IActivityComponentHost was found for %s"
                            .format(BottomSheetBackendFeedBackFragment::class.java.canonicalName)
                    )
                (host.component as ActivityComponent).cardBindingComponentFactory().create()
            }.value as `DaggerSdkComponent$CardBindingComponentImpl`
            val factory = component.factoryProvider4.get() as BottomSheetBackendFeedBackViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.ypay_fragment_backend_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs first; only then is the sheet resized and the shared element set on the
        // created view.
        super.onViewCreated(view, savedInstanceState)
        maximizeBottomSheetFragmentHeight(view)
        setAnimationSharedElement(this)
    }
}
