/*
 * Result callback whose behaviour is chosen by the integer passed at construction. Case 0 treats
 * the target as the settings controller and applies a region search result to its config. It
 * refreshes the region text and the preview only when the result differs from what is held. Any
 * other id treats the target as a coroutine continuation and resumes it with the result.
 */
package ru.yandex.weatherplugin.widgets.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import kotlinx.coroutines.CancellableContinuationImpl;

import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

public final class WeatherWidgetSettingsController$RegionSettingsResultCallback
        implements ActivityResultCallback {

    private final int classId;
    private final Object target;

    public WeatherWidgetSettingsController$RegionSettingsResultCallback(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (classId) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                WeatherWidgetSettingsController controller = (WeatherWidgetSettingsController) target;
                // Results that arrive before the info fragment registers itself are dropped.
                if (controller.mSettingsInfoFragment == null) {
                    return;
                }
                Intent intent = result.getData();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String searchLocationResultRegionNameKey = bundle.getString("region_name");
                        // Missing extras default to id -1 and auto false.
                        int searchLocationResultRegionIdKey = bundle.getInt("region_id", -1);
                        boolean searchLocationResultIsAutoLocationKey = bundle.getBoolean("region_auto", false);
                        WeatherWidgetConfig config = controller.mWidgetConfig;

                        // Loads the stored region first, so the comparison is made against saved
                        // values rather than the unset defaults.
                        config.initRegionSettings();
                        // Example: the config holds id 213, name "A", manual. A result with the
                        // same three values changes nothing, while auto=true or a different id
                        // rewrites the fields.
                        if (searchLocationResultRegionIdKey != config.mRegionId ||
                                !Objects.equals(searchLocationResultRegionNameKey,
                                        config.mRegionName) ||
                                config.isRegionDetectingAutomatically() !=
                                        searchLocationResultIsAutoLocationKey) {
                            if (searchLocationResultIsAutoLocationKey) {
                                // Setting the flag stops a later initRegionSettings call from
                                // reloading the stored region over this choice; the change stays
                                // in memory until commit().
                                config.mIsRegionSettingsAlreadyInit = true;
                                config.mRegionName = null;
                                config.mRegionId = -1;
                            } else {
                                config.mIsRegionSettingsAlreadyInit = true;
                                config.mRegionName = searchLocationResultRegionNameKey;
                                config.mRegionId = searchLocationResultRegionIdKey;
                            }

                            controller.mSettingsInfoFragment.updateRegionSettingsInfo();
                            controller.updateWidgetPreview(config);
                        }
                    }
                }
                break;

            default:
                com.evraro.android.ActivityResult result1 = (com.evraro.android.ActivityResult) obj;
                CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) target;
                // Only a still-active continuation is resumed.
                if (cancellableContinuation.isActive())
                {
                    cancellableContinuation.resumeWith(result1);
                }
                break;
        }
    }
}
