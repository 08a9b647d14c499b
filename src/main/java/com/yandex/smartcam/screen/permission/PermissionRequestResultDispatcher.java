/*
 * Holds two listener sets, one for gallery permission results and one for camera permission
 * results, keeping the references it is given.
 */
package com.yandex.smartcam.screen.permission;

import java.util.Set;

public final class PermissionRequestResultDispatcher {
    public final Set cameraListeners;
    public final Set galleryListeners;

    /**
     * The gallery set comes first here, opposite to the field order.
     */
    public PermissionRequestResultDispatcher(Set galleryListeners, Set cameraListeners) {
        this.galleryListeners = galleryListeners;
        this.cameraListeners = cameraListeners;
    }
}
