/*
 * Immutable holder for the smart camera's setup: user info provider, debug settings, UI flags,
 * start mode, tracker settings and the camera facing to open first. Every field is final and
 * assigned once in the constructor, so a new instance is needed to change any setting.
 */
package com.yandex.smartcam;

import com.yandex.smartcam.camera.CameraFacing;
import com.yandex.smartcam.tracking.TrackerConfiguration;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

import yads.ln;

public final class SmartCameraConfiguration {
    public final CameraFacing initialCameraFacing;
    public final String mode;
    public final TrackerConfiguration trackerConfiguration;
    public final UiConfiguration uiConfiguration;
    public final UserInfoProviderImpl userInfoProvider;

    public SmartCameraConfiguration(UserInfoProviderImpl userInfoProviderImpl, ln debugConfiguration, UiConfiguration uiConfiguration, String mode, TrackerConfiguration trackerConfiguration, CameraFacing initialCameraFacing) {
        this.userInfoProvider = userInfoProviderImpl;
        this.debugConfiguration = debugConfiguration;
        this.uiConfiguration = uiConfiguration;
        this.mode = mode;
        this.trackerConfiguration = trackerConfiguration;
        this.initialCameraFacing = initialCameraFacing;
    }

    /**
     * Declared after the constructor but still final and assigned there along with the other
     * fields.
     */
    public final ln debugConfiguration;
}
