package com.yandex.browser;

/**
 * What the personal-data password list needs to build its item view holders: workerHandler holds
 * the password storage provider, uiHandler the list action handler, cameraInfoManager the list
 * controls configuration and context the Optional thumbnail holder. Moved out of
 * com.yandex.camera.util.CameraTypeChecker (classId 3); the password-list and manual-fill
 * components build it.
 */
public final class Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory(
            Object workerHandler, Object uiHandler, Object cameraInfoManager, Object context) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
    }
}
