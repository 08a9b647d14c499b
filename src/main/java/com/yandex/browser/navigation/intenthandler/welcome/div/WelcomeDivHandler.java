/*
 * Contract for opening a welcome div from a promo config, with a boolean result, and for
 * preloading card media with success and failure callbacks.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.List;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

public interface WelcomeDivHandler {
  boolean tryOpen(WelcomePromoConfig config);

  void preloadMedia(List<Div2CardWrapper> mediaResources, Function0<Unit> onSuccess,
      Function0<Unit> onFail);
}
