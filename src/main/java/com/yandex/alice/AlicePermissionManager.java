/*
 * Contract for checking, requesting and listening for permissions, with listeners keyed by an int.
 * Only isPermissionBlocked has a default, and it returns false.
 */
package com.yandex.alice;

import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;

public interface AlicePermissionManager {
    /**
     * Any-request listeners are added without a key, apart from the keyed listeners.
     */
    void addAnyRequestListener(PermissionRequestListener listener);

    boolean hasPermission(Permission permission);

    boolean hasRecordAudioPermission();

    default boolean isPermissionBlocked() {
        return false;
    }

    void removeListener(int i);

    void requestPermissions(PermissionRequest permissionRequest);

    void setListener(int i, PermissionRequestListener permissionRequestListener);

    void showBlockedMessage(int i);
}
