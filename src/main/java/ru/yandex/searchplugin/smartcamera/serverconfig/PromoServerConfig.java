/*
 * Sets up the smart camera promo config: a JSON cache file in the app's files directory, the
 * serial executor and a lock object. It then registers a ConfigUpdateObserver with the server
 * config manager under the "smartcamera_promo_config" key, so that updates reach this instance.
 */
package ru.yandex.searchplugin.smartcamera.serverconfig;

import android.app.Application;

import org.chromium.base.task.SequencedTaskRunnerImpl;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.net.ConfigUpdateObserver;
import com.yandex.browser.server_configs.ServerConfigsManager;

import java.io.File;

public final class PromoServerConfig {
    public final File cacheFile;
    public final SequencedTaskRunnerImpl taskExecutor;
    public final Object initLock;

    public PromoServerConfig(Application application, ServerConfigsManager serverConfigsManager) {
        this.cacheFile = new File(application.getFilesDir(), "smartcamera_promo_config.json");
        this.taskExecutor = YaExecutor.SERIAL_EXECUTOR;
        this.initLock = new Object();
        serverConfigsManager.addObserver("smartcamera_promo_config", new ConfigUpdateObserver(this, 6));
    }
}
