/*
 * Reports whether exact alarms and notifications are permitted, and forwards permission directives
 * to a component built with the permission manager and the activity result launcher. The state is
 * rebuilt on every getState call by querying the AlarmManager and the permission manager, then
 * encoded as JSON. Directive handlers report back through a callback naming
 * sendDirectiveAndUpdateState. The instance listens for activity destruction through the
 * dispatcher.
 */
package com.yandex.alice.quark.capability;

import android.app.AlarmManager;

import com.yandex.alice.permission.ExactAlarmsKt;

import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.yandex.alice.AliceActivityResultLauncher;
import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.permission.AlicePermissionsProvider$WhenMappings;
import com.yandex.alice.permission.PermissionState;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.alice.vins.VinsPermission;
import com.yandex.alicekit.core.permissions.ActivityPermissionManager;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import flex.engine.event.tracker.Event;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.WriteModeKt;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl;

public final class PermissionsCapability extends QuarkCapabilityJniBridge implements ActivityDestroy {
    public final Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl component;

    public PermissionsCapability(AliceActivityResultLauncher aliceActivityResultLauncher, ActivityPermissionManager activityPermissionManager, YandexBrowserMainActivity yandexBrowserMainActivity, ActivityCallbackDispatcher activityCallbackDispatcher) {
        // Here the callback names a three-String sendDirectiveAndUpdateState method on this
        // instance rather than sendDirective.
        this.component = new Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl(AliceLib.getInstance(yandexBrowserMainActivity).getApplicationComponent(), yandexBrowserMainActivity, new WebDirectivePerformer(new SlabSlot$attachToWrapper$2(3, this, PermissionsCapability.class, "sendDirectiveAndUpdateState", "sendDirectiveAndUpdateState(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 4)), activityPermissionManager, aliceActivityResultLauncher);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void callDirective(String str, String str2, String str3) {
        // Incoming directives go to the same shared dispatcher, with this component's handler
        // list.
        Event.handleDirective(str, str2, str3, this.component.getDirectives());
    }

    /**
     * Nothing is cached, so each call reflects the live permission status at that moment.
     */
    public final CapabilityState getCurrentState() {
        AlicePermissionManager cacheAlicePermissionManager;
        boolean hasPermission;
        // The meta carries an empty directive list, unlike the directive names that the
        // getSupportedDirectives override would provide.
        CapabilityStateMeta capabilityStateMeta = new CapabilityStateMeta(CollectionsKt.emptyList());
        Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl yatagan$AliceApplicationComponent$PermissionsWebComponentImpl = this.component;
        cacheAlicePermissionManager = yatagan$AliceApplicationComponent$PermissionsWebComponentImpl.cacheAlicePermissionManager();
        AlarmManager cacheAlarmManager = yatagan$AliceApplicationComponent$PermissionsWebComponentImpl.mAliceApplicationComponent.cacheAlarmManager();
        // Only these two permissions are reported, and the resulting list keeps this order.
        Iterable listOf = CollectionsKt.listOf(new VinsPermission[]{VinsPermission.SCHEDULE_EXACT_ALARM, VinsPermission.POST_NOTIFICATIONS});
        // collectionSizeOrDefault presizes the list to the collection's size, here 2.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOf, 10));
        Iterator it = listOf.iterator();
        while (it.hasNext()) {
            VinsPermission vinsPermission = (VinsPermission) it.next();
            // Exact alarms are checked through the AlarmManager, the rest through the permission manager
            if (AlicePermissionsProvider$WhenMappings.$EnumSwitchMapping$0[vinsPermission.ordinal()] == 1) {
                hasPermission = ExactAlarmsKt.hasScheduleExactAlarmsPermission(cacheAlarmManager);
            } else {
                Permission permission = vinsPermission.permission;
                // A permission with no mapped Permission counts as not granted instead of failing.
                hasPermission = permission != null ? cacheAlicePermissionManager.hasPermission(permission) : false;
            }
            String str = vinsPermission.localCode;
            // Example: if exact alarms are allowed and notifications are denied, the list becomes
            // [(localCode of SCHEDULE_EXACT_ALARM, true), (localCode of POST_NOTIFICATIONS,
            // false)].
            arrayList.add(new PermissionState(str, hasPermission));
        }
        Permissions permissions = new Permissions(arrayList);
        Json json = Json.Default;
        Permissions.Companion.serializer();
        // The type string is empty and the fourth argument is null. The permissions go in the
        // third slot as an already encoded JSON element, not as a nested object.
        return new CapabilityState("", capabilityStateMeta, json.encodeToJsonElement(Permissions.Companion.serializer(), permissions), null);
    }

    @Override
    public final String getId() {
        return "PermissionsCapability";
    }

    @Override
    public final String getState() {
        Json json = Json.Default;
        CapabilityState currentState = getCurrentState();
        CapabilityState.Companion.serializer();
        // Because the state is built fresh, two calls can return different JSON if a permission
        // changes between them.
        return json.encodeToString(CapabilityState.Companion.serializer(), currentState);
    }

    @Override
    public final String[] getSupportedDirectives() {
        // Maps each handler of the permissions component to its directive kind's name, in list
        // order.
        ArrayList directives = this.component.getDirectives();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(directives, 10));
        int size = directives.size();
        int i = 0;
        while (i < size) {
            Object obj = directives.get(i);
            i++;
            arrayList.add(((VinsDirectiveHandler) obj).directiveKind.mName);
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    @Override
    public final boolean isLocal() {
        return true;
    }
}
