/*
 * Marker interface with no members for a settings activity component.
 */
package com.yandex.app.lib.preferences.di;

public interface BaseSettingsActivityComponent {
}
