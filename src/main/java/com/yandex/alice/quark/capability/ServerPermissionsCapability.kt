/*
 * Connects server-side permission handling to the native capability bridge. Construction registers
 * the object with the activity callback dispatcher and builds one dependency component from the
 * Alice application component and the activity. That component supplies the directive list, backs
 * the JSON state snapshot, and receives incoming directives.
 */
package com.yandex.alice.quark.capability

import com.yandex.alice.AliceActivityResultLauncher
import com.yandex.alice.permission.AlicePermissionsProvider
import com.yandex.alice.permission.makeCapabilityPermission
import com.yandex.alice.vins.VinsPermission
import com.yandex.alice.vins.capability.permissions.TServerPermissionsCapabilityState
import com.yandex.alicekit.core.permissions.ActivityPermissionManager
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import flex.engine.event.tracker.Event
import kotlinx.serialization.json.Json
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl`

class ServerPermissionsCapability(
    aliceActivityResultLauncher: AliceActivityResultLauncher,
    activityPermissionManager: ActivityPermissionManager,
    mainActivity: YandexBrowserMainActivity,
    activityLifeCycleController: ActivityCallbackDispatcher
) : QuarkCapabilityJniBridge(), ActivityDestroy {

    /**
     * Assigned once in init; getSupportedDirectives, getState and callDirective all read it, so
     * none of them can run before construction finishes.
     */
    val component: `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl`

    init {
        activityLifeCycleController.addListener(this)
        val aliceLib = AliceLib.getInstance(mainActivity.applicationContext)
        // Passing ::sendCapabilityEvent lets code inside the component emit events back through
        // this bridge.
        component = `Yatagan$AliceApplicationComponent$ServerPermissionsComponentImpl`(
            aliceLib.getApplicationComponent(),
            mainActivity,
            ::sendCapabilityEvent,
            activityPermissionManager,
            aliceActivityResultLauncher
        )
    }

    override fun getId(): String = "ServerPermissionsCapability"

    override fun isLocal(): Boolean = false

    /**
     * Each directive is reduced to its kind's mName; the array order follows getDirectives.
     */
    override fun getSupportedDirectives(): Array<String?>? =
        component.getDirectives()
            .map { it.directiveKind.mName }
            .toTypedArray()

    /**
     * Builds a wrapper holding a type URL, an empty meta list and the permission state as a nested
     * JSON element, recomputed on every call.
     */
    override fun getState(): String? {
        val json = Json

        return json.encodeToString(
            CapabilityState.serializer(),
            CapabilityState(
                "type.googleapis.com/NAlice.TServerPermissionsCapability",
                CapabilityStateMeta(emptyList()),
                json.encodeToJsonElement(
                    TServerPermissionsCapabilityState.serializer(),
                    TServerPermissionsCapabilityState(

                        AlicePermissionsProvider(
                            component.cacheAlicePermissionManager(),
                            component.mAliceApplicationComponent.cacheAlarmManager()
                        ).run {
                            // Runs with the provider as receiver and yields one capability
                            // permission per VinsPermission value, in enum declaration order.
                            enumValues<VinsPermission>()
                                .map { makeCapabilityPermission(it) }
                        }

                    )
                )
            )
        )
    }

    /**
     * Arguments go unchanged to Event.handleDirective together with the component's directive
     * list.
     */
    override fun callDirective(namespace: String, name: String, payload: String) {
        Event.handleDirective(namespace, name, payload, component.getDirectives())
    }
}
