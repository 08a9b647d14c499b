/*
 * Runs on the main thread after SearchLibDataCollector posts it for a failed request. Mode 0
 * (failed response) and mode 1 (failed connect) both call setYandexBarNextUpdateTimeAfterFail. Any
 * other value, posted as 2 for too many requests, takes the default branch.
 */
package ru.yandex.searchplugin.assistant;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import ru.rustore.sdk.pushclient.credentials.d;

public final class SearchLibDataCollectorTask implements Runnable {
  public final int mode;
  public final SearchLibDataCollector mCollector;

  public SearchLibDataCollectorTask(final SearchLibDataCollector collector, final int i) {
    mode = i;
    this.mCollector = collector;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        final d dataController = mCollector.mAssistantDataController;
        dataController.setYandexBarNextUpdateTimeAfterFail();
        return;
      case 1:
        final d dataController3 = mCollector.mAssistantDataController;
        dataController3.setYandexBarNextUpdateTimeAfterFail();
        return;
      default:
        // Reset the stored update interval and schedule the next update.
        final SearchLibDataCollector collector = mCollector;
        final d dataController2 = collector.mAssistantDataController;
        CachePolicy$EnumUnboxingLocalUtility.m(((AliceIconPreferences) ((MainRoot$$ExternalSyntheticLambda2) dataController2.e)
                .get()).mPreferences, "bar_current_update_interval", 0L);
        // The delay is 1200000, the same value processCards uses when no card carries a ttl.
        dataController2.setYandexBarScheduledUpdateTime(1200000L, 0, false);
        return;
    }
  }
}
