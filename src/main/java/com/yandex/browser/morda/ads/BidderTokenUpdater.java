/*
 * Schedules a single idle-time task when the holder has no bidder token yet, and schedules nothing
 * if a token is already present. onActivityCreate is empty, so all the work happens in the
 * constructor.
 */
package com.yandex.browser.morda.ads;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.offline.OfflinePageSaverTask;
import com.yandex.lib.morda.common.ads.BidderTokenHolder;

public final class BidderTokenUpdater
    implements ActivityCreate {

  public final Application application;
  public final BidderTokenHolder bidderTokenHolder;

  public BidderTokenUpdater(
      Application application,
      BidderTokenHolder bidderTokenHolder,
      ActivityIdleTaskScheduler activityIdleTaskScheduler) {
    this.application = application;
    this.bidderTokenHolder = bidderTokenHolder;
    // The token is checked only once, at construction, so a token cleared later does not trigger
    // another task.
    if (bidderTokenHolder.bidderToken == null) {
      activityIdleTaskScheduler.addTask(new OfflinePageSaverTask(this, 20));
    }
  }

  @Override
  public final void onActivityCreate(Intent intent, Bundle bundle) {}
}
