/*
 * Privacy settings screen that adds nothing to what SettingsFragment does.
 */
package com.yandex.browser.preferences.fragments;

public class PrivacySettingsFragment extends SettingsFragment {
}
