package com.yandex.browser.preferences.fragments;

/**
 * What the password detail view controller builds its comment field from: workerHandler the
 * activity, uiHandler the toaster, cameraInfoManager the password storage provider, context the
 * optional editable text view factory. Moved out of com.yandex.camera.util.CameraTypeChecker
 * (kind 2, built through its slot constructor); field names are the ones its reader reads.
 */
public final class PasswordDetailFragment$CommentFieldDependencies {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public PasswordDetailFragment$CommentFieldDependencies(Object workerHandler, Object uiHandler,
            Object cameraInfoManager, Object context) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
    }
}
