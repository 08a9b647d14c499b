/*
 * Drives the contact list screen. It starts in a shimmer state sized from the saved
 * "preload_items_count" value, or 1 if that value is absent. It then replaces that state with
 * content each time the billing contacts flow emits. Adding a contact opens the edit screen
 * through the inherited router.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.yazeka.R

internal class BillingContactListViewModel(
    storeConfig: DefaultStoreConfig,
    savedStateHandle: SavedStateHandle,
    fullscreenRouter: FullscreenRouterImpl,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val isBillingContactMutableUseCase: GetCurrentDefaultCardUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : BaseViewModel<BillingContactUiState, Nothing>(
    BillingContactUiState.ShimmerContent(
        itemsCount = savedStateHandle.get<Int>("preload_items_count") ?: 1,
    ),
    storeConfig,
    fullscreenRouter,
) {

    init {
        // Every emission replaces the state with fresh Content, so the shimmer state lasts only
        // until the first emission.
        intent {
            getBillingContactsFlowUseCase.execute(Unit).collect { billingContacts ->
                reducer {
                    BillingContactUiState.Content(
                        billingContacts = billingContacts?.values?.toList().orEmpty(),
                    )
                }
            }
        }
    }

    /** Opens the edit screen without "contact_arg", which means a new contact. */
    fun onAddNewContact() {
        router.navToLocal(R.id.ypay_action_global_ypay_editcontactfragment)
    }
}
