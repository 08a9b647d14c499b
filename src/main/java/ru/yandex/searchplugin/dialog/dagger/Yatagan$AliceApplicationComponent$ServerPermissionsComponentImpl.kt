/*
 * Builds and caches the objects that handle server-sent permission requests for one activity.
 * Three volatile fields each start as their own UninitializedLock object, which also serves as the
 * monitor for that field's first creation. Once the value is built it replaces the lock object, so
 * later reads return it without locking. getDirectives assembles a
 * RequestPermissionsDirectiveHandler from the cached permission manager, logger wrappers and a map
 * of custom handlers keyed by permission name. Building these calls back into the other accessors
 * and into the application component, and because each accessor creates what it needs on first
 * use, callers need no particular call order.
 */
package ru.yandex.searchplugin.dialog.dagger

import androidx.activity.ComponentActivity

import com.yandex.alice.AliceActivityResultLauncher
import com.yandex.alice.AliceHost
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.DialogId
import com.yandex.alice.DialogType
import com.yandex.alice.impl.DefaultAlicePermissionManager
import com.yandex.alice.permission.AlicePermissionsProvider
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.quark.capability.`ServerPermissionsCapability$component$1`
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.handlers.permissions.RequestPermissionsDirectiveHandler
import com.yandex.alice.vins.handlers.permissions.custom.PostNotificationsPermissionRequestHandler
import com.yandex.alice.vins.handlers.permissions.server.ServerPermissionsDirectiveLogger
import com.yandex.alicekit.core.permissions.ActivityPermissionManager
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.speech.alice.report.AliceInternalReportManager

import yads.i22

/**
 * The activity and permission manager arrive as concrete types and are stored below under the
 * wider types that the permission manager implementation takes.
 */
class `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl`(
    val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
    mComponentActivity: YandexBrowserMainActivity,
    val mCapabilityEventPerformer: `ServerPermissionsCapability$component$1`,
    mPermissionManager: ActivityPermissionManager,
    val mLauncher: AliceActivityResultLauncher,
) {
    // Each instance holds a placeholder lock until it is lazily created (double-checked locking).
    @Volatile
    var mRequestPermissionsDirectiveHandlerInstance: Any =
        `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`()
    /**
     * Starts as a lock object and becomes the shared AlicePermissionManager after the first
     * cacheAlicePermissionManager call.
     */
    @Volatile
    var mAlicePermissionManagerInstance: Any =
        `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`()
    /**
     * Starts as a lock object and becomes the single AliceDialogLogger that every directive logger
     * wrapper shares.
     */
    @Volatile
    var mAliceDialogLoggerInstance: Any =
        `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`()

    val mComponentActivity: ComponentActivity = mComponentActivity
    val mPermissionManager: PermissionManager = mPermissionManager

    /**
     * Returns one AlicePermissionManager per component, created on the first call and returned
     * unchanged afterwards.
     */
    fun cacheAlicePermissionManager(): AlicePermissionManager {
        val instance = mAlicePermissionManagerInstance
        // Fast path: a single volatile read that finds a built value returns it without taking any
        // lock.
        return if (instance is
                    `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`
        )
            // Threads that all saw the lock object queue on it here, and the re-read below ensures
            // that only the first of them constructs the value.
            synchronized(instance) {
                val current = mAlicePermissionManagerInstance
                if (current is
                            `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`
                ) {
                    val value: AlicePermissionManager = DefaultAlicePermissionManager(
                        mComponentActivity,
                        mPermissionManager
                    )
                    // The volatile write publishes the fully built object, and later readers take
                    // the fast path.
                    mAlicePermissionManagerInstance = value
                    value
                } else current
            } as AlicePermissionManager
        else instance as AlicePermissionManager
    }

    /**
     * Each call returns a new ServerPermissionsDirectiveLogger, but every one of them wraps the
     * same cached AliceDialogLogger.
     */
    fun accessServerPermissionsDirectiveLogger(): ServerPermissionsDirectiveLogger {
        val instance = mAliceDialogLoggerInstance
        val value: AliceDialogLogger = if (instance is
                `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`
        )
            synchronized(instance) {
                val current = mAliceDialogLoggerInstance
                if (current is
                    `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`
                ) {
                    // The logger combines the application component's reporter, the configured
                    // logger cast to AliceInternalReportManager (a null value passes the nullable
                    // cast, another type throws ClassCastException) and a host for an ALICE dialog
                    // with a null id part.
                    val value: AliceDialogLogger = AliceDialogLogger(
                        mAliceApplicationComponent.cacheIReporter(),
                        mAliceApplicationComponent.mAliceLib
                                .mConfiguration.mLogger as AliceInternalReportManager?,
                        AliceHost(DialogId(DialogType.ALICE, null))
                    )
                    mAliceDialogLoggerInstance = value
                    value
                } else {
                    current
                }
            } as AliceDialogLogger else {
            instance as AliceDialogLogger
        }
        return ServerPermissionsDirectiveLogger(value)
    }

    /**
     * Every call builds a new one-element list, while the RequestPermissionsDirectiveHandler
     * inside it is created once and reused.
     */
    fun getDirectives(): ArrayList<VinsDirectiveHandler> {
        val instance = mRequestPermissionsDirectiveHandlerInstance
        return arrayListOf<VinsDirectiveHandler>(
            if (instance is
                        `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`
            )
                synchronized(instance) {
                    val current = mRequestPermissionsDirectiveHandlerInstance
                    if (current is
                                `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl$UninitializedLock`
                    ) {
                        // Construction runs while holding this field's lock; the nested accessors
                        // synchronize on their own, separate lock objects. The two
                        // cacheAlicePermissionManager calls yield the same instance, whereas the
                        // two logger calls yield two distinct wrappers.
                        val value: RequestPermissionsDirectiveHandler = RequestPermissionsDirectiveHandler(
                            cacheAlicePermissionManager(),
                            i22(
                                FeaturesCommon(
                                    AlicePermissionsProvider(
                                        cacheAlicePermissionManager(),
                                        mAliceApplicationComponent.cacheAlarmManager()
                                    ),
                                    mCapabilityEventPerformer,
                                    accessServerPermissionsDirectiveLogger()
                                ),
                                mapOfMapStringCustomPermissionRequestHandler(),
                                accessServerPermissionsDirectiveLogger()
                            )
                        )
                        // Only now does the lock object get replaced, so a construction that
                        // throws leaves the field uninitialized and the next call retries.
                        mRequestPermissionsDirectiveHandlerInstance = value
                        value
                    } else {
                        current
                    }
                } as RequestPermissionsDirectiveHandler
            else instance as RequestPermissionsDirectiveHandler
        )
    }

    /**
     * Builds a new map with new handlers on every call, with no caching. The
     * "allow_schedule_exact_alarms" entry receives the context and alarm manager, and the
     * "allow_post_notifications" entry receives the permission manager and context.
     */
    fun mapOfMapStringCustomPermissionRequestHandler():
            HashMap<String, PostNotificationsPermissionRequestHandler> = hashMapOf(
        Pair("allow_schedule_exact_alarms",
            PostNotificationsPermissionRequestHandler(
                mLauncher, mAliceApplicationComponent.mAliceLib.mContext,
                mAliceApplicationComponent.cacheAlarmManager(), FeaturesCommon(AlicePermissionsProvider(
                    cacheAlicePermissionManager(),
                    mAliceApplicationComponent.cacheAlarmManager()
                ), mCapabilityEventPerformer, accessServerPermissionsDirectiveLogger()
                ), mAliceApplicationComponent.cachePermissionRequestPayloadHolder()
            )
        ),
        Pair("allow_post_notifications",
            PostNotificationsPermissionRequestHandler(
                mLauncher, cacheAlicePermissionManager(),
                mAliceApplicationComponent.mAliceLib.mContext, FeaturesCommon(AlicePermissionsProvider(
                    cacheAlicePermissionManager(),
                    mAliceApplicationComponent.cacheAlarmManager()
                ), mCapabilityEventPerformer, accessServerPermissionsDirectiveLogger()
                ), mAliceApplicationComponent.cachePermissionRequestPayloadHolder()
            )
        )
    )
}
