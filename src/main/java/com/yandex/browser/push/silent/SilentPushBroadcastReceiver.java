/*
 * Handles a silent push broadcast by turning its JSON payload into calls on registered observers.
 * onReceive first reports the receiver launch. It then gets SilentPushManager from the application
 * component held by MainRoot and reads target, push_id and data from the ".extra.payload" string.
 * Finally it passes push_id and data to every SilentPushObserver in the manager's mObservers entry
 * for that target.
 */
package com.yandex.browser.push.silent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.root.MainRoot;

import java.util.Objects;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.json.JSONException;
import org.json.JSONObject;

public class SilentPushBroadcastReceiver extends BroadcastReceiver {
  public final SearchAppLaunchReporter mLaunchReporter;

  public SilentPushBroadcastReceiver() {
    SlabHooks.get();
    this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // These steps run before the payload check, so each broadcast is reported even when it carries
    // no payload.
    ComponentsUsage.setComponentsUsed();
    this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(
        context, "com.yandex.browser.push.silent.SilentPushBroadcastReceiver");
    Objects.toString(intent);
    MainRoot mainRoot = MainRoot.INSTANCE;

    Yatagan$YazekaAppMainApplicationComponent component =
        (Yatagan$YazekaAppMainApplicationComponent) mainRoot.getComponent();
    SilentPushManager silentPushManager =
        component.cacheSilentPushManager();
    Objects.toString(intent);

    String stringExtra = intent.getStringExtra(".extra.payload");

    if (stringExtra != null) {
      try {
        JSONObject payload = new JSONObject(stringExtra);
        // A missing target makes getString throw JSONException, which is caught below, so no
        // observer runs; push_id and data fall back to null instead, e.g.
        // {"target":"t","data":"x"} reaches the observers of t as (null, "x").
        String targetString = payload.getString("target");

        String idString = payload.optString("push_id", null);

        String dataString = payload.optString("data", null);

        ObserverList observerList =
            (ObserverList) silentPushManager.mObservers.get(targetString);
        // A target with no entry in mObservers has no listeners, so the push is dropped without
        // error.
        if (observerList == null) return;

        ObserverList$ObserverListIterator observerListIterator =
            (ObserverList$ObserverListIterator) observerList.iterator();
        while (observerListIterator.hasNext()) {
          ((SilentPushManager$SilentPushObserver) observerListIterator.next())
              .onSilentPushReceived(idString, dataString);
        }
      } catch (JSONException e) {
        // A malformed payload is ignored.
      }
    }
  }
}
