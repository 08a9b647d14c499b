/*
 * Resets the navigation, splash-screen and web child stores of the compound store, logging each
 * store before and after the reset when logging is enabled. The resets run synchronously, so all
 * of them have finished when start returns.
 */
package com.yandex.iot.ui.domain

import com.galraro.logging.KLog
import com.yandex.iot.common.mvi.keys.ApplicationStateKey
import com.yandex.iot.common.service.BlockingService
import com.yandex.iot.common.service.ServiceParams

import org.zaldaren.compound.CompoundStore

internal class UiInitService(private val compoundStore: CompoundStore) : BlockingService {

    override val name: String = "UiInitService"

    override fun start(params: ServiceParams) {
        listOf(
            ApplicationStateKey.NAVIGATION,
            ApplicationStateKey.SPLASH_SCREEN,
            ApplicationStateKey.WEB,
        ).mapNotNull {
            // Keys with no child store are dropped, so a missing store only means fewer resets
            // rather than an error.
            compoundStore.children[it]
        }.forEach { store ->
            // Priority 2 is verbose
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, "UiInitService", "Resetting store $store")
            }
            store.reset()
            if (KLog.delegate.isEnabled()) {
                // The state is read right after reset, so the log shows what the store was reset
                // to.
                KLog.print(2, "UiInitService", "$store is reset to ${store.states.value}")
            }
        }
    }
}
