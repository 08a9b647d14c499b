/*
 * Builds Clipboard objects for Dagger from three providers, each handed over in a different form.
 * The clipboard manager provider is passed unresolved, Resources is resolved when get() runs, and
 * the notifications manager is wrapped so it is resolved only on first use. create and the
 * constructor only store the providers, so making the factory creates none of these dependencies.
 */
package com.yandex.auth.authenticator.library.ui.utils;

import android.content.res.Resources;

import com.yandex.auth.authenticator.notifications.NotificationsManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Clipboard_Factory implements Factory<Clipboard> {
  /**
   * Kept as a Provider and passed on as one, so Clipboard itself chooses when, and how often, to
   * ask for the ClipboardManager.
   */
  private final Provider<android.content.ClipboardManager> clipboardManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public Clipboard_Factory(Provider<android.content.ClipboardManager> clipboardManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public Clipboard get() {
    // DoubleCheck.lazy defers notificationsManagerProvider.get() until the first Lazy.get() call
    // and reuses that value afterwards, so building a Clipboard never builds a
    // NotificationsManager; each get() makes a new Lazy and a new Clipboard.
    return newInstance(clipboardManagerProvider, resourcesProvider.get(), DoubleCheck.lazy(notificationsManagerProvider));
  }

  public static Clipboard_Factory create(
      Provider<android.content.ClipboardManager> clipboardManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new Clipboard_Factory(clipboardManagerProvider, resourcesProvider, notificationsManagerProvider);
  }

  public static Clipboard newInstance(Provider<android.content.ClipboardManager> clipboardManagerProvider,
      Resources resources, Lazy<NotificationsManager> notificationsManager) {
    return new Clipboard(clipboardManagerProvider, resources, notificationsManager);
  }
}
