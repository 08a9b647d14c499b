/*
 * Opens a manufacturer-specific activity listed in BATTERY_IMPLS, keyed by the device's
 * manufacturer, and tries each listed component in order until one launch returns a non-null
 * result. The intent given to launchIntentInternal plays no part in choosing the target.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.collection.ArrayMap;

public final class VendorBatteryLaunchStep extends LaunchStrategies$IntentHandlerStep {
    public static final ArrayMap BATTERY_IMPLS;

    static {
        // Keys are lowercase manufacturer names mapped to arrays of package and activity class
        // name pairs; only one key is registered.
        String[][] huaweiImpls = {new String[]{"com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"}};
        ArrayMap impls = new ArrayMap(0);
        BATTERY_IMPLS = impls;
        impls.put("huawei", huaweiImpls);
    }

    @Override
    public final String launchIntentInternal(Context context, Intent intent) {
        String result;
        // Build.MANUFACTURER is lowercased to match the keys. A manufacturer with no entry returns
        // null without any launch attempt, as does a list where every attempt fails.
        String[][] vendorImpls = (String[][]) BATTERY_IMPLS.get(Build.MANUFACTURER.toLowerCase());
        if (vendorImpls != null) {
            for (String[] vendorImpl : vendorImpls) {
                ComponentName componentName = new ComponentName(vendorImpl[0], vendorImpl[1]);
                result = LaunchStrategies$BaseIntentHandlerStep.tryLaunchIntent(context, new Intent().setComponent(componentName).addFlags(268468224), null);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public VendorBatteryLaunchStep(int i, Intent intent) {
        super(i, intent);
    }
}
