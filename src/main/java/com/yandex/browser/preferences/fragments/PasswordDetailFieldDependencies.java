package com.yandex.browser.preferences.fragments;

/**
 * What the password detail view controller builds its fields from (PasswordDetailFragment makes
 * it; the controller reads it). Field names are the ones its reader uses: mWindowUtil the
 * activity, mCameraCaptureSessionMarshaller the toaster, mCameraParams the optional editable text
 * view factory, mCameraTypeChecker the keyboard controller.
 */
public final class PasswordDetailFieldDependencies {
    public final Object mWindowUtil;
    public final Object mCameraCaptureSessionMarshaller;
    public final Object mCameraParams;
    public final Object mCameraTypeChecker;

    /** The trailing kind (always 1) is not stored. */
    public PasswordDetailFieldDependencies(Object activity, Object toaster, Object textViewFactoryOptional,
            Object keyboardController, int kind) {
        this.mWindowUtil = activity;
        this.mCameraCaptureSessionMarshaller = toaster;
        this.mCameraParams = textViewFactoryOptional;
        this.mCameraTypeChecker = keyboardController;
    }
}
