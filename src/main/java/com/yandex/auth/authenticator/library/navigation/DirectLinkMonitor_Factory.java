/*
 * Builds DirectLinkMonitor objects for Dagger; get() pulls a navigator from the stored provider on
 * each call and passes it to the constructor, so no instance is cached here.
 */
package com.yandex.auth.authenticator.library.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectLinkMonitor_Factory implements Factory<DirectLinkMonitor> {
  /**
   * Written fully qualified because the bare name Navigator inside this package means this
   * package's own Navigator class.
   */
  private final Provider<com.yandex.auth.authenticator.navigation.Navigator> navigatorProvider;

  public DirectLinkMonitor_Factory(
      Provider<com.yandex.auth.authenticator.navigation.Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DirectLinkMonitor get() {
    return newInstance(navigatorProvider.get());
  }

  public static DirectLinkMonitor_Factory create(
      Provider<com.yandex.auth.authenticator.navigation.Navigator> navigatorProvider) {
    return new DirectLinkMonitor_Factory(navigatorProvider);
  }

  public static DirectLinkMonitor newInstance(
      com.yandex.auth.authenticator.navigation.Navigator navigator) {
    return new DirectLinkMonitor(navigator);
  }
}
