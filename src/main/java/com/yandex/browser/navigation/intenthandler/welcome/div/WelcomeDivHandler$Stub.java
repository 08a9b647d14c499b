/*
 * Inert WelcomeDivHandler: tryOpen always reports false whatever the config, and preloadMedia
 * ignores the media list and calls onSuccess at once on the calling thread, never onFail.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.List;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

public final class WelcomeDivHandler$Stub implements WelcomeDivHandler {
  @Override
  public final boolean tryOpen(WelcomePromoConfig config) {
    return false;
  }

  @Override
  public final void preloadMedia(List<Div2CardWrapper> mediaResources, Function0<Unit> onSuccess,
      Function0<Unit> onFail) {
    onSuccess.invoke();
  }
}
