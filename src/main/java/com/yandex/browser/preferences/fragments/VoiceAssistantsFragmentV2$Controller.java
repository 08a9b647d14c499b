package com.yandex.browser.preferences.fragments;

/**
 * The four objects VoiceAssistantsFragmentV2.createPreferences builds its rows from: the activity,
 * the CameraApi, the AlicePreferencesController and the switch controller factory.
 * Moved out of com.yandex.camera.util.CameraTypeChecker (kind 16, created only by
 * VoiceAssistantsFragmentV2).
 */
public final class VoiceAssistantsFragmentV2$Controller {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public VoiceAssistantsFragmentV2$Controller(Object workerHandler, Object uiHandler, Object cameraInfoManager, Object context) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
    }
}
