/*
 * Builds NavigationPathProvider objects for Dagger by resolving an AppLinkBuilder from the held
 * provider on each get() and passing it to the constructor, so a new object is returned every
 * time.
 */
package com.yandex.auth.authenticator.library.navigation;

import com.yandex.auth.authenticator.unilink.AppLinkBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPathProvider_Factory implements Factory<NavigationPathProvider> {
  private final Provider<AppLinkBuilder> appLinkBuilderProvider;

  public NavigationPathProvider_Factory(Provider<AppLinkBuilder> appLinkBuilderProvider) {
    this.appLinkBuilderProvider = appLinkBuilderProvider;
  }

  @Override
  public NavigationPathProvider get() {
    return newInstance(appLinkBuilderProvider.get());
  }

  public static NavigationPathProvider_Factory create(
      Provider<AppLinkBuilder> appLinkBuilderProvider) {
    return new NavigationPathProvider_Factory(appLinkBuilderProvider);
  }

  /**
   * Skips the provider, so callers already holding an AppLinkBuilder can construct directly.
   */
  public static NavigationPathProvider newInstance(AppLinkBuilder appLinkBuilder) {
    return new NavigationPathProvider(appLinkBuilder);
  }
}
