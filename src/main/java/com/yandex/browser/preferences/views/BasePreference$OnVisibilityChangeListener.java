/*
 * Callback that receives the preference whose visibility changed as its argument.
 */
package com.yandex.browser.preferences.views;

public interface BasePreference$OnVisibilityChangeListener {
    void onVisibilityChanged(BasePreference pref);
}
