/*
 * Marker interface with no methods, implemented by the actions that Action$Delegated wraps.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

public interface SnackbarFeature$DelegatedAction {
}
