/*
 * Starts a web login for an account and hands the outcome to one callback. webLogin builds a
 * SyncOnboardingClient.ActiveAccountCallback from the client's snack bar, reporter and activity
 * reference, plus this object's cachedVersion and the flag z. It then picks one of two routes.
 */
package androidx.datastore.core

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.SynchronizationReporter
import com.yandex.browser.sync.onboarding.SyncOnboardingClient
import com.yandex.divpro.core.`ScreenController$show$1`
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DataStoreImplReadDataAndUpdateCache4(
    private val impl: DataStoreImpl<*>,
    private val cachedVersion: Int,
) {

    // readWithState and readData copied DataStoreImpl's private read steps; no file calls them and
    // the library keeps the members they read private: cut (dead library copies).

    suspend fun webLogin(client: SyncOnboardingClient, uid: AccountUid, z: Boolean, scope: CoroutineScope) {
        val syncSnackBar: SyncSnackBarImpl = client.syncSnackBar
        val profileLoginAuthFlowController: Optional<*> = client.profileLoginAuthFlowController
        val synchronizationReporter: SynchronizationReporter = client.synchronizationReporter
        val activityRef = client.activityRef
        // The same callback object serves both branches below, so either route reports back with
        // the same cachedVersion and z values.
        val callback: SyncOnboardingClient.ActiveAccountCallback = SyncOnboardingClient.ActiveAccountCallback(
            syncSnackBar, synchronizationReporter, activityRef, cachedVersion, z,
        )
        // The Optional wraps a Provider, so the controller is only obtained, by calling get twice,
        // when one is present.
        if (profileLoginAuthFlowController.isPresent()) {
            val controller: ProfileLoginAuthFlowController =
                (profileLoginAuthFlowController.get() as javax.inject.Provider<ProfileLoginAuthFlowController>).get()
            val uiScope: UiScope = client.uiScope
            // launch does not suspend, so webLogin returns before the controller coroutine on the
            // client's UI scope finishes.
            uiScope.launch(block = `ScreenController$show$1`(controller, uid, callback, null, 10) as suspend CoroutineScope.() -> Unit)
        } else {
            // With no controller, the client runs the web login and sync itself, using the same
            // callback.
            client.webLoginAndSyncOnUi(uid, callback)
        }
    }
}
