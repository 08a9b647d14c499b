/*
 * Runs the bank SDK feature's lifecycle and its operation entry points. init launches a job that
 * subscribes to the split-upgrade status flow and then suspends until cancelled, so init returns
 * only once that job ends. Each operation method reports a BankSdkError to Metrica, tagged with
 * its own name under "function_name", then returns a failed Result, so callers must handle the
 * failure branch.
 */
package com.yandex.pay.feature.bank.sdk.impl.internal

import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.remoteconfig.api.models.BankSdkFeatureConfig
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.feature.bank.sdk.impl.internal.cache.SplitInfoCacheStore
import com.yandex.pay.features.banksdk.BankSdkFeatureAuthFacadeImpl
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BankSdkFeatureImpl @Inject internal constructor(
    remoteConfig: RemoteConfigImpl,
    @Suppress("unused")
    internal val splitInfoCacheStore: SplitInfoCacheStore,
    @Suppress("unused")
    authFacade: BankSdkFeatureAuthFacadeImpl,
    private val metrica: Metrica,
) : Feature {

    /**
     * Set inside init's coroutineScope; cancelling this job from outside is what lets the
     * suspended init call return.
     */
    var initJob: Job? = null

    /**
     * Falls back to 5 when configData is null or the timeout field is null.
     */
    private val featureConfig = BankSdkFeatureConfig(
        remoteConfig.configData?.featureBankSdkInitializationTimeoutS ?: 5L
    )

    /**
     * Starts at null and holds only the latest value.
     */
    val splitUpgradeStatusFlow = MutableStateFlow<Any?>(null)

    /**
     * With no replay or buffer, an emit suspends until every current subscriber takes the value,
     * and the value is dropped when none are subscribed.
     */
    val bankSdkEventsFlow = MutableSharedFlow<Any>()

    suspend fun init() {
        coroutineScope {
            initJob = launch {
                // Collecting a StateFlow never completes by itself, so this child keeps initJob
                // active until it is cancelled.
                launch { splitUpgradeStatusFlow.collect { } }
                createBankSdkComponent()
            }
        }
    }

    // Suspends until the calling job is cancelled; no bank SDK adapter is available
    suspend fun createBankSdkComponent(): Nothing = awaitCancellation()

    /**
     * For example, a call here sends details "null_bank_sdk_adapter" with function_name
     * "getSplitInfo" and yields a failure whose message is "Bank SDK adapter unavailable on
     * function call".
     */
    suspend fun getSplitInfo(): Result<Any?> {
        metrica.sendError(
            RtmError.BankSdkError(
                details = "null_bank_sdk_adapter", additionalParams = mapOf(
                    "function_name" to "getSplitInfo"
                )
            )
        )
        return Result.failure(Exception("Bank SDK adapter unavailable on function call"))
    }

    suspend fun getAvailableCreditPaymentMethods(): Result<List<Any>?> {
        metrica.sendError(
            RtmError.BankSdkError(
                details = "null_bank_sdk_adapter", additionalParams = mapOf(
                    "function_name" to "getAvailableCreditPaymentMethods"
                )
            )
        )
        return Result.failure(Exception("Bank SDK adapter unavailable on function call"))
    }

    suspend fun openPlusCard(): Result<Unit> {
        metrica.sendError(
            RtmError.BankSdkError(
                details = "null_bank_sdk_adapter", additionalParams = mapOf(
                    "function_name" to "openPlusCard"
                )
            )
        )
        return Result.failure(Exception("Bank SDK adapter unavailable on function call"))
    }

    suspend fun startUserUpgrade(): Result<Unit> {
        metrica.sendError(
            RtmError.BankSdkError(
                details = "null_bank_sdk_adapter", additionalParams = mapOf(
                    "function_name" to "startUserUpgrade"
                )
            )
        )
        return Result.failure(Exception("Bank SDK adapter unavailable on function call"))
    }

    /**
     * Same report-then-fail steps as the methods above, keyed "startPlusCardTopUp".
     */
    suspend fun startPlusCardTopUp(): Result<Unit> {
        metrica.sendError(
            RtmError.BankSdkError(
                details = "null_bank_sdk_adapter",
                additionalParams = mapOf("function_name" to "startPlusCardTopUp")
            )
        )
        return Result.failure(Exception("Bank SDK adapter unavailable on function call"))
    }
}
