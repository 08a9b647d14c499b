/*
 * Turns the outcome of a settings screen opened by the custom permission handler into a granted or
 * denied result. classId selects the kind of result. Case 0 re-checks the notification permission
 * and reports through the handler. Any other value re-checks exact-alarm access and reports
 * through the handler's result handler, using the payload that was saved before launch.
 */
package com.yandex.alice.vins.handlers.permissions.custom;

import android.app.AlarmManager;
import android.content.Intent;

import com.yandex.alice.permission.ExactAlarmsKt;

import com.yandex.alice.AliceActivityResultLauncher$ActivityResultCallback;
import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.vins.VinsPermission;
import com.yandex.alicekit.core.permissions.Permission;

import java.util.Map;

import org.json.JSONObject;

public final class ActivityResultAction implements AliceActivityResultLauncher$ActivityResultCallback {
    public final int classId;
    public final PostNotificationsPermissionRequestHandler handler;

    public ActivityResultAction(PostNotificationsPermissionRequestHandler handler, int i) {
        this.classId = i;
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        boolean granted;
        AlarmManager alarmManager;
        PostNotificationsPermissionRequestHandler handler = this.handler;
        switch (this.classId) {
            case 0:
                AlicePermissionManager alicePermissionManager = (AlicePermissionManager) handler.permissionManager;
                Map map = VinsPermission.localPermissionsMap;
                boolean isPositive = false;
                // The result counts as granted when the screen returns -1 (Activity.RESULT_OK) or,
                // failing that, when the permission is now held. For example, resultCode 0 with
                // the permission now on still reports true.
                if (resultCode != -1 && !alicePermissionManager.hasPermission(Permission.POST_NOTIFICATIONS)) {
                    handler.handleResult(isPositive);
                    return;
                } else {
                    isPositive = true;
                    handler.handleResult(isPositive);
                    return;
                }
            default:
                alarmManager = (AlarmManager) handler.permissionManager;
                // The exact-alarm case uses the same rule: a non-OK result still counts as granted
                // if exact alarms are now allowed.
                if (resultCode != -1 && !ExactAlarmsKt.hasScheduleExactAlarmsPermission(alarmManager)) {
                    granted = false;
                } else {
                    granted = true;
                }
                // The saved payload is taken and cleared, so a second callback for the same launch
                // finds null and reports nothing.
                PermissionRequestPayloadHolder permissionRequestPayloadHolder = handler.payloadHolder;
                JSONObject payload = permissionRequestPayloadHolder.payload;
                if (payload != null) {
                    permissionRequestPayloadHolder.payload = null;
                } else {
                    payload = null;
                }
                // With no saved payload, the result is dropped.
                if (payload != null) {
                    handler.resultHandler.handleResult(payload, granted);
                    return;
                }
                return;
        }
    }
}
