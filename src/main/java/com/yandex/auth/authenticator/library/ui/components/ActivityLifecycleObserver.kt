/*
 * Binds app-wide work to one activity's lifecycle. On create it logs a start event and cleans
 * stale secrets. While started it loads remote settings. Between resume and pause it turns on
 * Metrica tracking and the accounts enricher.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.yandex.auth.authenticator.auto.AccountsEnricher
import com.yandex.auth.authenticator.library.metrica.Metrica
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.settings.IRemoteAppSettingsProvider
import com.yandex.auth.authenticator.storage.StaleSecretsCleaner

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ActivityLifecycleObserver(
    private val reporter: IMetricaReporter,
    private val staleSecretsCleaner: StaleSecretsCleaner,
    private val remoteSettingsProvider: IRemoteAppSettingsProvider,
    private val metrica: Metrica,
    private val activity: FragmentActivity,
    private val accountsEnricher: AccountsEnricher,
) : DefaultLifecycleObserver {
    /**
     * Holds the settings load that is running, so that a restart or a stop can cancel it; it is
     * null when no load is running.
     */
    private var remoteSettingsJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        reporter.log(MetricaEvents.ApplicationStarted)
        // The cleanup runs in the lifecycle scope, so it is cancelled if the activity is destroyed
        // before it finishes.
        owner.lifecycleScope.launch {
            staleSecretsCleaner.cleanup()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        metrica.resume(activity)
        accountsEnricher.enabled = true
    }

    override fun onPause(owner: LifecycleOwner) {
        accountsEnricher.enabled = false
        metrica.pause(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Не используется
    }

    override fun onStart(owner: LifecycleOwner) {
        // Cancelling first keeps at most one load running if onStart fires again before the
        // previous load ends.
        remoteSettingsJob?.cancel()
        remoteSettingsJob = owner.lifecycleScope.launch {
            remoteSettingsProvider.load()
            // Clears the field when the load returns normally; if the load is cancelled, onStop
            // clears it instead.
            remoteSettingsJob = null
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        accountsEnricher.enabled = false
        remoteSettingsJob?.cancel()
        remoteSettingsJob = null
    }
}
