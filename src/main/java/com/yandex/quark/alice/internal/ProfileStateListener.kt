/*
 * Keeps the profile's Alice model in step with Alice, Alice Pro and account events, and starts or
 * stops loading of the trial Pro request counts. The constructor subscribes this object to Alice,
 * to Alice Pro through profileInternalMethods.action, and to account changes, so callbacks can
 * arrive as soon as construction ends. lastKnownAliceModel is the shared state. Model changes,
 * responses, account drops and the loader coroutine can each overwrite it and push it through
 * profileInternalMethods.updateAliceModel. authState gates loading, so counts are fetched only
 * after an account change has been seen.
 */
package com.yandex.quark.alice.internal

import com.yandex.quark.alice.`AliceModel$Base`
import com.yandex.quark.alice.`AliceModel$Pro`
import com.yandex.quark.alice.`AliceModel$Unknown`
import com.yandex.quark.utils.getOrNull
import org.zaldaren.compound.launchNamed

import com.yandex.quark.alice.AliceCapabilityState
import com.yandex.quark.alice.AliceListener
import com.yandex.quark.alice.AliceModel
import com.yandex.quark.alice.AliceProListener
import com.yandex.quark.alice.AliceResponse
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.auth.AccountInfo
import com.yandex.quark.auth.AccountObserver
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.observable.AccountObservable
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.logger.Logger
import com.yandex.quark.utils.Result

class ProfileStateListener internal constructor(
    alice: AliceImpl,
    val profileInternalMethods: ProfileInternalMethods,
    val trialProRequestsLoader: TrialProRequestsLoaderImpl,
    accountObservable: AccountObservable,
    logger: QuarkProxyLogger,
    metrica: QuarkContextImpl,
) : AliceListener, AliceProListener, AccountObserver {

    val logger: Logger = logger
    val metrica: Metrica = metrica

    /**
     * Starts as Unknown and is never set back to Unknown here, because Unknown model events leave
     * it unchanged.
     */
    var lastKnownAliceModel: AliceModel = `AliceModel$Unknown`.INSTANCE

    // 1 = starting, 2 = authorized, 3 = not authorized
    var authState: Int = 1
    companion object {
        const val PROFILE_ALICE_TAG = "Alice"
    }

    init {
        // A failed registration is only logged, and construction continues with the remaining
        // subscriptions.
        val aliceResult = alice.addListener(this)
        if (aliceResult is Result.Failure) {
            aliceResult.error?.let {
                logger.error(
                    PROFILE_ALICE_TAG,
                    "Failed to add Alice capability listener: ${it.message}",
                )
            }
        }

        // Requires profileInternalMethods.action to be an AliceProCapability; otherwise the cast
        // throws and construction fails.
        val aliceProResult = (profileInternalMethods.action as AliceProCapability).addListener(this)
        if (aliceProResult is Result.Failure) {
            aliceProResult.error?.let {
                logger.error(
                    PROFILE_ALICE_TAG,
                    "Failed to add Alice Pro capability listener: ${it.message}",
                )
            }
        }

        accountObservable.addObserver(this)
    }

    override fun onAliceStateChanged(state: AliceState) = Unit

    override fun onAliceModelChanged(model: AliceModel) {
        logger.debug(
            PROFILE_ALICE_TAG,
            "Alice model changed: $model",
        )

        when (model) {
            is `AliceModel$Base` -> {
                // The load request is skipped while authState is not 2 or while a load is already
                // running.
                loadTrialProRequests()
                lastKnownAliceModel = model
            }

            is `AliceModel$Pro` -> {
                // Switching to Pro stops any running trial count load.
                trialProRequestsLoader.cancelLoading()
                lastKnownAliceModel = model
            }

            is `AliceModel$Unknown` -> Unit
        }
        // The update is pushed even for Unknown, which resends the previously known model.
        profileInternalMethods.updateAliceModel(lastKnownAliceModel)
    }

    override fun onAccountChange(accountInfo: AccountInfo) {
        // Any account change marks the user authorized, which is what allows loadTrialProRequests
        // to proceed.
        authState = 2

        logger.debug(
            PROFILE_ALICE_TAG,
            "Account changed: ${accountInfo.uid}",
        )

        // Cancelling first clears loaderJob, so the load below starts fresh for the new account
        // instead of being skipped as already active.
        trialProRequestsLoader.cancelLoading()

        // Loads for Base and also for Unknown; only Pro skips it.
        if (lastKnownAliceModel !is `AliceModel$Pro`) {
            loadTrialProRequests()
        }
    }

    override fun onAccountDrop() {
        authState = 3
        trialProRequestsLoader.cancelLoading()

        // Counts are reset to zero only when a Base model is known. Pro and Unknown are left as
        // they are, and nothing is pushed.
        if (lastKnownAliceModel is `AliceModel$Base`) {
            lastKnownAliceModel = `AliceModel$Base`(0, 0)
            profileInternalMethods.updateAliceModel(lastKnownAliceModel)
        }
    }

    override fun onAliceResponse(response: AliceResponse) {
        // Trial counts carried by a response update only a Base model and are ignored for Pro or
        // Unknown.
        response.aliceProTrialState?.let {
            if (lastKnownAliceModel is `AliceModel$Base`) {
                lastKnownAliceModel = `AliceModel$Base`(it.leftCount, it.limit)
                profileInternalMethods.updateAliceModel(lastKnownAliceModel)
            }
        }
    }

    override fun onAliceCapabilityStateChanged(state: AliceCapabilityState) = Unit

    override fun onAliceError(error: QuarkError) = Unit

    /**
     * Starts at most one background load at a time on the loader's scope. On success the model
     * becomes Base with the loaded counts. On failure only an error is logged.
     */
    fun loadTrialProRequests() {
        if (trialProRequestsLoader.loaderJob?.isActive == true) {
            return
        }

        if (authState != 2) {
            return
        }

        logger.debug(
            PROFILE_ALICE_TAG,
            "Start load trial pro requests state",
        )

        trialProRequestsLoader.loaderJob?.cancel()

        // The job is stored on the loader, so cancelLoading, called from either class, can stop
        // it.
        trialProRequestsLoader.loaderJob = trialProRequestsLoader.coroutineScope.launchNamed(
            name = "TrialProRequestsLoaderImpl-load",
        ) {
            // A Success carrying a null value leaves the model untouched.
            when (val loadResult = trialProRequestsLoader.tryLoading()) {
                is Result.Success -> loadResult.getOrNull()?.let { state ->
                    lastKnownAliceModel = `AliceModel$Base`(state.leftCount, state.limit)
                    profileInternalMethods.updateAliceModel(lastKnownAliceModel)
                }

                is Result.Failure -> logger.error(
                    PROFILE_ALICE_TAG,
                    "Error when loading trialProRequestsLoader: ${loadResult.error.message}",
                )
            }
        }
    }
}
