/*
 * Holds the smart camera modes sent by the server. The constructor prepares a JSON cache file, an
 * icon loader and an empty mode map, and subscribes to updates under "smartcamera_server_modes".
 * parseConfig turns a config object into a map from mode id to ServerModeConfig and starts an icon
 * load for each mode as it goes. A missing or wrongly typed required field makes the whole parse
 * return null, so a caller gets either a complete map or nothing.
 */
package ru.yandex.searchplugin.smartcamera.serverconfig;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.net.ConfigUpdateObserver;
import com.yandex.browser.server_configs.ServerConfigsManager;

import java.io.File;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.video.player.feature.FeatureConfigurator;

public final class SmartCameraServerConfig {
    public final File cacheFile;
    public final FeatureConfigurator iconManager;
    public boolean initialized;
    /**
     * The LinkedHashMap keeps modes in insertion order.
     */
    public final LinkedHashMap<String, ServerModeConfig> modes;
    public final PostTaskExecutors$ExecutorServiceWrapper taskExecutor;

    public SmartCameraServerConfig(Application context, ServerConfigsManager serverConfigsManager, ProductSpecificBindingsModule$$ExternalSyntheticLambda1 iconLoaderProvider) {
        this.taskExecutor = YaExecutor.PARALLEL_EXECUTOR;
        this.cacheFile = new File(context.getFilesDir(), "smartcamera_server_modes.json");
        this.iconManager = new FeatureConfigurator(context, iconLoaderProvider);
        this.modes = new LinkedHashMap<>();
        serverConfigsManager.addObserver("smartcamera_server_modes", new ConfigUpdateObserver(this, 7));
    }

    /**
     * Returns an empty map when object is null or has no "modes" array. If an id repeats, the
     * later entry replaces the value but keeps the first entry's position.
     */
    public final LinkedHashMap<String, ServerModeConfig> parseConfig(JSONObject object) {
        try {
            LinkedHashMap<String, ServerModeConfig> map = new LinkedHashMap<>();
            if (object != null) {
                JSONArray array = object.optJSONArray("modes");
                if (array != null) {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        FeatureConfigurator iconManager = this.iconManager;
                        String iconUrl = jsonObject.optString("icon_url");
                        // The icon load starts before name, message and need_promo are checked, so
                        // an entry that fails later has already started its load. The icon size
                        // defaults to 22 when icon_size is absent.
                        DivServices icons = iconManager.loadIcon$smartcamera(jsonObject.optInt("icon_size", 22), iconUrl);
                        String name = jsonObject.getString("name");
                        // Falls back to name when title is absent.
                        String title = jsonObject.optString("title", name);
                        // An index of -1 marks a mode with no "index" key.
                        int index = jsonObject.has("index") ? jsonObject.getInt("index") : -1;
                        String message = jsonObject.getString("message");
                        String message2 = jsonObject.optString("message2");
                        // Defaults to 5000 when message_timeout is absent.
                        long messageTimeout = jsonObject.optLong("message_timeout", 5000L);
                        String webUrl = jsonObject.optString("web_url");
                        String detectorUrl = jsonObject.optString("detector_url");
                        String searchUrl = jsonObject.optString("search_url");
                        // Required field: a mode without it makes the whole config invalid
                        jsonObject.getBoolean("need_promo");
                        Drawable icon = (Drawable) icons.layout;
                        Drawable largeIcon = (Drawable) icons.promo;
                        map.put(id, new ServerModeConfig(id, name, title, index, message, message2, messageTimeout, webUrl, detectorUrl, searchUrl, icon, largeIcon));
                    }
                }
            }
            return map;
        } catch (JSONException e) {
            // Any JSONException from one entry discards the whole map, including entries that were
            // already parsed.
            return null;
        }
    }
}
