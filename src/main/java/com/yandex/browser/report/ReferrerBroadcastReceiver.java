/*
 * Handles an incoming broadcast by recording that components are in use and logging this
 * receiver's launch status. It then passes the same context and intent to two other receivers in a
 * fixed order. The first is the Google Play referrer receiver taken from the main application
 * component, and the second is a newly created BoltsMeasurementEventListener.
 */
package com.yandex.browser.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galraro.slab.SlabHooks;
import com.facebook.internal.BoltsMeasurementEventListener;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.root.MainRoot;

import java.util.ArrayList;
import java.util.Iterator;

public class ReferrerBroadcastReceiver extends BroadcastReceiver {
    public final SearchAppLaunchReporter mLaunchReporter;

    public ReferrerBroadcastReceiver() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context, "com.yandex.browser.report.ReferrerBroadcastReceiver");
        ArrayList arrayList = new ArrayList();
        // The referrer receiver is fetched from the application component on every broadcast
        // rather than kept in a field.
        arrayList.add(((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheGooglePlayReferrerReceiver());
        arrayList.add(new BoltsMeasurementEventListener());
        Iterator it = arrayList.iterator();
        // Receivers run one after another on the calling thread. An exception thrown by the first
        // one stops the second from receiving the intent.
        while (it.hasNext()) {
            ((BroadcastReceiver) it.next()).onReceive(context, intent);
        }
    }
}
