/*
 * Settings item with a checked state that view holders read on bind and can write back.
 */
package com.yandex.browser.preferences.dynamic;

public interface BooleanPreferenceItem extends PreferenceItem {

    boolean getChecked();

    void setChecked(boolean checked);
}
