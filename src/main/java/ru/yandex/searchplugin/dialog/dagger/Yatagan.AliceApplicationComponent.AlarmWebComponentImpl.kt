/*
 * Builds and caches the objects that alarm directives need for one activity and web directive
 * performer, taking shared services from the parent application component. Each of the three
 * volatile fields starts as its own UninitializedLock placeholder. The matching cache method swaps
 * that placeholder for the real object under double-checked locking, so each object is stored at
 * most once per component. getDirectives pulls all three through those methods and returns four
 * new handlers, two that set alarms and two that show them. No call order is needed, since every
 * cache method builds its object on demand.
 */
package ru.yandex.searchplugin.dialog.dagger

import com.yandex.alicekit.core.experiments.ExperimentConfig
import androidx.activity.ComponentActivity
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogType
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.quark.capability.WebDirectivePerformer
import com.yandex.alice.vins.handlers.SetAlarmDirectiveHandler
import com.yandex.alice.vins.handlers.ShowAlarmsDirectiveHandler
import com.yandex.alice.web.WebDirectiveController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$DoubleCheck`
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory

class `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl`(
        @JvmField val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
        mBindComponentActivity: YandexBrowserMainActivity,
        @JvmField val mBindDirectivePerformer: WebDirectivePerformer) {
    /**
     * Kept under its ComponentActivity supertype; it is the activity handed to the
     * WebDirectiveController built below.
     */
    @JvmField
    val mBindComponentActivity: ComponentActivity = mBindComponentActivity

    /**
     * Holds a fresh UninitializedLock until the logger is stored; volatile so a thread that skips
     * the lock still sees a fully published value.
     */
    @Volatile
    @JvmField
    var mAliceDialogLoggerInstance: Any = `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`()

    /**
     * Has its own placeholder instance, so this field locks independently of the other two.
     */
    @Volatile
    @JvmField
    var mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance: Any = 
            `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`()

    /**
     * Replaced by the controller on the first successful cacheWebDirectiveController call.
     */
    @Volatile
    @JvmField
    var mWebDirectiveControllerInstance: Any = `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`()

    // Double-checked lazy init: the placeholder lock object is replaced by the instance on first use.
    fun cacheAliceDialogLogger(): AliceDialogLogger {
        // The field is read once into a local, so the check and the return act on the same value.
        var mAliceDialogLogger: Any = mAliceDialogLoggerInstance
        if (mAliceDialogLogger is `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`) {
            // Locks the placeholder itself; once the field holds the logger, later callers never
            // lock at all.
            synchronized(mAliceDialogLogger) {
                mAliceDialogLogger = mAliceDialogLoggerInstance
                // Rechecks inside the lock, so a thread that waited here finds the logger another
                // thread stored and does not build a second one.
                if (mAliceDialogLogger is `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`) {
                    // The cast throws ClassCastException if the configured logger is not an
                    // AliceInternalReportManager; any exception here leaves the placeholder in
                    // place, so the next call tries again.
                    mAliceDialogLogger = AliceDialogLogger(mAliceApplicationComponent.cacheIReporter(),
                            mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager,
                            AliceHost(DialogId(DialogType.ALICE, null)))
                    mAliceDialogLoggerInstance = mAliceDialogLogger
                }
            }
        }
        // The local can no longer be a placeholder here, because the branch above replaced it or
        // another thread already had.
        return mAliceDialogLogger as AliceDialogLogger
    }

    @Suppress("UNCHECKED_CAST")
    fun
            /**
             * Uses the same double-checked pattern; the unchecked cast is needed because the
             * generic type is erased at runtime.
             */
            cacheNullableProviderOverrideSendAlarmDirectiveAfterResume(): NullableProvider<String> {
        var mNullableProviderOverrideSendAlarmDirectiveAfterResume: Any =
                mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance
        if (mNullableProviderOverrideSendAlarmDirectiveAfterResume is `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`) {
            synchronized(mNullableProviderOverrideSendAlarmDirectiveAfterResume) {
                mNullableProviderOverrideSendAlarmDirectiveAfterResume =
                        mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance
                if (mNullableProviderOverrideSendAlarmDirectiveAfterResume is `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`) {
                    // The provider always wraps null, and caching it gives every
                    // SetAlarmDirectiveHandler the same instance.
                    mNullableProviderOverrideSendAlarmDirectiveAfterResume =
                            NullableProvider<String>(null)
                    mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance =
                            mNullableProviderOverrideSendAlarmDirectiveAfterResume
                }
            }
        }
        return mNullableProviderOverrideSendAlarmDirectiveAfterResume as NullableProvider<String>
    }

    fun cacheWebDirectiveController(): WebDirectiveController {
        var mWebDirectiveController: Any = mWebDirectiveControllerInstance
        if (mWebDirectiveController is `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`) {
            synchronized(mWebDirectiveController) {
                mWebDirectiveController = mWebDirectiveControllerInstance
                if (mWebDirectiveController is `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`) {
                    // Built once per component, so every handler from getDirectives shares one
                    // controller bound to mBindComponentActivity.
                    mWebDirectiveController = WebDirectiveController(`Yatagan$YazekaFlexNtpComponent$DoubleCheck`(this, 1),
                            mBindComponentActivity)
                    mWebDirectiveControllerInstance = mWebDirectiveController
                }
            }
        }
        return mWebDirectiveController as WebDirectiveController
    }

    /**
     * Returns a new list on every call; the handlers and their CredentialProviderFactory objects
     * are new each time, while the logger, controller and provider come from the caches.
     */
    fun getDirectives(): ArrayList<Any> {
        // The capacity matches the four handlers added below.
        val allDirectives: ArrayList<Any> = ArrayList<Any>(4)
        // The first two handlers differ only in their last argument, 0 versus 1; the cast throws
        // if the configured experiment object is not an ExperimentConfig.
        allDirectives.add(SetAlarmDirectiveHandler(CredentialProviderFactory(mAliceApplicationComponent.mAliceLib.mContext,
                4), cacheWebDirectiveController(),
                mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
                cacheAliceDialogLogger(),
                cacheNullableProviderOverrideSendAlarmDirectiveAfterResume(), 0))
        allDirectives.add(SetAlarmDirectiveHandler(CredentialProviderFactory(mAliceApplicationComponent.mAliceLib.mContext,
                4), cacheWebDirectiveController(),
                mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
                cacheAliceDialogLogger(),
                cacheNullableProviderOverrideSendAlarmDirectiveAfterResume(), 1))
        // The show-alarm handlers are likewise a pair told apart by 0 and 1, and they share the
        // cached logger.
        allDirectives.add(ShowAlarmsDirectiveHandler(mAliceApplicationComponent.mAliceLib.mContext,
                cacheAliceDialogLogger(), 0))
        allDirectives.add(ShowAlarmsDirectiveHandler(mAliceApplicationComponent.mAliceLib.mContext,
                cacheAliceDialogLogger(), 1))
        return allDirectives
    }
}
