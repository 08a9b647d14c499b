/*
 * Shows the 3DS confirmation page of card binding as a full-height bottom sheet, and
 * BaseConfirm3DSFragment handles the page itself. The view model comes from the card binding
 * component, which is built through ScopedComponentDelegate on the add_card_graph back stack
 * entry. That component is created from the activity component, taken from the nearest host parent
 * fragment or else the activity. ViewModelSavedStateFactory makes the view model from the fragment
 * arguments and the current entry's saved state handle. The view model also acts as the web view
 * facade source that the base class asks for.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import com.yandex.pay.di.sdk.`DaggerSdkComponent$CardBindingComponentImpl`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.navigation.extensions.maximizeBottomSheetFragmentHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.yazeka.R

internal class AddCardConfirm3DSFragment : BaseConfirm3DSFragment(), BottomSheetFragment {

    override val viewModel: AddCardConfirm3DSViewModel by viewModels(
        factoryProducer = {
            // The card binding component lives as long as the add-card navigation graph
            val backStackEntry = findNavController().getBackStackEntry(R.id.add_card_graph)
            val component = ScopedComponentDelegate(backStackEntry) {
                // Nearest parent fragment hosting the activity component, else the activity itself
                var parent: Fragment? = parentFragment
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                // The safe cast gives null when the activity is missing or is not a host, and
                // error then throws IllegalStateException naming this fragment class.
                val host = (parent ?: activity) as? IActivityComponentHost
                    ?: error(
                        "No IActivityComponentHost was found for %s"
                            .format(AddCardConfirm3DSFragment::class.java.canonicalName)
                    )
                (host.component as ActivityComponent).cardBindingComponentFactory().create()
            }.value as `DaggerSdkComponent$CardBindingComponentImpl`
            val factory = component.factoryProvider3.get() as AddCardConfirm3DSViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        },
    )

    override val isBottomSheetFragment: Boolean = true

    /**
     * Reading this property reads viewModel, so on first use it also runs the factory producer and
     * has the same back stack requirements.
     */
    override val webViewFacadeProvider: WebViewFacadeProvider
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maximizeBottomSheetFragmentHeight(view)
        setAnimationSharedElement(this)
    }
}
