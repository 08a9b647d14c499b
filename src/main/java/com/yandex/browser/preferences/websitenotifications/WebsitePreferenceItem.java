/*
 * Wraps one Website as a plain list row that takes its title from the site and has no summary. The
 * fragment creates a new wrapper for each site on every refresh.
 */
package com.yandex.browser.preferences.websitenotifications;

import com.yandex.browser.preferences.dynamic.PreferenceItem;

import org.chromium.components.browser_ui.site_settings.Website;

public final class WebsitePreferenceItem implements PreferenceItem {
   public final Website mWebsite;

   public WebsitePreferenceItem(Website website) {
      this.mWebsite = website;
   }

   @Override
   public final String getTitle() {
      return this.mWebsite.getTitle();
   }

   @Override
   public final String getSummary() {
      return null;
   }
}
