/*
 * Implemented by a host that hands out a builder for the base settings navigation component.
 */
package com.yandex.browser.preferences.activities;

import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent$Builder;

public interface BaseSettingsFragmentWithNavigationHost {
  BaseSettingsFragmentWithNavigationComponent$Builder baseFragmentWithNavigationBuilder();
}
