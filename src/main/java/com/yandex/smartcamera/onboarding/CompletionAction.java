/*
 * Single-value enum; the controller tags each completion button with CLOSE.
 */
package com.yandex.smartcamera.onboarding;

public enum CompletionAction {
    CLOSE
}
