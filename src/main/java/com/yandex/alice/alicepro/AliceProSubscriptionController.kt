/*
 * Keeps the Pro mode flag in step with the signed-in account and refreshes its subscription status
 * in the background. Any account change reported by the provider turns the mode off and
 * invalidates the persisted upload-params state. resume compares the account stored under
 * "pro_account_info" with the current one: on a mismatch it disables the mode, stores the new
 * account and fetches from the Cloud source, otherwise it fetches from the caller's source.
 * setAliceProMode feeds two listener lists, one told on every call and one only when the stored
 * flag flips.
 */
package com.yandex.alice.alicepro

import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.icon.Logger
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.auth.AccountInfo
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.reasoning.ReasoningAvailabilityProvider

class AliceProSubscriptionController(
    private val accountInfoProvider: AccountInfoProvider,
    val preferences: DefaultAlicePreferences,
    val aliceProSubscriptionRepository: Optional<Lazy<AliceProSubscriptionRepository>>,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val dialogScope: CoroutineScope,
    val monitoring: Logger,
    private val alice2TrialStateInfoHolder: Optional<Any>,
    private val persistentAliceFileUploadParamsState: PersistentAliceFileUploadParamsState,
) {
    /**
     * Notified only when the persisted flag actually changes value.
     */
    private val listenersOnlyOnChanges = ObserverList<ReasoningAvailabilityProvider.Listener>()
    /**
     * Notified on every setAliceProMode call, even when the value is unchanged.
     */
    private val listeners = ObserverList<ReasoningAvailabilityProvider.Listener>()
    /**
     * Holds the latest fetch so the next fetch can cancel it.
     */
    var networkJob: Job? = null

    init {
        accountInfoProvider.observeChanges {
            val dropTrialSoundwaveState = { persistentAliceFileUploadParamsState.invalidate() }

            setAliceProMode(false)
            dropTrialSoundwaveState()
        }
    }

    /**
     * Does nothing when no repository is bound; otherwise fetches unless a timed source is still
     * inside its interval.
     */
    fun fetchStatusIfAllowed(source: FetchingSource) {
        if (!aliceProSubscriptionRepository.isPresent) {
            return
        }
        val repository = aliceProSubscriptionRepository.get().get()
        // Sources with a timeout only request again once the configured interval since the last request has passed
        if ((!source.hasTimeout ||
                System.currentTimeMillis() -
                repository.alicePreferences.get().mPreferencesProvider.getLong("alice_pro_last_request_time", 0L) >
                repository.experimentConfig.getLongValue(AliceFlags.ALICE_PRO_REQUESTS_TIMEOUTS)) &&
            aliceProSubscriptionRepository.isPresent
        ) {
            // Cancelling first keeps at most one fetch launched by this controller running.
            networkJob?.cancel()
            networkJob =
                dialogScope.launch(backgroundDispatcher) {
                    repository.fetchSubscriptionStatus(source)
                }
        }
    }

    fun isAccountChanged(): Boolean {
        var previousAccountInfo: AccountInfo? = null
        // Stored as "uid/environment", the format written by resume.
        val previousAccountInfoString: String = preferences.mPreferencesProvider.getString("pro_account_info")
        if (previousAccountInfoString.isNotBlank()) {
            try {
                // With limit 2, "123/1" gives uid 123 and environment 1; a value without a slash
                // makes strings[1] throw, and the catch leaves the previous account null.
                val strings = previousAccountInfoString.split('/', limit = 2)
                previousAccountInfo = AccountInfo("", strings[0].toLong(), strings[1].toInt())
            } catch (e: RuntimeException) {
                // invalid account info, we'll just ignore it
            }
        }

        val currentAccountInfo = accountInfoProvider.accountInfo
        // True when there is no readable stored account but someone is signed in, or when the
        // stored account differs from the current one; both absent gives false.
        return (previousAccountInfo == null && currentAccountInfo != null)
                || (previousAccountInfo != null && !previousAccountInfo.identicalTo(currentAccountInfo))
    }

    fun resume(fetchingSource: FetchingSource) {
        if (isAccountChanged()) {
            // A signed-out state is stored as an empty string, which the next isAccountChanged
            // reads back as no account.
            val updateLastKnownAccountInfo = {
                val accountInfo = accountInfoProvider.accountInfo
                val newPreviousAccountInfoString = accountInfo?.let { "${it.uid}/${it.environment}" } ?: ""
                preferences.mPreferencesProvider.setValue("pro_account_info", newPreviousAccountInfoString)
            }

            // The mode is cleared before the new account is recorded and a fresh Cloud fetch
            // starts.
            setAliceProMode(false)
            updateLastKnownAccountInfo()
            fetchStatusIfAllowed(`FetchingSource$Cloud`.INSTANCE)
        } else {
            fetchStatusIfAllowed(fetchingSource)
        }
    }

    fun setAliceProMode(enabled: Boolean) {
        for (observer in listeners) {
            observer.onChanged(enabled)
        }
        // Only a real change is persisted and reported to the change-only listeners.
        if (preferences.aliceProMode != enabled) {
            preferences.mPreferencesProvider.setValue("alice_pro_enabled", enabled)
            for (observer in listenersOnlyOnChanges) {
                observer.onChanged(enabled)
            }
        }
    }

    /**
     * The returned Disposable removes the listener from whichever list it joined.
     */
    fun subscribe(onlyOnChanges: Boolean, listener: ReasoningAvailabilityProvider.Listener): Disposable {
        if (onlyOnChanges) {
            listenersOnlyOnChanges.addObserver(listener)
            return object : Disposable {
                override fun close() {
                    listenersOnlyOnChanges.removeObserver(listener)
                }
            }
        } else {
            listeners.addObserver(listener)
            return object : Disposable {
                override fun close() {
                    listeners.removeObserver(listener)
                }
            }
        }
    }

}
