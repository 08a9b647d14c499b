/*
 * Holds what one custom permission flow needs, in one of two modes chosen by constructor. The
 * AlicePermissionManager constructor sets classId 0 for notification permission, the AlarmManager
 * constructor sets classId 1 for exact alarms, and permissionManager stores either object so
 * callers cast it by classId. Results go through handleResult or ActivityResultAction, both
 * consuming the payload held in payloadHolder.
 */
package com.yandex.alice.vins.handlers.permissions.custom;

import android.app.AlarmManager;
import android.content.Context;

import com.yandex.alice.AliceActivityResultLauncher;
import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.vins.handlers.permissions.PermissionDirectiveResultHandler;

import org.json.JSONObject;

public final class PostNotificationsPermissionRequestHandler {
    public final int classId;
    public final AliceActivityResultLauncher activityResultLauncher;
    /**
     * AlicePermissionManager when classId is 0, AlarmManager when it is 1.
     */
    public final Object permissionManager;
    public final Context context;
    public final PermissionDirectiveResultHandler resultHandler;
    public final PermissionRequestPayloadHolder payloadHolder;

    public PostNotificationsPermissionRequestHandler(AliceActivityResultLauncher activityResultLauncher, AlicePermissionManager alicePermissionManager, Context context, PermissionDirectiveResultHandler resultHandler, PermissionRequestPayloadHolder permissionRequestPayload) {
        classId = 0;
        this.activityResultLauncher = activityResultLauncher;
        this.permissionManager = alicePermissionManager;
        this.context = context;
        this.resultHandler = resultHandler;
        payloadHolder = permissionRequestPayload;
    }

    public PostNotificationsPermissionRequestHandler(AliceActivityResultLauncher activityResultLauncher, Context context, AlarmManager alarmManager, PermissionDirectiveResultHandler resultHandler, PermissionRequestPayloadHolder permissionRequestPayload) {
        classId = 1;
        this.activityResultLauncher = activityResultLauncher;
        this.context = context;
        this.permissionManager = alarmManager;
        this.resultHandler = resultHandler;
        payloadHolder = permissionRequestPayload;

        // Exact-alarm mode registers its settings-screen callback for request code 2562 once at
        // construction, while notification mode sets its callback each time it opens settings.
        activityResultLauncher.setResultCallback(2562, new ActivityResultAction(this, 1));
    }

    public void handleResult(boolean isPositive) {
        JSONObject pendingPayload;
        PermissionRequestPayloadHolder permissionRequestPayloadHolder = payloadHolder;
        JSONObject uriObject = permissionRequestPayloadHolder.payload;
        // Takes and clears the pending payload; when none is stored the call does nothing, so a
        // second result for the same request is dropped.
        if (uriObject != null) {
            permissionRequestPayloadHolder.payload = null;
            pendingPayload = uriObject;
        } else {
            pendingPayload = null;
        }
        if (pendingPayload == null) {
            return;
        }
        resultHandler.handleResult(uriObject, isPositive);
    }
}
