/*
 * Loads the SDK's internal config from the mobile payment API once the base config carries a real
 * merchant id, and exposes feature settings built from it. sync waits for that id, sets the state
 * to Loading, checks whether the user is authorized, fetches with up to three attempts, reports
 * the outcome and duration to metrica, then stores the result and marks the state Finished or
 * Failed. configData and configSyncState are the state shared between the sync path and the
 * readers. The getters fall back to fixed defaults while configData is null, and synced lets
 * callers suspend until a sync has ended either way.
 */
package com.yandex.pay.data.remoteconfig.impl

import android.content.Context
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.metrica.events.ConfigSynced
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.models.sdkconfig.InternalConfigDto
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState` as SyncState
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Failed` as SyncStateFailed
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Finished` as SyncStateFinished
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Initial` as SyncStateInitial
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Loading` as SyncStateLoading
import com.yandex.pay.di.session.SyncConfigReporter
import com.yandex.pay.data.remoteconfig.api.models.BillingContactsConfig
import com.yandex.pay.data.remoteconfig.api.models.WebViewPaymentConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class RemoteConfigImpl(
    private val context: Context,
    private val metricaReporter: SyncConfigReporter,
    private val api: MobilePaymentApiImpl,
    private val trustEnvironment: TrustEnvironment,
    private val remoteConfigDependencies: RemoteConfigDependencies,
    private val authFacade: AuthFacadeImpl,
) {
    /**
     * Starts as Initial; each sync call sets Loading, then exactly one of Finished or Failed.
     */
    internal val configSyncState = MutableStateFlow<SyncState>(SyncStateInitial.INSTANCE)

    /**
     * Volatile so getters on other threads see the value written by sync without locking.
     */
    @Volatile
    internal var configData: InternalConfigDto? = null

    suspend fun sync() {
        // Suspends until the flow holds a config with a non-empty merchant id; if the current
        // value already qualifies, it returns at once.
        val payMerchantId = remoteConfigDependencies.baseConfigStateFlow
            .first(::waitForNotStubBaseConfig)
            .merchantData.id

        configSyncState.value = SyncStateLoading.INSTANCE

        val configSyncStart = System.currentTimeMillis()
        // Taken after the start time, so the reported sync time includes waiting for the token
        // state.
        val isUserAuthorized = isUserAuthorized()
        val configData = fetchConfig(payMerchantId.value, isUserAuthorized)
        val timeMs = System.currentTimeMillis() - configSyncStart
        val configSyncEvent = ConfigSynced(
            isSuccess = configData != null,
            syncTimeMs = timeMs
        )
        metricaReporter.metrica.send(configSyncEvent)

        // On failure configData is left unchanged, so a value from an earlier successful sync
        // stays in use.
        if (configData != null) {
            this.configData = configData
            configSyncState.value = SyncStateFinished.INSTANCE
        } else {
            configSyncState.value = SyncStateFailed.INSTANCE
        }
    }

    // Waits until the real base config replaces the stub one.
    private fun waitForNotStubBaseConfig(baseConfig: BaseConfig): Boolean {
        return baseConfig.merchantData.id.value.isNotEmpty()
    }

    // Up to three attempts; the first successful response ends the retries.
    private suspend fun fetchConfig(payMerchantId: String, isUserAuthorized: Boolean): InternalConfigDto? {
        // Attempts run back to back with no delay; if all three fail, for example three network
        // errors, the result is null.
        for (index in 1..3) {
            val checkoutApiPaymentV1 = api.getInternalSdkConfig(
                trustSdkToken = trustEnvironment.serviceToken,
                payMerchantId = payMerchantId,
                appId = context.packageName,
                isUserAuthorized = isUserAuthorized,
            )

            // A failed call gives null here and moves on to the next attempt.
            val sdkConfigResponse = checkoutApiPaymentV1.getOrNull()
            if (sdkConfigResponse != null) {
                return sdkConfigResponse.config
            }
        }

        return null
    }

    private suspend fun isUserAuthorized(): Boolean {
        // Skips Initial token states and takes the next one; only Authorized counts, and a flow
        // that completes without another state yields false.
        return authFacade.tokenState
            .filter { it !is TokenState.Initial }
            .firstOrNull() is TokenState.Authorized
    }

    fun getBillingContactsConfig(): BillingContactsConfig {
        // The feature is off when no config has been loaded.
        return BillingContactsConfig(
            configData?.featureBillingContactsEnabled ?: false
        )
    }

    fun getWebViewPaymentConfig(): WebViewPaymentConfig {
        // Each field falls back to its own default, so a loaded config that lacks one value still
        // uses the default for that value.
        return WebViewPaymentConfig(
            configData?.webViewUserAgent ?: "PaySDK",
            configData?.webViewClientId ?: "com.yandex.paysdk.redirect.client.id",
            configData?.webViewContractVersion ?: "1.0.0",
            configData?.forceWebViewPayment ?: false
        )
    }

    suspend fun <T> synced(block: suspend (RemoteConfigImpl) -> T): T {
        // Returns at once if a sync has already ended; if sync is never called, this suspends
        // indefinitely because the state stays Initial.
        configSyncState
            .filter { it == SyncStateFinished.INSTANCE || it == SyncStateFailed.INSTANCE }
            .first()
        return block(this)
    }
}
