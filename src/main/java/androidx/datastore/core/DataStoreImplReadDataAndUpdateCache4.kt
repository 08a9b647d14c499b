package androidx.datastore.core

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.SynchronizationReporter
import com.yandex.browser.sync.onboarding.SyncOnboardingClient
import com.yandex.divpro.core.`ScreenController$show$1`
import com.yandex.yatagan.Optional
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.CoroutineScope

internal class DataStoreImplReadDataAndUpdateCache4(
    private val impl: DataStoreImpl,
    private val cachedVersion: Int,
) {

    suspend fun readWithState(z: Boolean): Pair<State, Boolean> {
        var state: State
        var intValue: Int = cachedVersion
        return try {
            val dataOrHandleCorruption: Any =
                impl.readDataOrHandleCorruption(z)
            // A result that is not a State throws here and is reported as a ReadException like any
            // other read failure.
            state = dataOrHandleCorruption as State
            Pair(state, z)
        } catch (e: Throwable) {
            // With z set, the version is read fresh from the coordinator; otherwise the cached
            // version is kept.
            if (!z) {
                intValue = cachedVersion
            } else {
                intValue = impl.coordinator.getVersion()
            }
            state = ReadException(e, intValue)
            Pair(state, z)
        }
    }

    suspend fun readData(z: Boolean): Data {
        val readDataFromFileOrDefault: Any? = impl.readDataFromFileOrDefault()
        val intValue: Int
        if (!z) {
            intValue = cachedVersion
        } else {
            intValue = impl.coordinator.getVersion()
        }
        return Data(
            readDataFromFileOrDefault,
            readDataFromFileOrDefault?.hashCode() ?: 0,
            intValue,
        )
    }

    suspend fun webLogin(client: SyncOnboardingClient, uid: AccountUid, z: Boolean, scope: CoroutineScope) {
        val syncSnackBar: SyncSnackBarImpl = client.syncSnackBar
        val profileLoginAuthFlowController: Optional<*> = client.profileLoginAuthFlowController
        val synchronizationReporter: SynchronizationReporter = client.synchronizationReporter
        val activityRef = client.activityRef
        val callback: SyncOnboardingClient.ActiveAccountCallback = SyncOnboardingClient.ActiveAccountCallback(
            syncSnackBar, synchronizationReporter, activityRef, cachedVersion, z,
        )
        // When a controller provider is present, login runs through it on the UI scope; otherwise
        // the client's own UI login is used.
        if (profileLoginAuthFlowController.isPresent()) {
            val controller: ProfileLoginAuthFlowController =
                (profileLoginAuthFlowController.get() as javax.inject.Provider<ProfileLoginAuthFlowController>).get()
            val uiScope: UiScope = client.uiScope
            JobKt.`launch$default`(3, null, `ScreenController$show$1`(controller, uid, callback, null, 10), uiScope)
        } else {
            client.webLoginAndSyncOnUi(uid, callback)
        }
    }
}
