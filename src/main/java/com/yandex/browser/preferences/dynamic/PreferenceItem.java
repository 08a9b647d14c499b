/*
 * The minimum a settings row needs: text for its title and summary.
 */
package com.yandex.browser.preferences.dynamic;

public interface PreferenceItem {

    String getSummary();

    String getTitle();
}
