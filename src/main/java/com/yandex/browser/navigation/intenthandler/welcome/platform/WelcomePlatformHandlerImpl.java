/*
 * Keeps an injected SyncOnboardingWelcomeHandler, which may be absent, in a public final field set
 * once by the constructor.
 */
package com.yandex.browser.navigation.intenthandler.welcome.platform;

import com.yandex.yatagan.Optional;

public final class WelcomePlatformHandlerImpl {
  public final Optional<SyncOnboardingWelcomeHandler> syncHandler;

  public WelcomePlatformHandlerImpl(Optional<SyncOnboardingWelcomeHandler> syncHandler) {
    this.syncHandler = syncHandler;
  }
}
