/*
 * Starts a notes sync, either through the Quark SDK's notes module or, when that SDK is absent,
 * through a lazily built DefaultNotesFeature run on a background coroutine. A sync is requested
 * when the account observer reports a new non-null token, and on deferred browser start if the
 * config flag allows it and no local sync has run yet. The local path keeps its coroutine in
 * syncJob and cancels the previous one first.
 */
package com.yandex.alice.quark.notes

import android.content.Context
import com.yandex.alice.quark.api.modules.QuarkModuleAlias
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl
import com.yandex.alice.quark.impl.sdk.QuarkUseCaseImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.quark.notes.sync.internal.DefaultNotesFeature
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SyncNotesUseCase(
    actionScheduler: Optional<*>,
    val aliceQuarkSdk: Optional<*>,
    val arpcClient: Optional<*>,
    val context: Context,
    val coroutineScope: SingletonCoroutineScope,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    accountManager: PortalAccountFacadeImpl,
) : DeferredActivityStartWithoutDestroy {
    /**
     * Set only on the local path, so a sync through the Quark SDK does not stop the startup sync
     * from running again.
     */
    var isSyncNotesCalled = false
    fun syncNotes() {
        val aliceQuarkSdk = aliceQuarkSdk.value
        if (aliceQuarkSdk != null) {
            val aliceQuarkSdkImpl = aliceQuarkSdk as AliceQuarkSdkImpl
            val onNotesModule = { module: Any? ->
                (module as NotesAliceQuarkModule).syncNotes()
            }
            val useCase: QuarkUseCaseImpl = aliceQuarkSdkImpl.useCase
            useCase.useCase {
                aliceQuarkSdkImpl.runInQuarkModule(QuarkModuleAlias.NOTES, onNotesModule)
            }
            return
        }

        // Without the Quark SDK the notes are synced through the local notes feature.
        val syncNotesUseCase: DefaultNotesFeature = defaultNotesFeature
        isSyncNotesCalled = true
        // Cancelling first means that back-to-back triggers, such as a token event followed by
        // startup, leave only the newest local sync running.
        syncJob?.cancel()
        syncJob = coroutineScope.launch((dispatchers as ApplicationCoroutineDispatchersImpl).background) {
            syncNotesUseCase.getSuspend()
                .sync(this@SyncNotesUseCase)
        }
    }

    override fun onDeferredBrowserStart() {
        // The default of false means there is no startup sync unless the config turns it on.
        if (ConfigCore.getParam(Features.SYNC_NOTES, "sync_notes_when_app_starts", false) && !isSyncNotesCalled) {
            syncNotes()
        }
    }

    var syncJob: Job? = null
    val actionScheduler = actionScheduler
    val dispatchers: ApplicationCoroutineDispatchers = dispatchers
    /**
     * Lazy, so the feature is built only on the first local sync and never when the Quark SDK is
     * present.
     */
    private val defaultNotesFeature: DefaultNotesFeature by lazy {
        DefaultNotesFeature(context, arpcClient, this.actionScheduler)
    }

    /**
     * Runs after the property initializers above, so syncJob, dispatchers and the lazy feature
     * already exist if the observer fires.
     */
    init {
        accountManager.addTokenObserver(PortalAccountTokenObserver { event ->
            if ((event as PortalAccountTokenEvent).newToken != null) {
                syncNotes()
            }
        })
    }
}
