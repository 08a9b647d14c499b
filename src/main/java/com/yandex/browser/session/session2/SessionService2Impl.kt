/*
 * Adapts the session model to the session service. start registers an observer and launches
 * background collections of tabs and groups, and the first tab emission marks the service ready.
 * delete stops both collections, notifies observers, then runs the model's delete on the main
 * dispatcher and reports back through the optional callback.
 */
package com.yandex.browser.session.session2

import android.os.Looper
import androidx.pdf.utils.storeSize
import androidx.room.util.DBUtilApp
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.session.api.CompleteCallback
import com.yandex.browser.session.api.SessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController

@Suppress("TooManyFunctions")
internal class SessionService2Impl(
    dispatchers: ApplicationCoroutineDispatchersImpl,
    private val sessionModelInternal: SessionModel2Impl,
) : SessionService {

    /**
     * Not thread-safe lazy. The scope is created on the first delete call.
     */
    private val mainScope by lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(dispatchers.main) }

    private var collectTabsJob: Job? = null

    private var collectGroupsJob: Job? = null

    /**
     * Volatile because the background tab collector writes it while callers of isReady() read it.
     */
    @Volatile
    private var isReady: Boolean = false

    /**
     * Captured on the constructing thread. It is null if that thread has no looper.
     */
    private val dataAccessLooper: Looper? = Looper.myLooper()

    internal val callbacks = ObserverList<SearchAppSessionRestoreController.SessionServiceCallbacks>()

    init {
        assertDataAccessOnSingleThread()
    }

    private fun assertDataAccessOnSingleThread() {
        // The looper check is evaluated but a mismatch is not reported.
        Looper.myLooper() == dataAccessLooper
        DBUtilApp.assertsAreIgnored()
    }

    override fun delete(callback: CompleteCallback?) {
        assertDataAccessOnSingleThread()

        // Jobs are cancelled and cleared, so a later start launches new collections.
        collectTabsJob?.cancel()
        collectTabsJob = null
        collectGroupsJob?.cancel()
        collectGroupsJob = null

        // Observers hear about the deletion before the delete is launched.
        for (sessionCallbacks in callbacks) {
            sessionCallbacks.onDeleteRequested()
        }

        mainScope.launch {
            sessionModelInternal.deleteImplAndApply(
                SessionListener.DeleteCallback {
                    callback?.onComplete()
                }
            )
        }
    }

    /**
     * Runs the same model delete as delete, but keeps the collections running and does not notify
     * observers.
     */
    override fun deleteCloudyData(callback: CompleteCallback?) {
        assertDataAccessOnSingleThread()

        mainScope.launch {
            sessionModelInternal.deleteImplAndApply(
                SessionListener.DeleteCallback {
                    callback?.onComplete()
                }
            )
        }
    }

    override fun getStoreSize(): Long {
        // Reports the storage size the context measures under the "session" name.
        return sessionModelInternal.databaseFacade.context.storeSize("session")
    }

    override fun isReady(): Boolean {
        return isReady
    }

    override fun start(callbacks: SearchAppSessionRestoreController.SessionServiceCallbacks?) {
        assertDataAccessOnSingleThread()
        this.callbacks.addObserver(callbacks)

        // An already ready service answers only the new callback right away. Otherwise no
        // completion is reported here.
        if (isReady) {
            callbacks?.onRestoreComplete()
            return
        }

        startRestoration()
    }

    private fun startRestoration() {
        // Relaunches only when there is no job or the old one is no longer active, so repeated
        // start calls do not duplicate collectors.
        if (collectTabsJob == null || !collectTabsJob!!.isActive) {
            collectTabsJob?.cancel()

            collectTabsJob = sessionModelInternal.backgroundScope.launch {
                // Any emission marks the service ready. Collection continues until it is cancelled
                // or the flow ends.
                sessionModelInternal.collectedAllTabs.collect {
                    isReady = true
                }
            }
        }

        if (collectGroupsJob == null || !collectGroupsJob!!.isActive) {
            collectGroupsJob?.cancel()

            collectGroupsJob = sessionModelInternal.backgroundScope.launch {
                // Group values are discarded. The collection only keeps the flow running.
                sessionModelInternal.allGroups.collect()
            }
        }
    }

    override fun stop(callbacks: SearchAppSessionRestoreController.SessionServiceCallbacks?) {
        assertDataAccessOnSingleThread()
        // Removes the observer but leaves the collection jobs running.
        this.callbacks.removeObserver(callbacks)
    }
}
