/*
 * Static helpers for foldable-device support. They cover a lazily read stored foldable flag and a
 * smallest-width query with a display-metrics fallback. They also check whether this device's
 * manufacturer and model are listed as foldable in a server config, and read the current fold
 * posture from an optional controller. checkDeviceIsFoldable and getFoldState both give the
 * non-foldable answer (false or FOLDED) whenever data is missing or malformed.
 */
package com.yandex.browser.foldable;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.yatagan.Optional;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FoldableDevicesHelper {
    // The status that the server config task stores (DnsFallbackServerConfigTask); false until a
    // config has been checked.
    public static final LazyProvider foldable =
            LazyProvider.lazy(() -> CommonPreferences.getBoolean("foldable_device_status", false));

    /**
     * The configuration's smallest width in dp; where that is undefined, the display's smaller
     * side in dp.
     */
    public static int getCurrentSmallestScreenWidthAllowingFallback(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.smallestScreenWidthDp != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
            return configuration.smallestScreenWidthDp;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Float division, then rounding: 1080x2340 px at density 2.625 gives 1080 / 2.625 = 411.4,
        // which rounds to 411 dp.
        return Math.round(Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
    }

    public static boolean checkDeviceIsFoldable(JSONObject serverConfig) {
        JSONArray manufacturerModels;
        Set deviceModelsConfiguration;
        boolean modelConfiguration;
        JSONObject manufacturerConfig;
        int modelPosition;
        Set deviceModelsConfiguration2 = null;
        try {
            // getJSONObject throws when "foldable" is absent, which lands in the outer catch,
            // while a missing manufacturer entry just yields null. Lowercasing with Locale.ROOT
            // keeps the match independent of the device locale, for example the Turkish dotless i.
            manufacturerConfig = serverConfig.getJSONObject("foldable").optJSONObject(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
            // Without a manufacturer entry or a "models" array, the model set stays null and the
            // method returns false.
            if (manufacturerConfig == null || (manufacturerModels = manufacturerConfig.optJSONArray("models")) == null) {
                manufacturerConfig = null;
            } else {
                deviceModelsConfiguration = new HashSet();
                modelPosition = 0;
                try {
                    for (int len = manufacturerModels.length(); modelPosition < len; modelPosition++) {
                        deviceModelsConfiguration.add(manufacturerModels.getString(modelPosition).toLowerCase(Locale.ROOT));
                    }
                } catch (JSONException e1) {
                    DBUtilApp.assertsAreIgnored();
                    deviceModelsConfiguration = SetsKt.emptySet();
                }
                deviceModelsConfiguration2 = deviceModelsConfiguration;
            }
        } catch (JSONException e2) {
            // A missing or non-object "foldable" value leaves the model set null, so the check
            // returns false.
            DBUtilApp.assertsAreIgnored();
        }
        if (deviceModelsConfiguration2 != null) {
            // Both sides are lowercased: a config entry "ABC-1" matches a Build.MODEL of "abc-1".
            modelConfiguration = deviceModelsConfiguration2.contains(Build.MODEL.toLowerCase(Locale.ROOT));
        } else {
            modelConfiguration = false;
        }
        return modelConfiguration;
    }

    /**
     * The Optional may hold no controller, and the controller's flow or its current value may be
     * null; each of these cases returns FOLDED.
     */
    public static final FoldState getFoldState(Optional foldStateController) {
        FoldStateController controller = (FoldStateController) foldStateController.value;
        if (controller != null) {
            StateFlow foldStateFlow = controller.foldState;
            if (foldStateFlow != null) {
                FoldState foldState = (FoldState) foldStateFlow.getValue();
                if (foldState != null) {
                    return foldState;
                }
            }
        }
        return FoldState.FOLDED;
    }
}
