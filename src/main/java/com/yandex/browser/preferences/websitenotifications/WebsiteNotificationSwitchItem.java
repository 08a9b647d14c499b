/*
 * Backs the global notifications switch at the top of the settings list. The checked state is not
 * kept in a field: getChecked and setChecked each pass the last used regular profile to a call on
 * N, and setChecked also logs the change. The summary follows the current state, and the fragment
 * reads getChecked to pick group titles and to hide blocked sites.
 */
package com.yandex.browser.preferences.websitenotifications;

import J.N;

import androidx.fragment.app.Fragment;

import com.yandex.browser.preferences.dynamic.BooleanPreferenceItem;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class WebsiteNotificationSwitchItem implements BooleanPreferenceItem {
   public final WebsiteNotificationPreferencesFragment fragment;

   public WebsiteNotificationSwitchItem(WebsiteNotificationPreferencesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final String getTitle() {
      return this.fragment.getString(R.string.bro_settings_notifications_switch_title);
   }

   @Override
   public final String getSummary() {
      Fragment owner = this.fragment;
      return this.getChecked() ? owner.getString(R.string.bro_settings_notifications_switch_ask_summary) : owner.getString(R.string.bro_settings_notifications_switch_block_summary);
   }

   @Override
   public final boolean getChecked() {
      return N.MJSt3Ocq(ProfileManager.getLastUsedRegularProfile(), 6);
   }

   @Override
   public final void setChecked(boolean newValue) {
      N.MM1KTgoi(ProfileManager.getLastUsedRegularProfile(), 6, newValue);
      DimensionKt.logSettingsParamChanged("settings web push", "notifications", newValue);
   }
}
