/*
 * Chooses the Resources used for the default dashboard and loads the default URL list from them.
 * The constructor takes the country code from UserCountryService once that service is initialized,
 * otherwise from the saved serp_country_mcc preference, then registers an observer that is handed
 * this instance. buildResources turns a code into Resources and setResources reads the URL array
 * from them.
 */
package com.yandex.browser.dashboard.defaults;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.PopupState;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.helpers.StartupInfoBrandUpdater$CountryObserver;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.yandex.UserCountryService;

import yads.RequirementChecks;

public final class EmbeddedDefaultsProvider {
  public EmbeddedDefaultsProvider(final Application context,
      final FabPopupLayout popupLayout, final PopupState popupState) {
    this.context = context;
    // The saved preference may be null, which buildResources handles like an empty code.
    buildResources(UserCountryService.sIsInitialized ? UserCountryService.getMcc()
        : CommonPreferences.getStringImpl("serp_country_mcc", null));
    UserCountryService.addObserver(new StartupInfoBrandUpdater$CountryObserver(this, 2));
  }

  public final void buildResources(final String mcc) {
    Resources resources = context.getResources();
    // An empty or null code sets the app's own Resources only when none are set yet, so it never
    // replaces a country-specific set chosen earlier.
    if (TextUtils.isEmpty(mcc)) {
      if (this.resources == null) {
        setResources(resources);
      }
    } else {
      AssetManager assets = resources.getAssets();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      // The configuration is copied so the app-wide Resources keep their own mcc.
      Configuration configuration = new Configuration(resources.getConfiguration());
      if (mcc != null) {
        // Resources resolved for the given mobile country code
        configuration.mcc = Integer.parseInt(mcc);
        setResources(new Resources(assets, metrics, configuration));
      } else {
        RequirementChecks.fail("Required value was null.");
      }
    }
  }

  public final void setResources(Resources resources) {
    this.resources = resources;
    // Indexes 0, 1 and 2 hold the ids of the URL, type and icon arrays; a missing entry yields 0,
    // for which getStringArray then throws NotFoundException.
    TypedArray array = resources.obtainTypedArray(R.array.searchapp_empty_default_dashboard_content);
    int urls;
    int types;
    int icons;
    try {
      urls = array.getResourceId(0, 0);
      types = array.getResourceId(1, 0);
      icons = array.getResourceId(2, 0);
      DBUtilApp.assertsAreIgnored();
      DBUtilApp.assertsAreIgnored();
      DBUtilApp.assertsAreIgnored();
    } finally {
      // Recycling in finally returns the typed array even when reading an id throws.
      array.recycle();
    }
    // defaultUrls follows whichever Resources were set last.
    this.defaultUrls = resources.getStringArray(urls);
    resources.getStringArray(icons);
    resources.getIntArray(types);
  }

  public final Application context;

  public String[] defaultUrls;

  /**
   * Null until the constructor's first buildResources call sets it.
   */
  public Resources resources;

  public boolean isOldMccWasReliable;
}
