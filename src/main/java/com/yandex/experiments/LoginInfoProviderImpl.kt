/*
 * Tracks whether the signed-in account counts as staff for experiments, holding the answer in a
 * volatile nullable flag. Unless a feature flag or command-line switch turns this off, the
 * constructor seeds the flag from a stored staff date and posts an idle task to the UI thread.
 * That task streams live staff status into the flag and drops a stale stored date.
 */
package com.yandex.experiments

import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Features
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.utils.InstallationStateMonitor
import com.yandex.browser.utils.SystemClock
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.pay.base.api.YPay
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.base.CommandLine

class LoginInfoProviderImpl(
    preferencesProvider: CommonPreferencesWrapperImpl,
    experimentsLoginStaffProviderProvider: DoubleCheck,
    installationStateProvider: DoubleCheck,
    idleTaskSchedulerProvider: com.yandex.yatagan.Lazy<*>,
    singletonCoroutineScopeProvider: com.yandex.yatagan.Lazy<*>,
    dispatchersProvider: com.yandex.yatagan.Lazy<*>,
    clock: SystemClock
) {
    val lastStaffDate = SafeAudioTrackWrapper(preferencesProvider, this)

    /**
     * Stays null only when the check is switched off; otherwise it is set at construction and
     * later by the collecting coroutine, which may run on another thread.
     */
    @Volatile
    var isStaff: Boolean? = null

    private val singletonCoroutineScope: com.yandex.yatagan.Lazy<*>
    private val dispatchers: com.yandex.yatagan.Lazy<*>

    init {
        val idleTaskScheduler: IdleTaskScheduler
        singletonCoroutineScope = singletonCoroutineScopeProvider
        dispatchers = dispatchersProvider
        // If either the feature or the switch is on, all work is skipped: isStaff stays null and
        // no task is scheduled.
        if (!Features.IGNORE_STAFF_ACCOUNT_IN_EXPS.isEnabled() && !CommandLine.getInstance().hasSwitch("ignore-staff-account-in-exps")) {
            val lastChecked = CommonPreferences.getLong("ab_last_staff_date", -1L).toLong()
            // A value of -1 marks a missing key, so any stored date yields true and no stored date
            // yields false.
            isStaff = (if (lastChecked == -1L) null else lastChecked) != null
            idleTaskScheduler = idleTaskSchedulerProvider.get() as IdleTaskScheduler
            val addTask = KeyboardTeaser(idleTaskScheduler)
            val staffCheckTask = object : IdleTask() {
                override fun run() {
                    // Each value the staff flow emits overwrites isStaff, collected in the
                    // singleton scope on the immediate main dispatcher.
                    val experimentsLoginStaffProvider = experimentsLoginStaffProviderProvider.get() as ExperimentsLoginStaffProvider
                    (singletonCoroutineScope.get() as CoroutineScope).launch((dispatchers.get() as ApplicationCoroutineDispatchers).mainImmediate) { experimentsLoginStaffProvider.isLoginStaff().collect { isStaff = it as Boolean } }
                    val last = CommonPreferences.getLong("ab_last_staff_date", -1L).toLong()
                    val lastObtainTime: Long? = if (last == -1L) null else last
                    // The stored date is compared in seconds. For example, a stored 1,000,000
                    // against a current 3,600,000 differs by 2,600,000, which exceeds the
                    // 2,592,000 limit, so the date is removed if startCountFromLastCheckPoint is
                    // at most 1.
                    if (lastObtainTime != null && clock.currentTimeMillis() / 1000L - lastObtainTime > STAFF_DATE_EXPIRY_DELTA && (installationStateProvider.get() as InstallationStateMonitor).startCountFromLastCheckPoint <= 1) {
                        CommonPreferences.remove("ab_last_staff_date")
                    }
                }
            }
            // The task is handed to the idle scheduler on the UI thread.
            YPay.runOnUiThread({ addTask.invoke(staffCheckTask) }, 6)
        }
    }

    companion object {
        /**
         * Thirty days expressed in seconds, which is 2,592,000.
         */
        private val STAFF_DATE_EXPIRY_DELTA = TimeUnit.DAYS.toSeconds(30L)
    }
}
