/*
 * Callback that receives a changed preference value as a plain Object.
 */
package com.yandex.browser.preferences;

public interface PreferenceHolder$ChangeListener {

    void onChanged(Object newValue);
}
