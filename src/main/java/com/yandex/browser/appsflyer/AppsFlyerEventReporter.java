/*
 * Forwards named events, with optional parameter maps, to the AppsFlyer SDK, using the stored
 * application as context.
 */
package com.yandex.browser.appsflyer;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.yandex.android.common.logger.Log;

import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerEventReporter {
    public final Application context;
  public AppsFlyerEventReporter(Application context) {
      this.context = context;
    }

    public void logEvent(String str, HashMap<String, Object> map) {
        // While the SDK reports itself stopped, the event is skipped entirely and is not held for
        // later delivery.
        if (!AppsFlyerLib.getInstance().isStopped()) {
            AppsFlyerLib.getInstance().logEvent(context, str, map);
            if (Log.isEnabled() && map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    entry.getKey();
                    entry.getValue();
                }
            }
        }
  }
}
