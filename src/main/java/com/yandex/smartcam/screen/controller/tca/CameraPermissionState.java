/*
 * Marker interface with no members, implemented by Initial, Request and Result.
 */
package com.yandex.smartcam.screen.controller.tca;

public interface CameraPermissionState {
}
