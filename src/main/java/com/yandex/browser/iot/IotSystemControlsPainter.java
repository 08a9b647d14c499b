/*
 * Watches the IoT UI's state once the activity is created, with the activity passed as the owner
 * of that observation. It keeps the navigation-bar and status-bar providers for the state
 * callback, which is built around this instance.
 */
package com.yandex.browser.iot;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.iot.view.IotFragmentUi;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class IotSystemControlsPainter implements ActivityCreate {
    public final AppCompatActivity activity;
    /**
     * A deferred provider; nothing here fetches its value, so building this painter does not
     * create the navigation bar manager.
     */
    public final Lazy navigationBarManager;
    public final DoubleCheckProvider statusBarManager;
    public final IotFragmentUi iotUi;

    public IotSystemControlsPainter(
            YandexBrowserMainActivity activity,
            Lazy navigationBarManager,
            DoubleCheckProvider statusBarManager,
            IotFragmentUi iotUi
    ) {
        this.activity = activity;
        this.navigationBarManager = navigationBarManager;
        this.statusBarManager = statusBarManager;
        this.iotUi = iotUi;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstance) {
        // The activity is the owner of this observation, and the callback wrapped inside it
        // carries this painter, so state changes can reach both bar managers.
        iotUi.state.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new GdprPopupFactoryLambda0(this, 28), 15));
    }
}
