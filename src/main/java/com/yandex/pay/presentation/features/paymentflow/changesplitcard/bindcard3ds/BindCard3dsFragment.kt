/*
 * Hosts the card-binding 3DS confirmation web flow in a bottom sheet on top of the shared
 * confirm-3DS fragment base. A single lazily built view model serves as both the MVI view model
 * and the web view facade provider that the base class reads. After the view is created, the sheet
 * is maximized, the shared-element animation is set, and an optional URL argument is written into
 * the view model's state to start 3DS.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.pay.core.navigation.extensions.bottomSheetContainerHolder
import com.yandex.pay.core.navigation.extensions.maximizeBottomSheetFragmentHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.yazeka.R

internal class BindCard3dsFragment : BaseConfirm3DSFragment(), BottomSheetFragment {

    /**
     * The factory producer runs only when value is first read, so the change-split-card navigation
     * graph must already be on the back stack at that point.
     */
    private val viewModelDelegate =
        viewModels<BindCard3dsViewModel>(factoryProducer = BindCard3dsViewModelFactoryProvider(this))

    override fun getBottomSheetContainerHolder(fragment: Fragment): BottomSheetNavFragment =
        fragment.bottomSheetContainerHolder

    override val viewModel: BaseViewModel<State, Confirm3DsSideEffect>
        get() = viewModelDelegate.value

    /**
     * This is the same instance as viewModel, which meets WebViewFacadeProvider through
     * delegation.
     */
    override val webViewFacadeProvider: WebViewFacadeProvider
        get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maximizeBottomSheetFragmentHeight(view)
        setAnimationSharedElement(this)

        // Without a "url3ds" argument the view model keeps its current state. With one, every view
        // creation, including after recreation, opens 3DS at that URL with no extra headers.
        arguments?.getString("url3ds")?.let { url ->
            viewModelDelegate.value.intent {
                // Only the 3DS UI state changes, and the description stays as it was.
                reducer { state.copy(confirm3DsUiState = Confirm3DsUiState.Open3DS(url, emptyMap())) }
            }
        }
    }
}
