package com.yandex.app.lib.preferences.behavior;

/**
 * Interface definition for a callback to be invoked when user try to click on disabled preference.
 */
public interface OnDisabledClickListener {
    /**
     * Called when the user try to click on a disabled preference.
     */
    void onDisabledClick();
}
