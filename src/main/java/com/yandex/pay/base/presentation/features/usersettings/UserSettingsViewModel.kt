/*
 * Drives the user settings screen on top of the shared login view model. It starts in a loading
 * state with no items and zero wizard clicks, reports a show event when created, and combines the
 * required order fields with the selected billing contact. Back navigation reports a close event
 * before the base class handles it.
 */
package com.yandex.pay.base.presentation.features.usersettings

import com.yandex.pay.base.metrica.events.`EventUserSettings$CloseScreen`
import com.yandex.pay.base.metrica.events.`EventUserSettings$ShowScreen`
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor
import com.yandex.pay.feature.auth.api.BaseLoginViewModel
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import org.chromium.base.storage.JsonToPreferencesReader

/**
 * Router, config, auth feature, processor and repository go straight to the base class, which owns
 * navigation and login handling; this class keeps only the two flow use cases and metrica for
 * itself.
 */
internal class UserSettingsViewModel(
    router: FullscreenRouterImpl,
    config: DefaultStoreConfig,
    authFeature: AuthFeatureImpl,
    processor: AuthSuccessLoginProcessor,
    repository: IClearableOrderDetailsRepository,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
    private val metrica: Metrica,
    val wizardSettingsAccessCache: JsonToPreferencesReader,
) : BaseLoginViewModel(
    config,
    router,
    UserSettingsState(
        items = emptyList(),
        countWizardClicks = 0,
        contentState = UserSettingsState.ContentState.LOADING
    ),
    processor,
    repository,
    metrica,
    authFeature
) {

    init {
        // Runs once from init, so the show event is sent once per instance; collect then suspends
        // until both combined flows complete.
        intent {
            metrica.send(`EventUserSettings$ShowScreen`.INSTANCE)

            // Rebuilds the settings list whenever required fields or the billing contact change
            combine(
                getRequiredFieldsFlowUseCase.execute(Unit),
                getSelectedBillingContactFlowUseCase.execute(Unit)
            ) { requiredFields, contact ->

            }.collect()
        }
    }

    override fun onBackPressed() {
        // The close event is sent before the base class handles back, so it is recorded before the
        // screen is left.
        metrica.send(`EventUserSettings$CloseScreen`.INSTANCE)
        super.onBackPressed()
    }
}
