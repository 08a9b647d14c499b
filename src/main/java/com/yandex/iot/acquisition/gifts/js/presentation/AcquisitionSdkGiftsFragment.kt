/*
 * Hosts the gifts screen in the navigation stack. onCreateView reads LaunchInputs from the
 * fragment arguments and requires them to be present. It then throws instead of returning a view.
 * Both lateinit fields must be assigned before the view is created.
 */
package com.yandex.iot.acquisition.gifts.js.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.iot.interfaces.gifts.EmptyGiftsDependenciesProvider
import com.yandex.iot.interfaces.gifts.LaunchInputs
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment

class AcquisitionSdkGiftsFragment : NavigationFragment() {
    /**
     * Assigned from outside before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit override var eventBus: FragmentEventBus

    lateinit var giftsDependenciesProvider: EmptyGiftsDependenciesProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 added the typed getParcelable overload; older releases use the untyped one with a
        // cast. requireArguments throws IllegalStateException when no Bundle was set.
        val initialArgs: LaunchInputs? =
            if (Build.VERSION.SDK_INT >= 33)
                requireArguments()
                    .getParcelable(ARG_INITIAL_ARGS, LaunchInputs::class.java)
            else
                (requireArguments().getParcelable(ARG_INITIAL_ARGS)
                        as LaunchInputs?)
        // A missing ARG_INITIAL_ARGS entry fails here with IllegalArgumentException.
        requireNotNull(initialArgs)
        val dependenciesProvider = giftsDependenciesProvider
        // The empty provider offers no dependencies to build the gifts screen with
        throw IllegalArgumentException("Required value was null.")
    }
}

/**
 * Bundle key under which the LaunchInputs parcelable is expected.
 */
private const val ARG_INITIAL_ARGS = "ACQUISITION_GIFTS_INPUTS"
