/*
 * Forwards events to the owning fragment: a finished permission fetch hands its allowed and
 * blocked site lists to updateList, and any switch change calls requestData, which fetches again
 * and rebuilds the list. The changed item and its new value are not used.
 */
package com.yandex.browser.preferences.websitenotifications;

import com.yandex.browser.preferences.dynamic.BooleanPreferenceItem;

import java.util.ArrayList;

public final class WebsiteNotificationCallbacks implements WebsiteNotificationPermissionFetcher$ResultsCallback,
      OnBooleanPreferenceChangedListener {
   public final WebsiteNotificationPreferencesFragment fragment;

   public WebsiteNotificationCallbacks(WebsiteNotificationPreferencesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRequestCompleted(ArrayList allowedNotificationSites, ArrayList blockedNotificationSites) {
      this.fragment.updateList(allowedNotificationSites, blockedNotificationSites);
   }

   @Override
   public void onCheckedChanged(BooleanPreferenceItem item, boolean newValue) {
      this.fragment.requestData();
   }
}
