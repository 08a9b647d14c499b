/*
 * Routes a permission directive's JSON payload down one of three paths. The delegate may supply a
 * custom handler, which either asks for the notification permission or opens the exact-alarm
 * settings screen. Otherwise a standard permission request is built from the delegate's
 * DirectivePermissions. The constructor registers one listener with the permission manager under
 * the delegate's request code, and handle writes the current payload onto that listener just
 * before it issues a standard request. The custom paths keep the payload in the handler's
 * payloadHolder instead, where the activity result callback later reads it.
 */
package com.yandex.alice.vins.handlers.permissions;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;

import com.yandex.alice.permission.ExactAlarmsKt;

import com.evraro.cookies.CommonKt;
import com.yandex.alice.AliceActivityResultLauncher;
import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.alice.vins.VinsPermission;
import com.yandex.alice.vins.handlers.permissions.custom.PermissionResultAction;
import com.yandex.alice.vins.handlers.permissions.custom.PostNotificationsPermissionRequestHandler;
import com.yandex.alice.vins.handlers.permissions.custom.ActivityResultAction;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.android.common.logger.Log;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class RequestPermissionsDirectiveHandler extends VinsDirectiveHandler {

    public final RequestPermissionsDirectiveHandler$DirectiveHandlerDelegate directiveHandlerDelegate;
    public final AlicePermissionManager permissionManager;

    /**
     * This listener is created and registered once, then shared by every directive, so each
     * standard request overwrites the payload of any earlier request that is still pending.
     */
    public final TelUriHandler.PermissionListener permissionRequestListener;

    /**
     * @param manager internal permission manager that will be responsible for handling permissions request
     * @param directiveHandlerDelegate delegate that describes how to handle the given request
     */
    public RequestPermissionsDirectiveHandler(AlicePermissionManager manager, RequestPermissionsDirectiveHandler$DirectiveHandlerDelegate directiveHandlerDelegate) {
        super(directiveHandlerDelegate.getDirectiveKind());
        permissionManager = manager;
        this.directiveHandlerDelegate = directiveHandlerDelegate;
        permissionRequestListener = new TelUriHandler.PermissionListener(this, 2);
        // Registration happens at construction, before any directive arrives, and handle reads the
        // same request code again when it builds a request.
        manager.setListener(directiveHandlerDelegate.getRequestCode(), permissionRequestListener);
    }

    @Override
    public final void handle(VinsDirective directive) {
        JSONObject directivePayload = directive.mPayload;
        // A null payload is reported through the delegate's error logger and nothing else happens.
        if (directivePayload == null) {
            directiveHandlerDelegate.getLogError().invoke("Payload is null");
            return;
        }

        PostNotificationsPermissionRequestHandler handler =
                directiveHandlerDelegate.customPermissionHandler(directivePayload);
        // A custom handler replaces the standard request path below entirely. classId 0 takes the
        // notification path and any other value takes the exact-alarm path.
        if (handler != null) {
            switch (handler.classId) {
                case 0: {
                    // Notification permission request
                    AlicePermissionManager notificationPermissionManager = (AlicePermissionManager) handler.permissionManager;
                    AliceActivityResultLauncher activityResultLauncher = handler.activityResultLauncher;
                    if (Log.isEnabled()) {
                        directivePayload.toString();
                    }
                    // The payload is stored before any outcome is known, including the immediate
                    // denial on the next check.
                    handler.payloadHolder.payload = directivePayload;
                    if (!activityResultLauncher.canStartActivity()) {
                        handler.handleResult(false);
                        break;
                    }
                    Map localPermissionsMap = VinsPermission.localPermissionsMap;
                    if (notificationPermissionManager.isPermissionBlocked()) {
                        // Permission can no longer be requested, so open the app notification settings instead
                        activityResultLauncher.setResultCallback(2563, new ActivityResultAction(handler, 0));
                        // The same code, 2563, is used both as the callback key and as the launch
                        // request code, so the two values must stay equal.
                        activityResultLauncher.startActivityForResult(
                                new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                        .putExtra("android.provider.extra.APP_PACKAGE", handler.context.getPackageName()),
                                2563);
                        break;
                    }
                    // PermissionResultAction case 0 serves as the grant callback and case 1 as the
                    // denial callback.
                    PermissionResultAction onGranted = new PermissionResultAction(handler, 0);
                    PermissionResultAction onDenied = new PermissionResultAction(handler, 1);
                    CommonKt.requestPermission(notificationPermissionManager, 44553, Permission.POST_NOTIFICATIONS, onGranted, onDenied);
                    break;
                }
                default: {
                    // Exact alarm scheduling permission request
                    AliceActivityResultLauncher activityResultLauncher = handler.activityResultLauncher;
                    PermissionDirectiveResultHandler resultHandler = handler.resultHandler;
                    // If exact alarms are already allowed, success is reported at once with the
                    // payload and no settings screen opens.
                    if (ExactAlarmsKt.hasScheduleExactAlarmsPermission((AlarmManager) handler.permissionManager)) {
                        resultHandler.handleResult(directivePayload, true);
                        break;
                    }
                    if (!activityResultLauncher.canStartActivity()) {
                        resultHandler.handleResult(directivePayload, false);
                        break;
                    }
                    // Unlike the notification path, here the payload is stored only once a
                    // settings screen is about to launch. ActivityResultAction later takes it and
                    // clears it.
                    handler.payloadHolder.payload = directivePayload;
                    activityResultLauncher.startActivityForResult(
                            new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                                    Uri.parse("package:" + handler.context.getApplicationContext().getPackageName())),
                            2562);
                    break;
                }
            }
            return;
        }

        PermissionRequest request = null;
        DirectivePermissions directivePermissions = directiveHandlerDelegate.permissionRequest(directivePayload);
        if (directivePermissions != null) {
            Integer requestCode = directiveHandlerDelegate.getRequestCode();
            // A value of -1 is treated as a missing code, so a delegate that returns -1 makes this
            // method throw instead of sending a request.
            if (requestCode == -1) {
                requestCode = null;
            }

            if (requestCode == null) {
                throw new IllegalArgumentException("requestCode is required".toString());
            }

            int nonNullRequestCode = requestCode;
            List permissions = CollectionsKt.toList(directivePermissions.permissions);
            List deprecatedPermissions = CollectionsKt.toList(directivePermissions.requiredPermissions);
            PermissionRequest request2 = new PermissionRequest(
                    nonNullRequestCode,
                    null,
                    permissions,
                    deprecatedPermissions);
            // An empty permissions list produces no request, so handle returns without touching
            // the listener or the manager. Deprecated permissions on their own never trigger a
            // request.
            request = permissions.isEmpty() ^ true ? request2 : null;
        }

        if (request == null) {
            return;
        }
        permissionRequestListener.uri = directivePayload;
        permissionManager.requestPermissions(request);
    }
}
