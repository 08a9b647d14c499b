/*
 * Exposes the key screen as a composable and turns host events into actions inside it. Results
 * come from the OTP stream of the view-model component: each new distinct value, after a 250 ms
 * pause, becomes an OtpPassed result and the value itself is dropped. Account opening reads the
 * current store state and navigates to identity confirmation. Deep, picture and direct-add links
 * go to the navigator or the link monitor.
 */
package com.yandex.auth.authenticator.library.entry_point

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.KeyComponent
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.findMostRecentByMachineReadableLogin
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class YandexKeyEntryPointImpl(
    private val activityComponent: ActivityComponent,
    private val viewModelsComponent: ViewModelsComponent,
) : YandexKeyEntryPoint {

    /**
     * Main-thread scope with a supervisor job, so one failed picture-login launch does not cancel
     * the ones launched after it.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineName("com.yandex.auth.authenticator.library.entry_point"),
    )

    override val composable: @Composable () -> Unit = {
        KeyComponent(activityComponent, viewModelsComponent)
    }

    /**
     * Equal consecutive OTP values collapse into one result, so the same code emitted twice passes
     * only once.
     */
    override val results: Flow<YandexKeyEntryPoint.Result> = viewModelsComponent.executionResultsReceiver.otp
        .distinctUntilChanged()
        .onEach {
            delay(250.milliseconds)
        }
        .map { YandexKeyEntryPoint.Result.OtpPassed }

    override fun run(): Flow<YandexKeyEntryPoint.Result> = results

    @Composable
    override fun Content() = composable()

    override fun handleAccountOpening(machineReadableLogin: String) {
        // The store state must be a MainState here, or the cast throws; only Yandex accounts are
        // searched.
        val accounts = (activityComponent.store.state as MainState).accounts.filterIsInstance<Account.Yandex>()
        val account = accounts.findMostRecentByMachineReadableLogin(Login(machineReadableLogin))
        val id = account?.id
        // When no account matches the login, nothing is navigated.
        if (id != null) {
            val screen = Screen.IdentityConfirmation(id, false, false, false, null)
            activityComponent.navigator.navigateTo(screen, true)
        }
    }

    override fun handleDeepLink(intent: Intent?) {
        activityComponent.navigator.navigationController?.handleDeepLink(intent)
    }

    override fun handleDirectAddAccountLink(link: Uri): Boolean {
        return viewModelsComponent.directLinkMonitor.processLink(link)
    }

    override fun handlePictureLink(intent: Intent?) {
        // The login lookup runs on its own, and the deep link below is handled at once without
        // waiting for it; a null intent or URI passes a null payload.
        scope.launch {
            activityComponent.pictureNotificationLoginProvider.loginFromPicturePush(
                intent?.data?.let { EntryPointConfig.StartFromNotificationPayload(it) },
            )
        }
        activityComponent.navigator.navigationController?.handleDeepLink(intent)
    }
}
