/*
 * Sets up the HMS push service on the metrica base. It marks components as used, builds the
 * dispatching core from the main root's component, and only then runs the base onCreate.
 */
package com.yandex.browser.push.hms;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.appmetrica.push.hms.MetricaHmsMessagingService;
import com.yandex.browser.push.fcm.FcmDispatchingService$ServiceCoreBuilder;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.startup.XmlStartupInfoParser;

public class HmsDispatchingService extends MetricaHmsMessagingService {
    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();

        MainRoot root = MainRoot.INSTANCE;

        // The cast assumes the root holds this application component type; any other type throws
        // ClassCastException.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) root.getComponent();

        new FcmDispatchingService$ServiceCoreBuilder(component, new XmlStartupInfoParser()).getFcmDispatchingServiceCore();

        super.onCreate();
    }
}
