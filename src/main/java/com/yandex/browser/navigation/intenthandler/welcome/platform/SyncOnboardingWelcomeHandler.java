/*
 * Holds the popup registry, the default-popups shown state and two injected component providers,
 * each in a public final field that the constructor assigns once. The class has no methods of its
 * own, so it does nothing with these values itself; whatever reads the fields supplies the
 * behaviour.
 */
package com.yandex.browser.navigation.intenthandler.welcome.platform;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.SearchAppPopupRegistry;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class SyncOnboardingWelcomeHandler {
  public final SearchAppPopupRegistry popupRegistry;
  public final DefaultPopupsShownState popupsShownState;
  public final Yatagan$PilotServiceComponent$ProviderImpl syncPopup;
  public final Yatagan$FeedSdkComponent$DoubleCheck syncSuppressHelper;

  public SyncOnboardingWelcomeHandler(SearchAppPopupRegistry popupRegistry, DefaultPopupsShownState trusted, Yatagan$PilotServiceComponent$ProviderImpl syncPopup, Yatagan$FeedSdkComponent$DoubleCheck syncSuppressHelper, CommonPreferencesWrapperImpl variablesPreferences) {
    this.popupRegistry = popupRegistry;
    this.popupsShownState = trusted;
    this.syncPopup = syncPopup;
    this.syncSuppressHelper = syncSuppressHelper;
  }
}
