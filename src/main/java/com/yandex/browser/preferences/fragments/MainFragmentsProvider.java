/*
 * Contract returning two fragment classes: main content and settings list.
 */
package com.yandex.browser.preferences.fragments;

public interface MainFragmentsProvider {
    Class mainContent();
    Class settingsList();
}
