/*
 * Holds external cache state shared across the browser: the Application context, an
 * ExternalCachePathManager built from that context, the store-cache-on-SD preference holder and a
 * list of storage state observers. Other classes reach the path manager through this controller.
 * For example, ExternalCacheTestDirController reads mExternalCachePathManager to locate the test
 * folder, and ExternalCacheSpeedTester registers its observer here at construction and removes it
 * on activity destroy.
 */
package com.yandex.browser.externalcache;

import android.app.Application;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.preferences.PreferenceHolder;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.ExternalCache;

public final class ExternalCacheController implements Observable {

  public final ObserverList mObservers;
  public final ActivityHolder mAutotestsDelegate;
  public final zzfApp mExternalCacheStateProvider;
  public final Application mContext;
  public final ExternalCachePathManager mExternalCachePathManager;
  public final PreferenceHolder mStoreCacheOnSdPreferenceHolder;
  public boolean mIsExternalCacheAvailable;

  public ExternalCacheController(Application context,
                                 PreferenceHolder preferenceHolder,
                                 ActivityHolder autotestsDelegate,
                                 zzfApp externalCacheStateProvider) {
    mObservers = new ObserverList();
    mContext = context;
    mExternalCachePathManager = new ExternalCachePathManager(context);
    mStoreCacheOnSdPreferenceHolder = preferenceHolder;
    mAutotestsDelegate = autotestsDelegate;
    mExternalCacheStateProvider = externalCacheStateProvider;
  }

  /**
   * The answer comes from the static ExternalCache.sExternalCacheActive flag. The provider is
   * touched only by getClass(), which throws NullPointerException if the provider is null, so the
   * result never depends on the provider's own state.
   */
  public final boolean isExternalCacheActive() {
    this.mExternalCacheStateProvider.getClass();
    return ExternalCache.sExternalCacheActive;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void addObserver(Object observer) {
    // Because of the cast, any object that is not an ExternalStorageStateObserver throws
    // ClassCastException and is never added.
    mObservers.addObserver((ExternalStorageStateObserver) observer);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void removeObserver(Object observer) {
    mObservers.removeObserver((ExternalStorageStateObserver) observer);
  }
}
