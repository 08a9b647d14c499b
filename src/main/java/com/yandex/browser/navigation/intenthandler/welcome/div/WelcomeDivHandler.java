package com.yandex.browser.navigation.intenthandler.welcome.div;

import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0;

import java.util.List;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

/**
 * Entry point for the welcome div screen and the media it needs.
 */
public interface WelcomeDivHandler {
  /**
   * Returns true only when the div UI was opened for this config.
   */
  boolean tryOpen(WelcomePromoConfig config);

  /**
   * Preloads the given media, then reports through onSuccess or onFail.
   */
  void preloadMedia(List mediaResources, DebugUtils$$ExternalSyntheticLambda9 onSuccess,
      PopupWindow$2$$ExternalSyntheticLambda0 onFail);
}
