/*
 * Shows a loading screen inside the card binding flow, using the shared loading layout stretched
 * to the full bottom sheet height. The view model comes from a card binding component that is
 * looked up once per back stack entry of the add card graph, and that component is built from the
 * activity component of the nearest host. The view model factory takes no saved state handle, so
 * the screen's state is only what the card binding component supplies.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.di.sdk.`DaggerSdkComponent$CardBindingComponentImpl`
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.navigation.extensions.maximizeBottomSheetFragmentHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.yazeka.R

internal class AddCardLoadingFragment : BaseLoadingFragment(), BottomSheetFragment {

    /**
     * The factory is resolved lazily on first access of viewModel, so it needs the fragment to be
     * attached and inside add_card_graph. Otherwise getBackStackEntry throws.
     */
    override val viewModel: AddCardLoadingViewModel by viewModels(
        factoryProducer = {
            // The card binding component is scoped to the add card navigation graph
            val component = ScopedComponentDelegate(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                // The nearest parent fragment hosting the activity component, else the activity
                var parent: Fragment? = parentFragment
                // Stops at the first ancestor fragment that implements IActivityComponentHost, so
                // a closer host wins over one higher up.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                val host: Any? = parent ?: activity
                if (host !is IActivityComponentHost) {
                    // error throws IllegalStateException, so the view model cannot be created
                    // without a host.
                    error(
                        "No IActivityComponentHost was found for %s"
                            .format(AddCardLoadingFragment::class.java.canonicalName)
                    )
                }
                (host.component as ActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }.value
            val factory = (component as `DaggerSdkComponent$CardBindingComponentImpl`).factoryProvider5.get() as AddCardLoadingViewModel_Factory_Impl
            val navController = findNavController()
            ViewModelSavedStateFactory(
                this@AddCardLoadingFragment,
                arguments,
                navController
                    .currentBackStackEntry
                    ?.savedStateHandle,
            ) { _ -> factory.create() }
        },
    )

    /**
     * Passing false keeps the view detached; the container only supplies layout params.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.ypay_fragment_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base class has set up the view before the sheet height and
        // shared element animation are applied.
        maximizeBottomSheetFragmentHeight(view)
        setAnimationSharedElement(this)
    }
}
