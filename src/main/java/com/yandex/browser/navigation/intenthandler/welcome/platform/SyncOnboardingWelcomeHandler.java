/*
 * Bundles the dependencies for the sync onboarding welcome flow into public final fields that
 * callers read directly, and runs no logic beyond assigning them in its constructor.
 */
package com.yandex.browser.navigation.intenthandler.welcome.platform;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.SearchAppPopupRegistry;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class SyncOnboardingWelcomeHandler {
  public final SearchAppPopupRegistry popupRegistry;
  public final DefaultPopupsShownState popupsShownState;
  /**
   * Kept as a Lazy so the popup is not built until some caller invokes get on it.
   */
  public final Lazy syncPopup;
  public final DoubleCheckProvider syncSuppressHelper;

  public SyncOnboardingWelcomeHandler(SearchAppPopupRegistry popupRegistry, DefaultPopupsShownState trusted, Lazy syncPopup, DoubleCheckProvider syncSuppressHelper, CommonPreferencesWrapperImpl variablesPreferences) {
    this.popupRegistry = popupRegistry;
    this.popupsShownState = trusted;
    this.syncPopup = syncPopup;
    this.syncSuppressHelper = syncSuppressHelper;
  }
}
