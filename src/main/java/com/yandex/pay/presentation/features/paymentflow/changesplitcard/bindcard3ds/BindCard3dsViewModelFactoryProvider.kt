/*
 * Builds the ViewModelProvider.Factory for BindCard3dsFragment. It gets a DI component scoped to
 * the change_split_card_graph back stack entry, built from the activity-level component found by
 * searching the parent fragments and then the activity. That component's view model factory is
 * then wrapped in a saved-state factory fed by the fragment's arguments and the current entry's
 * saved state handle.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.yazeka.R

internal class BindCard3dsViewModelFactoryProvider(
    private val fragment: BindCard3dsFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // getBackStackEntry throws if the graph id is not on the back stack.
        val nestedScopeEntry = fragment.findNavController().getBackStackEntry(R.id.change_split_card_graph)
        val component = ScopedComponentDelegate(nestedScopeEntry) {
            (findActivityComponentHost().component as YPayActivityComponentImpl)
                .changeSplitCardComponentFactory()
                .create()
        }.value
        val viewModelFactory = component.bindCard3dsViewModelFactory
        return ViewModelSavedStateFactory(
            fragment,
            fragment.arguments,
            fragment.findNavController().currentBackStackEntry?.savedStateHandle,
            { viewModelFactory.create() },
        )
    }

    // Looks up the nearest parent fragment, then the activity, that hosts the activity component.
    private fun findActivityComponentHost(): IActivityComponentHost {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            if (parent is IActivityComponentHost) return parent
            parent = parent.parentFragment
        }
        val activity = fragment.activity
        if (activity is IActivityComponentHost) return activity
        // This line is reached only when neither a parent fragment nor the activity hosts the
        // component, and error() throws IllegalStateException.
        error("No IActivityComponentHost was found for %s".format(BindCard3dsFragment::class.java.canonicalName))
    }
}
