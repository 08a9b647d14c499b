/*
 * Exposes suspend entry points over a lazily obtained core: listener calls edit the core's alice
 * observer list, launch calls start the core or only its native part, and voice calls start or
 * stop a conversation through the core's optional capabilities.
 */
package com.yandex.alice.quark.impl.sdk

import com.yandex.alice.quark.engine.`QuarkAliceObservable$QuarkAliceListenerImpl`
import com.yandex.alice.quark.engine.QuarkAliceObservable
import com.yandex.alice.quark.impl.AliceQuarkCore
import com.yandex.quark.alice.VoiceRequestOptions
import com.yandex.yatagan.Lazy

class AliceQuarkSdkImpl(
    quarkCoreProvider: Lazy<AliceQuarkCore>,
    useCaseProvider: Lazy<QuarkUseCaseImpl>,
) {
    /**
     * The provider is queried only on first access, so constructing this class does not build the
     * core.
     */
    private val quarkCore by lazy { quarkCoreProvider.get() }
    val useCase by lazy { useCaseProvider.get() }

    suspend fun addAliceListener(listener: `QuarkAliceObservable$QuarkAliceListenerImpl`) {
        quarkCore.quarkObservable.aliceListeners.addObserver(listener)
    }

    suspend fun removeAliceListener(listener: `QuarkAliceObservable$QuarkAliceListenerImpl`) {
        quarkCore.quarkObservable.aliceListeners.removeObserver(listener)
    }

    suspend fun launch() {
        quarkCore.launchQuark()
    }

    /**
     * Behaves exactly like launch, since both call launchQuark.
     */
    suspend fun launchCore() {
        quarkCore.launchQuark()
    }

    suspend fun launchWithOptions() {
        val core = quarkCore
        val options = VoiceRequestOptions(null, null, null, null, false, null)
        // Start the voice conversation once the core has been initialized
        core.withInitialized {
            // If capabilities or alice is null, no conversation starts and no error is raised.
            core.quarkCapabilities?.alice?.startVoiceConversation(options)
        }
    }

    suspend fun launchNativeOnly() {
        quarkCore.initializeNative()
    }

    suspend fun launchNativeOnlyStop() {
        // Skips any initialization wait, so before capabilities exist this call does nothing.
        quarkCore.quarkCapabilities?.alice?.stopVoiceConversation()
    }
}
