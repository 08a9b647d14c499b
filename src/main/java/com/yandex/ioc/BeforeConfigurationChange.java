/*
 * Listener given an Activity and a Configuration, registered in a list separate from the
 * ConfigurationChange listeners.
 */
package com.yandex.ioc;

import android.app.Activity;
import android.content.res.Configuration;

public interface BeforeConfigurationChange extends LifecycleCallbackDispatcher$Listener {
    void onBeforeActivityConfigurationChanged(Activity activity, Configuration configuration);
}
