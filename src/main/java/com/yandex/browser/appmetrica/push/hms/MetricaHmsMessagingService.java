/*
 * Service that offers no binding and, on creation, records through YazekaApplication that app
 * components were used, before the base setup runs.
 */
package com.yandex.browser.appmetrica.push.hms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.browser.YazekaApplication;

public class MetricaHmsMessagingService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        YazekaApplication.setComponentsUsed();
        super.onCreate();
    }
}
