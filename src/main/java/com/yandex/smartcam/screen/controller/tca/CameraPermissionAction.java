/*
 * Marker interface with no members, implemented by RequestPermission and Resume.
 */
package com.yandex.smartcam.screen.controller.tca;

public interface CameraPermissionAction {
}
