/*
 * Shows the user settings screen as a list whose rows pass every tap and toggle to the settings
 * view model, and draws that list from the view model's state. The view model comes from a scoped
 * DI component found on the nearest host fragment or on the activity, through a saved-state
 * factory fed by the fragment arguments and the current back stack entry's saved state handle.
 * Each adapter callback is a thin method that only calls the matching view model method.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View

import androidx.fragment.app.viewModels
import androidx.tracing.TraceApp

import com.yandex.pay.token.di.sdk.ActivityComponent
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.databinding.YpayFragmentUserSettingsBinding
import com.yandex.pay.base.presentation.features.usersettings.adapter.SettingsAdapter
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.sdk.`DaggerSdkComponent$UserSettingsComponentImpl` as UserSettingsComponentImpl
import com.yandex.yazeka.R


internal class UserSettingsFragment :
    BaseFragment<UserSettingsState, Any>(
        R.layout.ypay_fragment_user_settings
    ) {

    private val binding: YpayFragmentUserSettingsBinding by viewBinding(YpayFragmentUserSettingsBinding::bind)

    /**
     * Created on first access from onViewCreated on the main thread, so no locking is used; the
     * function references are passed by position, so their order must match the SettingsAdapter
     * constructor.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SettingsAdapter(::openCashback, ::openLegalInfo, ::openPlusSettings, ::openPlusOnboarding, ::openTutorial, ::onUseSbpCheckedChangeListener, ::onUseCardsOnDeviceCheckedChangeListener, ::showBottomSheetWarnCardsOnDevice, ::onUseDeviceNumberCheckedChangeListener, ::showBottomSheetDeviceNumber, ::onUseDefaultEmailCheckedChangeListener, ::openFaqPage, ::showBottomSheetSavedEmailsInfo)
    }

    private fun openCashback(cashbackInfo: CashbackInfo?): Unit {
        this.viewModel.onCashbackClick(cashbackInfo)
    }

    private fun openLegalInfo(): Unit {
        this.viewModel.onLegalInfoClick()
    }

    private fun openPlusSettings(): Unit {
        this.viewModel.onPlusSettingsClick()
    }

    private fun openPlusOnboarding(): Unit {
        this.viewModel.onPlusOnboardingClick()
    }

    private fun openTutorial(): Unit {
        this.viewModel.onTutorialClick()
    }

    /**
     * The row's block goes to the view model as it is; whether and when it runs is up to
     * onUseSbpClick.
     */
    private fun onUseSbpCheckedChangeListener(block: () -> Unit): Unit {
        this.viewModel.onUseSbpClick(block)
    }

    private fun onUseCardsOnDeviceCheckedChangeListener(block: () -> Unit): Unit {
        this.viewModel.onUseCardsOnDeviceClick(block)
    }

    private fun showBottomSheetWarnCardsOnDevice(): Unit {
        this.viewModel.showBottomSheetWarnCardsOnDeviceClick()
    }

    private fun onUseDeviceNumberCheckedChangeListener(block: () -> Unit): Unit {
        this.viewModel.onUseDeviceNumberClick(block)
    }

    private fun showBottomSheetDeviceNumber(): Unit {
        this.viewModel.showDeviceNumberSheetClick()
    }

    private fun onUseDefaultEmailCheckedChangeListener(block: () -> Unit): Unit {
        this.viewModel.onUseDefaultEmailClick(block)
    }

    private fun openFaqPage(): Unit {
        this.viewModel.onFaqClick()
    }

    private fun showBottomSheetSavedEmailsInfo(): Unit {
        this.viewModel.showBottomSheetSavedEmailsInfoClick()
    }

    /**
     * Resolved on first access: the factory lambda looks up the DI component and wraps the
     * generated factory in a saved-state factory.
     */
    final override val viewModel: UserSettingsViewModel by viewModels {
        val component = ScopedComponentDelegate(this) {
            // The nearest parent fragment hosting the component, otherwise the activity
            val host = generateSequence(parentFragment) { it.parentFragment }
                .filterIsInstance<IActivityComponentHost>()
                .firstOrNull()
                ?: activity as? IActivityComponentHost
                ?: error("No IActivityComponentHost was found for %s".format(UserSettingsFragment::class.java.canonicalName))
            (host.component as ActivityComponent).userSettingsComponentFactory().create()
        }.value as UserSettingsComponentImpl
        // Both casts depend on the generated component and factory types, and any other binding
        // throws ClassCastException here.
        val factory = component.factoryProvider.get() as UserSettingsViewModel_Factory_Impl
        // findNavController needs this fragment to sit inside a navigation host; with no current
        // back stack entry the saved state handle is null.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { factory.create() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // This first use creates the adapter, and as a fragment field it survives view
            // recreation, so a rebuilt view reattaches the same adapter and its list.
            this.ypayRecyclerSettings.adapter = (this@UserSettingsFragment.adapter)
            TraceApp.disableUpdatesAnimation(this.ypayRecyclerSettings)
            this.ypayButtonBackSettings.setOnClickListener(View.OnClickListener {
                viewModel.onBackPressed()
            })
            this.ypayTextTitleSettings.setOnClickListener(View.OnClickListener {
                viewModel.onTitleClick()
            })
        }
    }

    override fun render(data: UserSettingsState) {
        // LOADING keeps whatever list was submitted last. Only DATA replaces the items.
        when (data.contentState) {
            UserSettingsState.ContentState.LOADING -> Unit
            UserSettingsState.ContentState.DATA ->
                this.adapter.submitList(data.items)
        }
    }
}
