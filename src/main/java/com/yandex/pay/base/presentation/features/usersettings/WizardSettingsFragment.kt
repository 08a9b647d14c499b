/*
 * Shows a list of wizard settings rows in a RecyclerView and keeps it in step with the view
 * model's state through render. The view model is built lazily from a component taken from the
 * nearest component host, with its saved state handle taken from the current back stack entry. On
 * view creation the fragment wires the list, a back button and a copy-all button, then sends an
 * intent that fills the list.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.content.ClipData
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.tracing.TraceApp
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.di.sdk.`DaggerSdkComponent$UserSettingsComponentImpl`
import com.yandex.pay.base.PayLazyLambda
import com.yandex.pay.base.databinding.YpayFragmentUserWizardSettingsBinding
import com.yandex.pay.base.presentation.features.usersettings.adapter.WizardSettingsAdapter
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.StateFlow

internal class WizardSettingsFragment :
    BaseFragment<WizardSettingsState, Any>(
        layoutId = R.layout.ypay_fragment_user_wizard_settings
    ) {

    private val binding by viewBinding(YpayFragmentUserWizardSettingsBinding::bind)

    /**
     * This lambda runs on the first access to viewModel, so the fragment must already be hosted by
     * a NavController and have a component host above it.
     */
    override val viewModel: WizardSettingsViewModel by viewModels {
        val component = ScopedComponentDelegate(this) {
            // The nearest parent fragment acting as a component host wins, the activity is the fallback.
            var parent = parentFragment
            // Walks up the fragment tree and stops at the first host: for child, then a plain
            // parent, then a host grandparent, it stops at the grandparent.
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            // When no parent fragment is a host, parent ends as null and the activity is tried; a
            // null or non-host activity throws below.
            val host = parent ?: activity
            if (host !is IActivityComponentHost) {
                throw IllegalStateException(
                    "No IActivityComponentHost was found for %s".format(WizardSettingsFragment::class.java.canonicalName)
                )
            }
            (host.component as ActivityComponent).userSettingsComponentFactory().create()
        }.value
        // Both casts assume these exact generated types; any other component or factory type
        // throws ClassCastException here.
        val factory = (component as `DaggerSdkComponent$UserSettingsComponentImpl`).factoryProvider2.get() as WizardSettingsViewModel_Factory_Impl
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle -> factory.create(savedStateHandle) }
    }

    /**
     * Created on first use and shared by the RecyclerView and render, so both work on the same
     * instance.
     */
    private val adapter by lazy { PayLazyLambda(this, 27).invoke() as WizardSettingsAdapter }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ypayRecyclerContentWizardSettings.apply {
                // The qualified this is needed because inside apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@WizardSettingsFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
                TraceApp.disableUpdatesAnimation(this)
            }

            ypayButtonBackWizardSettings.setOnClickListener {
                viewModel.onBackPressed()
            }

            ypayButtonCopyAllWizardSettings.setOnClickListener {
                val context = requireContext()
                // Reads the state at click time and copies only Item rows: items with copyText "a"
                // and "b" give "a, b", and an empty list still copies an empty string and shows
                // the snackbar.
                val text = ((viewModel.store.g as StateFlow<*>).value as WizardSettingsState).wizardSettingsList
                    .filterIsInstance<WizardSettingsItem.Item>()
                    .joinToString(", ") { item -> item.copyText }
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("", text))
                viewModel.snackbarDataEmitter.emitSnackbarData(SnackbarEvent.Show(R.string.ypay_copied))
            }
        }

        // The context is taken here, while the view exists, and handed to the intent instead of
        // being looked up later.
        val context = requireContext()
        // Block 14 builds the session, form, host app and SDK rows from the context.
        viewModel.intent { `WizardSettingsFragment$ShowWizardSettings`(viewModel, context).invoke(this) }
    }

    override fun render(newState: WizardSettingsState) {
        // Each new state replaces the adapter's whole list with the state's list.
        adapter.submitList(newState.wizardSettingsList)
    }
}
