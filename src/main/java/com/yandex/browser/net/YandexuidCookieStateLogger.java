/*
 * On deferred browser start, makes one call to N.MdxmoLjp with no arguments and ignores any
 * result; nothing else happens here.
 */
package com.yandex.browser.net;

import J.N;

import com.yandex.browser.deferredstart.DeferredActivityStart;

public final class YandexuidCookieStateLogger implements DeferredActivityStart {
  @Override // com.yandex.browser.deferredstart.DeferredActivityStart
  public final void onDeferredBrowserStart() {
    N.MdxmoLjp();
  }
}
