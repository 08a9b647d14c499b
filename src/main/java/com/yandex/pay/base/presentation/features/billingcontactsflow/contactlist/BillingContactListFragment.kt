/*
 * Shows the user's billing contacts as a list, drawing whichever state the view model emits. The
 * view model is built by a factory that finds the activity component, either on the nearest
 * hosting parent fragment or on the activity. The factory also passes the fragment arguments and
 * the current back stack entry's saved state. While contacts load, the list holds placeholder rows
 * sized by the shimmer state. Once they are loaded, it holds the contacts followed by an add item
 * wired to the view model, and both buttons only navigate back through the view model's router.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import android.content.Context
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.tracing.TraceApp
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.yazeka.R
import com.yandex.pay.token.di.sdk.ActivityComponent
import androidx.navigation.fragment.findNavController
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter
import java.util.concurrent.TimeUnit

internal class BillingContactListFragment :
    BaseFragment<BillingContactUiState, Nothing>(R.layout.ypay_fragment_billing_contact_list) {

    /**
     * The viewModels delegate is lazy, so this producer, the parent walk and the nav controller
     * lookup all run when the view model is first requested, not when the fragment is constructed.
     */
    override val viewModel: BillingContactListViewModel by viewModels(
        factoryProducer = {
            val component = ScopedComponentDelegate(this) {
                // The nearest parent fragment hosting the activity component, otherwise the activity itself
                var parent = parentFragment
                // Stops at the first ancestor implementing IActivityComponentHost, or ends with
                // parent null after passing the top fragment.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                // If no ancestor qualifies, the activity is tried, and failing both, error throws
                // IllegalStateException naming this class.
                val host = parent as? IActivityComponentHost
                    ?: activity as? IActivityComponentHost
                    ?: error(
                        "No IActivityComponentHost was found for %s"
                            .format(BillingContactListFragment::class.java.canonicalName)
                    )
                (host.component as ActivityComponent).billingContactListComponentFactory().create()
            }.value as BillingContactListComponent
            val factory = component.billingContactListViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create(it) }
        }
    )

    private val binding: YpayFragmentBillingContactListBinding by viewBinding(
        YpayFragmentBillingContactListBinding::bind,
    )
    /**
     * Shared by both render paths, so each submitList replaces whatever list the other path last
     * put in.
     */
    private val contentAdapter = MtUiAbbrAdapter(4)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Holds back the enter transition for at most 500 ms, after which the fragment starts it
        // anyway.
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayContactList.adapter = contentAdapter
        TraceApp.disableUpdatesAnimation(binding.ypayContactList)
        binding.ypayMainButton.updateState(1)
        // The main button and the back button do the same thing here: both call the router's
        // goBack.
        binding.ypayMainButton.setOnClickListener { viewModel.router.goBack() }
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)
        binding.ypayBackButton.setOnClickListener { viewModel.router.goBack() }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
    }

    override fun render(uiState: BillingContactUiState) {
        // The when is exhaustive over the sealed interface, so adding a state means adding a
        // branch here.
        when (uiState) {
            is BillingContactUiState.Content -> renderContent(uiState)
            is BillingContactUiState.ShimmerContent -> renderShimmerContent(uiState)
        }
    }

    private fun renderContent(uiState: BillingContactUiState.Content) {
        // The cast assumes abbrItems is an AsyncListDiffer, which diffs against the previous list
        // and calls the trailing callback once the new list is committed.
        @Suppress("UNCHECKED_CAST")
        (contentAdapter.abbrItems as AsyncListDiffer<Any>).submitList(
            buildList<Any> {
                // For example, two contacts give three rows: both contacts, then the add item,
                // with no header row.
                addAll(uiState.billingContacts)
                add(BillingContactAdapterContract.AddItem(viewModel::onAddNewContact))
            }
        ) { binding.ypayContactList.scrollToPosition(0) }
        binding.ypayMainButton.updateState(1)
    }

    private fun renderShimmerContent(uiState: BillingContactUiState.ShimmerContent) {
        @Suppress("UNCHECKED_CAST")
        (contentAdapter.abbrItems as AsyncListDiffer<Any>).submitList(
            buildList<Any> {
                // For example, itemsCount 3 gives five rows: the header, three loaders and the
                // add-contact loader.
                add(BillingContactAdapterContract.HeaderItem)
                repeat(uiState.itemsCount) {
                    add(BillingContactAdapterContract.LoaderItem)
                }
                add(BillingContactAdapterContract.AddContactLoaderItem)
            }
        )
        binding.ypayMainButton.updateState(2)
    }
}
