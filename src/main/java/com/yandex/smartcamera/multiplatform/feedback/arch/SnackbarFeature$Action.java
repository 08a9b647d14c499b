/*
 * Stateless base type shared by the singleton snackbar actions and the Delegated wrapper.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

public abstract class SnackbarFeature$Action {
    public SnackbarFeature$Action() {
    }
}
