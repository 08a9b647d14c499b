package com.yandex.alice.vins.handlers.permissions;

import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.vins.handlers.permissions.custom.PostNotificationsPermissionRequestHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * This interface is a contract that is used by {@link RequestPermissionsDirectiveHandler}.
 * This handler will use the supplied delegate to customize itself.
 */
public interface RequestPermissionsDirectiveHandler$DirectiveHandlerDelegate {
    /**
     * Returns a handler that takes over the directive, or null to use the standard permission
     * request.
     */
    PostNotificationsPermissionRequestHandler customPermissionHandler(JSONObject payload);

    DirectivePermissions permissionRequest(JSONObject payload);

    Function1<String, Unit> getLogError();

    /**
     * -1 means none, and the standard path then throws.
     */
    int getRequestCode();

    VinsDirectiveKind getDirectiveKind();

    PermissionDirectiveResultHandler getResultHandler();
}
