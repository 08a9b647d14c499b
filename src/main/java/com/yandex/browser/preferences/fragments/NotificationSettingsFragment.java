/*
 * Settings fragment subtype that declares no members and inherits everything from
 * SettingsFragment.
 */
package com.yandex.browser.preferences.fragments;

public class NotificationSettingsFragment extends SettingsFragment {
}
