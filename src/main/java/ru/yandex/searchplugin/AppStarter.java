/*
 * Holds the application context, an executor wrapper and a lazy preferences-manager provider, all
 * set once in the constructor; the font-scale task reads mAppContext and logs the font scale only
 * when it is nonzero.
 */
package ru.yandex.searchplugin;

import android.content.Context;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

public final class AppStarter {
  public final Context mAppContext;
  public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
  public final Lazy mAppPreferencesManagerProvider;

  public AppStarter(Context context, PostTaskExecutors$ExecutorServiceWrapper executorService, Lazy preferencesManagerProvider) {
    this.mAppContext = context;
    this.mExecutorService = executorService;
    this.mAppPreferencesManagerProvider = preferencesManagerProvider;
  }
}
