// Stand-in for the app store push SDK's component (the registry doesn't serve the SDK; the push
// service is an outside server): it only holds the SDK parts its client code calls, given at creation.
package ru.rustore.sdk.pushclient.coroutines

import android.app.Application
import com.vk.push.common.AppInfo
import com.vk.push.common.analytics.BaseAnalyticsEvent

class PushComponent(
    val application: Application,
    val startupTask: Lazy<Runnable>,
    val appInfoRepository: Lazy<AppInfoRepository>,
    val analyticsSender: Lazy<AnalyticsSender>,
    val clientComponent: Lazy<ClientComponent>,
    val hostScopedBlock: Lazy<HostScopedBlock>,
    val collectDeviceIdErrorsUseCase: Lazy<suspend () -> Unit>,
    val pushTokenHolder: Lazy<PushTokenHolder>,
    val registrationUseCase: Lazy<RegistrationUseCase>,
    val pushInitializer: Lazy<PushInitializer>,
    val pushTokenRemover: Lazy<PushTokenRemover>,
) {
    interface AppInfoRepository {
        suspend fun getAppInfo(): AppInfo?

        suspend fun refresh()
    }

    fun interface AnalyticsSender {
        fun send(event: BaseAnalyticsEvent)
    }

    interface ClientComponent {
        val repository: ClientRepository
    }

    interface ClientRepository {
        val storage: Any
    }

    fun interface HostScopedBlock {
        suspend fun execute(application: Application, source: Any, block: suspend () -> Any?)
    }

    fun interface PushTokenHolder {
        suspend fun refresh()
    }

    fun interface RegistrationUseCase {
        suspend fun execute()
    }

    fun interface PushInitializer {
        fun initialize(application: Application, callback: PushInitCallbackLike, startup: suspend () -> Any?)
    }

    fun interface PushTokenRemover {
        suspend fun delete(pushToken: String): Result<Unit>
    }

    /** The initializer's callback into [component]; [kind] says which outcome it reports. */
    class PushInitCallbackLike(val component: PushComponent, val kind: Int)

    companion object {
        /** The component in use; null until [prepare] registers one. */
        @JvmStatic
        var instance: PushComponent? = null
            private set

        /** Registers [component] as the one in use, before any of its parts is read. */
        @JvmStatic
        fun prepare(component: PushComponent) {
            instance = component
        }
    }
}
