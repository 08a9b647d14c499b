/*
 * Launch step that limits its intent to the first installed package from a fixed browser package
 * list, then launches through the parent's launchIntentInternal. When neither package is
 * installed, it returns null without launching.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;

public final class LaunchStrategies$YBroLaunchStep extends TimeLaunchStep {

    /**
     * Order matters: the first entry is used when both are installed.
     */
    public static final String[] YA_BRO_PACKAGES =
            {"com.yandex.browser", "com.yandex.browser.beta"};

    @Override
    public String launchIntentInternal(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        String packageName = getYaBroPkg(context);
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        // setPackage limits resolution to that one package, so no other app can receive the
        // intent.
        intent.setPackage(packageName);
        return super.launchIntentInternal(context, intent);
    }

    private static String getYaBroPkg(Context context) {
        for (String pkg : Arrays.asList(YA_BRO_PACKAGES)) {
            try {
                // NameNotFoundException means the package is not installed, and the loop then
                // tries the next one.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                if (packageInfo == null) {
                    continue;
                }
                return packageInfo.packageName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return null;
    }

    public LaunchStrategies$YBroLaunchStep(Uri url) {
        super(url);
    }
}
