/*
 * Holds the tap-to-search activity, with a reporter and preferences that are each created on first
 * use. sharePhoto sends a chosen image URI to a handler activity inside the same package. It
 * builds an explicit SEND intent with the URI as a stream extra and an image MIME type, starts it
 * as a new task, and then finishes the current activity.
 */
package com.yandex.browser.smartcamera.taptosearch;

import com.yandex.browser.stories.StoriesViewControllerLambda;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.yandex.browser.utils.DaggerKt;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TapToSearchController {
  public final TapToSearchActivity activity;
  public final Object preferencesDelegate;
  public final Object reporterDelegate;
  public Uri uri;

  public TapToSearchController(TapToSearchActivity activity) {
    this.activity = activity;
    // LazyThreadSafetyMode.NONE does no locking, so the first getReporter or getPreferences call
    // should happen on a single thread. After that, the cached value is returned.
    this.reporterDelegate = LazyKt.lazy(
        kotlin.LazyThreadSafetyMode.NONE
        , () -> ReportManager.getReporter("main"));
    this.preferencesDelegate = LazyKt.lazy(
        kotlin.LazyThreadSafetyMode.NONE
        , new StoriesViewControllerLambda(this, 10));
  }

  public final AbstractReporter getReporter() {
    return (AbstractReporter)((Lazy)this.reporterDelegate).getValue();
  }

  public final SharedPreferences getPreferences() {
    return (SharedPreferences)((Lazy)this.preferencesDelegate).getValue();
  }

  public final void sharePhoto(Uri uri) {
    Intent intent = new Intent();
    TapToSearchActivity activity = this.activity;
    String packageName = activity.getPackageName();
    // The ComponentName uses this app's own package, so the intent can only resolve to the handler
    // activity bundled with it.
    intent.setComponent(
        new ComponentName(packageName, "com.yandex.browser.TapToSearchHandlerActivity"));
    intent.setAction("android.intent.action.SEND");
    intent.putExtra("android.intent.extra.STREAM", uri);
    intent.setType("image/*");
    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
    intent.addFlags(335544320);
    DaggerKt.tryStartActivityNewTask(activity, intent);
    // The activity finishes right after the start attempt whether or not it succeeded, since the
    // result of tryStartActivityNewTask is not checked.
    activity.finish();
  }
}
