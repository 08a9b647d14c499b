/*
 * Three snackbar kinds; their ordinals 0, 1 and 2 index the table in SnackbarFeature$WhenMappings.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

public enum SnackbarType {
    START,
    POSITIVE,
    SUCCESS
}
