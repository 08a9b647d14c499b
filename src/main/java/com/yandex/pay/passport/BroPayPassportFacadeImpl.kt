/*
 * Wraps a passport API instance for the pay launch activity and keeps the current user uid in step
 * with the "last_user_uid" preference. Construction first wires reporting, a default uncaught
 * exception handler and a host communication component, then builds the api, and only then
 * resolves the uid, because the second init block calls passport. A stored numeric uid is used as
 * is; otherwise the first account is fetched while blocking the constructing thread, and its uid
 * (or null) is saved. The token, account and authorization-url calls each build a uid in the
 * configured environment and turn failures into null or false. The result handler writes a
 * returned uid to preferences and uidFlow and reports it on authEventsFlow.
 */
package com.yandex.pay.passport

import com.yandex.pay.auth.model.`AuthEvent$AuthCancelled`
import com.yandex.pay.auth.model.`AuthEvent$GotUid`
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.coroutineScope
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.internal.PassportInitialization
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.impl.KPassportApiImpl
import com.yandex.passport.internal.provider.communication.HostCommunicationComponent
import com.yandex.passport.internal.provider.communication.HostProperty_Factory
import com.yandex.passport.internal.report.HostReporter
import com.yandex.passport.internal.report.initReporter
import com.yandex.passport.sloth.SlothEventSender_Factory
import com.yandex.pay.BroPayConfig
import com.yandex.pay.YPayLaunchActivity
import com.yandex.pay.auth.model.AuthEvent
import com.yandex.pay.preferences.BroPayPreferences
import dagger.internal.DoubleCheck
import dagger.internal.Providers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.yandex.searchlib.util.PrefsHacksExceptionHandler

class BroPayPassportFacadeImpl(
    activity: YPayLaunchActivity,
    val payPreferences: BroPayPreferences,
) {

    /**
     * With no replay and one extra slot that drops the oldest value, emit never suspends. A
     * request made while one is still buffered replaces it, and collectors that subscribe later
     * never see earlier requests.
     */
    val authRequestsFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Uses the same buffering as authRequestsFlow: only the newest undelivered AuthEvent survives,
     * and events emitted before any collector subscribes are lost.
     */
    val authEventsFlow = MutableSharedFlow<AuthEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Assigned on every path of the second init block, so it is set once construction finishes;
     * null means no known user.
     */
    lateinit var uidFlow: MutableStateFlow<Long?>

    val passport: KPassportApiImpl

    init {
        // set up passport reporting and its component before creating the api
        val applicationContext = activity.applicationContext
        val metricaReporter = initReporter(applicationContext)
        val hostReporter = HostReporter(applicationContext, metricaReporter)
        // Replaces the process-wide default handler, so it covers uncaught exceptions on every
        // thread, not only this activity's.
        Thread.setDefaultUncaughtExceptionHandler(PrefsHacksExceptionHandler(hostReporter))
        PassportInitialization.runtimeChecks(applicationContext, metricaReporter)
        val component = HostCommunicationComponent()
        val performerProvider = DoubleCheck.provider(Providers.asDaggerProvider(HostProperty_Factory()))
        component.handler = DoubleCheck.provider(
            Providers.asDaggerProvider(SlothEventSender_Factory(performerProvider, 11))
        )
        // Published as the static current component before KPassportApiImpl is constructed on the
        // next line.
        HostCommunicationComponent.current = component
        passport = KPassportApiImpl(applicationContext.applicationContext, metricaReporter)
    }

    init {
        // A stored value that is not a number parses to null and takes the same path as a missing
        // one.
        val savedUid = payPreferences.preferences
            .getString("last_user_uid", null)
            ?.toLongOrNull()

        if (savedUid == null) {
            // initialize uid flow synchronously
            try {
                // Blocks the calling thread until the account lookup and the preference write
                // finish.
                runBlocking {
                    val account = passport
                        .getAccounts {
                            primaryEnvironment = BroPayConfig.env.passportEnv
                        }
                        .getOrNull()
                        ?.getOrNull(0)
                    // The first account's uid is written, or null if the lookup failed or returned
                    // no accounts. On Android, putString with null removes the key, so the next
                    // construction repeats the lookup.
                    payPreferences.preferences.run {
                        edit().putString(
                            "last_user_uid",
                            account?.uid?.value?.toString(),
                        ).apply()
                    }
                    uidFlow = MutableStateFlow(
                        value = account?.uid?.value
                    )
                }
            } catch (e: InterruptedException) {
                // Rereads the preference, which yields a uid only if the write above finished
                // before the interruption.
                uidFlow = MutableStateFlow(
                    value = payPreferences.preferences
                        .getString("last_user_uid", null)
                        ?.toLongOrNull()
                )
            }
        } else {
            uidFlow = MutableStateFlow(
                value = payPreferences.preferences
                    .getString("last_user_uid", null)
                    ?.toLongOrNull()
            )
        }
    }

    suspend fun getAuthorizationUrl(
        uid: Long,
        clientId: String?,
        redirectUri: String?,
    ): String? {
        return passport.getAuthorizationUrl {
            primaryEnvironment = BroPayConfig.env.passportEnv
            // The uid is paired with the environment from BroPayConfig, built the same way as in
            // isYandexoid and requestNewToken.
            primaryUid = PassportUidImpl(
                PassportEnvironmentImpl.from(BroPayConfig.env.passportEnv.environment.integer),
                uid,
            )
            this.clientId = clientId
            this.redirectUri = redirectUri
        }.getOrNull()
    }

    suspend fun isYandexoid(uid: Long): Boolean {
        val uid = PassportUidImpl(
            PassportEnvironmentImpl.from(BroPayConfig.env.passportEnv.environment.integer),
            uid,
        )

        // Any failure to load the account counts as not yandexoid.
        return passport.getAccount(uid).fold(
            onSuccess = { account ->
                account.isYandexoid
            },
            onFailure = {
                false
            },
        )
    }

    suspend fun requestNewToken(
        uid: Long,
        oldToken: String?,
        environment: String?,
    ): String? {
        val uid = PassportUidImpl(
            PassportEnvironmentImpl.from(BroPayConfig.env.passportEnv.environment.integer),
            uid,
        )
        // Credentials are passed only when both values are present. For example, oldToken "abc"
        // with a null environment still calls the plain getToken(uid).
        val result = if (oldToken == null || environment == null) {
            passport.getToken(uid)
        } else {
            passport.getToken(
                uid,
                Credentials(
                    oldToken,
                    environment,
                ),
            )
        }
        return result.getOrNull()?.value
    }

    /**
     * Creates a new handler on each call, bound to this facade and the given activity's lifecycle.
     */
    fun passportLogoutCallBack(activity: YPayLaunchActivity) = ActivityResultHandler(this, activity)

    // region Helpers

    class ActivityResultHandler(
        private val facade: BroPayPassportFacadeImpl,
        private val lifecycleOwner: YPayLaunchActivity,
    ) : ActivityResultCallback<Long?> {

        // A non-null value is treated as the new uid; null is reported as cancellation.
        override fun onActivityResult(value: Long?) {
            if (value != null) {
                facade.payPreferences.preferences
                    .run {
                        // apply persists asynchronously, while uidFlow is updated in memory right
                        // away.
                        edit().putString("last_user_uid", value.toString()).apply()
                    }
                facade.uidFlow.value = value
                // The emission runs in the activity's lifecycle scope, so it is cancelled if that
                // lifecycle is destroyed first.
                lifecycleOwner.lifecycle.coroutineScope.launch {
                    facade.authEventsFlow.emit(`AuthEvent$GotUid`(value))
                }
            } else {
                lifecycleOwner.lifecycle.coroutineScope.launch {
                    facade.authEventsFlow.emit(`AuthEvent$AuthCancelled`.INSTANCE)
                }
            }
        }
    }

    // endregion
}
