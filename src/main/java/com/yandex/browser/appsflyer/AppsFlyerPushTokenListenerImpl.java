package com.yandex.browser.appsflyer;

import android.app.Application;

/**
 * Keeps the application object passed to its constructor in a public final field.
 */
public final class AppsFlyerPushTokenListenerImpl {
  public final Application application;

  public AppsFlyerPushTokenListenerImpl(Application application) {
    this.application = application;
  }

}
