package com.yandex.auth.authenticator.library.security

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.auth.authenticator.library.di.ActivityScoped
import com.yandex.auth.authenticator.library.migration.Migrator
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.DataProtectionType
import com.yandex.auth.authenticator.security.MasterPassword
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.timer.Clock
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The entity that checks whether access to the app is allowed or not.
 */
@ActivityScoped
class Authenticator(
    private val activity: FragmentActivity,
    private val biometry: Biometry,
    private val dataProtectionManager: DataProtectionManager,
    private val migrator: Migrator,
    private val settings: ISettings,
    private val reporter: IMetricaReporter
) {

    private companion object {
        /**
         * The value is in seconds: 300 s.
         */
        const val AUTH_EXPIRATION_TIME = 5 * 60 // 5 minutes
    }

    enum class Status {
        AUTHENTICATED,
        UNAUTHENTICATED,
        DISABLED,
        UNAVAILABLE,
        CANCELLED
    }

    /**
     * Whether the current session has been authenticated.
     *
     * The flag is reset when the activity stops.
     */
    private var isAuthenticated: Boolean = false

    /**
     * The timestamp that is used to check whether
     * a user has been authenticated not too long ago.
     */
    private var authenticationCompromisedTimestamp: Time? = null

    /**
     * The timestamp is still null here, so ENABLED maps to UNAUTHENTICATED.
     */
    private val mutableAuthenticationStatus =
        MutableStateFlow(biometry.getAvailabilityStatus().asStatus())

    /**
     * The current authentication status.
     *
     * When the status goes [Status.AUTHENTICATED]
     * the authentication flow is essentially completed.
     */
    val authenticationStatus: StateFlow<Status> =
        mutableAuthenticationStatus.asStateFlow()

    /**
     * The current protection type that a device has.
     */
    val dataProtectionType: StateFlow<DataProtectionType> =
        dataProtectionManager.dataProtectionType

    /**
     * The job responsible for the [Biometry.showPrompt] check.
     *
     * If it's set to `non-null` value, it means that
     * the authentication is in progress.
     */
    private var checkInProgress: Job? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // do nothing
        }

        override fun onStart(owner: LifecycleOwner) {
            checkAuthentication()
        }

        override fun onResume(owner: LifecycleOwner) {
            // do nothing
        }

        override fun onPause(owner: LifecycleOwner) {
            // do nothing
        }

        override fun onStop(owner: LifecycleOwner) {
            stop()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            reporter.log(MetricaEvents.AuthenticationActivityDestroyed)
            stop()
            // `stop()` runs before the job is cancelled, so the timestamp reflects the status from
            // before cancellation sets UNAUTHENTICATED.
            checkInProgress?.cancel()
            checkInProgress = null
        }
    }

    init {
        activity.lifecycle.removeObserver(lifecycleObserver)
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Re-checks the authentication status and shows the device protection prompt if needed.
     *
     * Nothing happens while a check is already in progress. Otherwise the check runs
     * when [forced] is set, when biometry is not enabled, or when the current session
     * is not authenticated and the last authentication has expired.
     *
     * @param forced run the check even if the current session is still authenticated
     */
    fun checkAuthentication(forced: Boolean = false) {
        val biometryStatus = biometry.getAvailabilityStatus()
        // The check is skipped while one is running, or when it is not forced, biometry is enabled
        // and the session is either authenticated or was left within the expiry window. `&&` binds
        // tighter than `||`, so `checkInProgress` alone is enough to return.
        if (checkInProgress != null
            || forced.not()
            && (getAuthenticationTimestampValid() || isAuthenticated)
            && biometryStatus == Biometry.Status.ENABLED
        ) return

        // Before onboarding, access is granted without a prompt and the session flag is not set.
        if (!settings.onboardingShown) {
            setAuthStatus(Status.AUTHENTICATED)
            return
        }

        // While a migration is required, the prompt is bypassed and the session is marked
        // authenticated.
        if (migrator.status is Migrator.Status.Required) {
            markCurrentSessionAuthenticated()
            setAuthStatus(Status.AUTHENTICATED)
            return
        }

        when (biometryStatus) {
            Biometry.Status.ENABLED -> {
                // This is cleared before the prompt, so a session is authenticated only by a
                // confirmed prompt.
                isAuthenticated = false
                checkInProgress = activity.lifecycleScope.launch {
                    val isProtectionSet = dataProtectionType.value.isDeviceProtectionSet
                    if (isProtectionSet) {
                        deviceProtectionCheck()
                    } else {
                        // With no lock screen set, biometry cannot be shown, so the status stays
                        // UNAUTHENTICATED.
                        setAuthStatus(Status.UNAUTHENTICATED)
                        checkInProgress = null
                    }
                }

                // `lifecycleScope` runs on the immediate main dispatcher, so the body may finish
                // before `launch` returns. Its own `checkInProgress = null` would then be
                // overwritten by the finished job, which would block every later check.
                if (checkInProgress?.isCompleted == true || checkInProgress?.isCancelled == true) {
                    checkInProgress = null
                }
            }

            else -> setAuthStatus(biometryStatus.asStatus())
        }
    }

    /**
     * Checks whether the passed master password [value] is correct or not.
     */
    fun checkMasterPassword(value: MasterPassword) {
        // A correct password sets the status but not `isAuthenticated`. `stop()` still stores the
        // timestamp because the status is AUTHENTICATED.
        setAuthStatus(
            if (dataProtectionManager.isPasswordCorrect(value)) {
                Status.AUTHENTICATED
            } else {
                Status.UNAUTHENTICATED
            }
        )
    }

    /**
     * Opens the biometry settings, falling back to the system settings.
     */
    fun goToSettings() {
        try {
            reporter.log(
                MetricaEvents.ButtonTapped(
                    MetricaEvents.ButtonTapped.ButtonType.SYSTEM_SETTINGS
                )
            )
            activity.startActivity(biometry.openSettingsIntent())
        } catch (ex: Exception) {
            reporter.log(MetricaEvents.AuthenticationException(ex.message))

            // Fall back to the general settings screen.
            try {
                // The fallback is best-effort. If it also fails, nothing is opened and nothing is
                // logged.
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            } catch (ex2: Throwable) {
                // do nothing
            }
        }
    }

    /**
     * Marks a current session as authenticated.
     */
    fun markCurrentSessionAuthenticated() {
        isAuthenticated = true
    }

    private suspend fun deviceProtectionCheck() {
        try {
            val allowedAuthenticators = Biometry.ALLOWED_AUTHENTICATORS
            // This publishes the availability status before the prompt is awaited. An exception
            // thrown from either call maps to its own status below.
            setAuthStatus(biometry.getAvailabilityStatus(allowedAuthenticators).asStatus())
            val promptResult = biometry.showPrompt(activity, allowedAuthenticators)
            setAuthStatus(
                when (promptResult) {
                    is Biometry.PromptResult.Confirmed -> {
                        markCurrentSessionAuthenticated()
                        Status.AUTHENTICATED
                    }

                    is Biometry.PromptResult.Failed -> Status.UNAUTHENTICATED
                    is Biometry.PromptResult.Cancelled -> Status.CANCELLED
                }
            )
        } catch (ex: CancellationException) {
            reporter.log(
                MetricaEvents.AuthenticationException("cancelled")
            )

            setAuthStatus(Status.UNAUTHENTICATED)
            // The CancellationException is rethrown so the coroutine still ends as cancelled and
            // does not look like a normal return.
            throw ex
        } catch (ex: Biometry.Exceptions.NotAvailableException) {
            reporter.log(
                MetricaEvents.AuthenticationException(ex.message)
            )

            setAuthStatus(Status.UNAVAILABLE)
        } catch (ex: Biometry.Exceptions.AuthenticationException) {
            reporter.log(
                MetricaEvents.AuthenticationException(ex.message)
            )

            setAuthStatus(Status.UNAUTHENTICATED)
        } catch (ex: Biometry.Exceptions.DisabledException) {
            reporter.log(
                MetricaEvents.AuthenticationException(ex.message)
            )

            setAuthStatus(Status.DISABLED)
        } finally {
            // This runs on success, failure and cancellation alike, so a later
            // `checkAuthentication` is never blocked by a finished prompt.
            checkInProgress = null
        }
    }

    private fun Biometry.Status.asStatus(): Status = when (this) {
        Biometry.Status.UNAVAILABLE -> Status.UNAVAILABLE
        Biometry.Status.DISABLED -> Status.DISABLED

        Biometry.Status.ENABLED -> {
            if (getAuthenticationTimestampValid()) Status.AUTHENTICATED
            else Status.UNAUTHENTICATED
        }
    }

    private fun getAuthenticationTimestampValid(): Boolean {
        val lastAuthenticationTimestamp = authenticationCompromisedTimestamp

        // With no stored timestamp, for example at startup or after stopping unauthenticated, the
        // session always counts as expired.
        return lastAuthenticationTimestamp
            ?.let { Clock.now - it < Time(AUTH_EXPIRATION_TIME.toDuration(DurationUnit.SECONDS)) }
            ?: false
    }

    private fun setAuthStatus(status: Status) {
        // Every call is logged, even when the StateFlow ignores an unchanged value.
        reporter.log(
            MetricaEvents.AuthenticationStatusChanged(
                when (status) {
                    Status.AUTHENTICATED -> MetricaEvents.AuthenticationStatusChanged.Status.AUTHENTICATED
                    Status.UNAUTHENTICATED -> MetricaEvents.AuthenticationStatusChanged.Status.UNAUTHENTICATED
                    Status.UNAVAILABLE -> MetricaEvents.AuthenticationStatusChanged.Status.UNAVAILABLE
                    Status.DISABLED -> MetricaEvents.AuthenticationStatusChanged.Status.DISABLED
                    Status.CANCELLED -> MetricaEvents.AuthenticationStatusChanged.Status.CANCELLED
                }
            )
        )

        mutableAuthenticationStatus.value = status
    }

    private fun stop() {
        val currentTime = Clock.now
        // The timestamp is kept only if the app was authenticated when it stopped. For example,
        // stopping at 10:00 and restarting at 10:04 needs no prompt, but restarting at 10:06 does.
        authenticationCompromisedTimestamp =
            if (authenticationStatus.value != Status.AUTHENTICATED) {
                null
            } else {
                currentTime
            }
        isAuthenticated = false
    }
}
