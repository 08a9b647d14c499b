package com.yandex.browser.navigation.intenthandler.welcome.div;

import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0;

import java.util.List;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

public final class WelcomeDivHandler$Stub implements WelcomeDivHandler {
  @Override
  public final boolean tryOpen(WelcomePromoConfig config) {
    // Never opens anything, so callers always see the div as not shown.
    return false;
  }

  @Override
  public final void preloadMedia(List mediaResources, DebugUtils$$ExternalSyntheticLambda9 onSuccess,
      PopupWindow$2$$ExternalSyntheticLambda0 onFail) {
    // There is nothing to load, so success is reported at once and onFail is never called.
    onSuccess.run();
  }
}
