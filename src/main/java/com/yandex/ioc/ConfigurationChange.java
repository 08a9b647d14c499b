/*
 * Listener receiving a Configuration; addListener files it under the configuration-change
 * listeners.
 */
package com.yandex.ioc;

import android.content.res.Configuration;

public interface ConfigurationChange extends LifecycleCallbackDispatcher$Listener {
    void onActivityConfigurationChanged(Configuration configuration);
}
