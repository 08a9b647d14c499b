/*
 * Keeps what is needed to find external cache locations: the context, a LibBroHost made with
 * argument 20, and a variant list filled on first use by
 * ExternalCacheTestDirController.getDirForTests.
 */
package com.yandex.browser.externalcache;

import android.app.Application;
import android.content.Context;

import com.yandex.browser.lib.LibBroHost;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ExternalCachePathManager {
  /**
   * Five storage-media intent action names, kept in a HashSet so membership checks are fast.
   */
  public static final HashSet sActionsToFilterPaths = new HashSet(Arrays.asList(
      "android.intent.action.MEDIA_EJECT",
      "android.intent.action.MEDIA_BAD_REMOVAL",
      "android.intent.action.MEDIA_UNMOUNTED",
      "android.intent.action.MEDIA_SHARED",
      "android.intent.action.MEDIA_UNMOUNTABLE"));
  public final Context mContext;
  public final LibBroHost mExternalCacheVariantsProvider;
  /**
   * Null until getDirForTests first fills it, then an unmodifiable list.
   */
  public List mExternalCacheVariants;

  public ExternalCachePathManager(Application context) {
    mExternalCacheVariantsProvider = new LibBroHost(20);
    mContext = context;
  }
}
