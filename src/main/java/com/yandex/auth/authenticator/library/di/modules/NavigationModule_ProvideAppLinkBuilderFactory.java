/*
 * Supplies the AppLinkBuilder from NavigationModule.INSTANCE; the factory needs no inputs, so
 * create() hands out one shared instance kept in InstanceHolder, while get() still calls the
 * module each time.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.unilink.AppLinkBuilder;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class NavigationModule_ProvideAppLinkBuilderFactory implements Factory<AppLinkBuilder> {
  @Override
  public AppLinkBuilder get() {
    return provideAppLinkBuilder();
  }

  public static NavigationModule_ProvideAppLinkBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLinkBuilder provideAppLinkBuilder() {
    AppLinkBuilder builder = NavigationModule.INSTANCE.provideAppLinkBuilder();
    // The builder passes through UtilsKt.checkNotNullFromProvides and is then returned unchanged.
    UtilsKt.checkNotNullFromProvides(builder);
    return builder;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when the JVM first initialises InstanceHolder on the first create() call.
     */
    private static final NavigationModule_ProvideAppLinkBuilderFactory INSTANCE = new NavigationModule_ProvideAppLinkBuilderFactory();

    private InstanceHolder() {}
  }
}
