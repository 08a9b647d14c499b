/*
 * Supplies a lazily created omnibar menu item whose title, icon, click and shown actions come from
 * a view model held by an optional cheaper-Alice component. The first call to create starts one
 * observation on the activity lifecycle scope. That observation collects the view-model flow,
 * stores each emission in activeViewModel and calls onBind to push it into the item. onBind and
 * the click and shown lambdas read activeViewModel at call time, so they follow the latest
 * emission. When the component or view model is missing, the item gets an empty title and icon and
 * is disabled.
 */
package com.yandex.browser.omnibar.menu.items

import androidx.lifecycle.lifecycleScope

import com.yandex.alicekit.core.views.EmptyDrawable
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.di.DivSovetnikComponentProvider
import com.yandex.browser.lib.alice.cheaper.CheaperAliceComponent
import com.yandex.browser.lib.alice.cheaper.menu.presentation.CheaperMenuItemViewModel
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.yazeka.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AliceCheaperMenuItemController(
    internal val activity: YandexBrowserMainActivity,
    private val ecomComponentProvider: DivSovetnikComponentProvider,
) : LazyOmnibarMenuItemProvider() {

    internal var activeViewModel: CheaperMenuItemViewModel? = null
    private var viewModelObservation: Job? = null

    override fun create(): BaseOmnibarMenuItem {
        // The job is kept so later calls to create do not start a second collector. If state is
        // null at that moment, the launched block finishes at once and no later attempt is made.
        if (viewModelObservation == null) {
            viewModelObservation = activity.lifecycleScope.launch {
                state?.collect { viewModel ->
                    activeViewModel = viewModel
                    onBind()
                }
            }
        }

        // Reads the current value synchronously, so the new item reflects it before the
        // collector's first emission is handled.
        activeViewModel = state?.value

        val viewModel = activeViewModel
        return MutableOmnibarMenuItem(
            viewModel?.title ?: "",
            viewModel?.icon ?: EmptyDrawable(0, 0),
            "cheaper alice menu",
            { activeViewModel?.onClick?.invoke() },
            false,
            R.string.alice_cheaper_menu_item_info,
            { onBind() },
            onShownDelegate = { activeViewModel?.onShown?.invoke() }
        ).apply {
            enabled = viewModel != null
        }
    }

    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<CheaperMenuItemViewModel?>?
        get() {
            // The flow is resolved anew on every access. It is null when the component holder has
            // no value, or when menuItemModel or its mTabScopedGroup is null.
            return (ecomComponentProvider.component.getCheaperAlice().value as CheaperAliceComponent?)
                ?.menuItemModel
                ?.mTabScopedGroup as StateFlow<CheaperMenuItemViewModel?>?
        }

    /**
     * Casts get() to MutableOmnibarMenuItem, so it relies on the item built by create. With no
     * view model it only disables the item and leaves the previous title and icon in place.
     */
    fun onBind() {
        val viewModel = activeViewModel
        (get() as MutableOmnibarMenuItem).enabled = viewModel != null
        if (viewModel == null) return
        (get() as MutableOmnibarMenuItem).title = viewModel.title
        (get() as MutableOmnibarMenuItem).icon = viewModel.icon
    }
}
