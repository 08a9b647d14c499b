/*
 * Single-method callback that receives a boolean checked state.
 */
package com.yandex.browser.preferences.views.overlaywindow;

public interface OverlayWindowSettingsController$OnCheckedChangedDelegate {
    void onCheckedChanged(boolean isChecked);
}
