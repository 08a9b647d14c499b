/*
 * Static helpers that read extras and URI data from incoming intents.
 */
package ru.yandex.searchplugin.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ru.yandex.searchplugin.utils.Device;

public final class SearchAppIntentUtils {
    /**
     * Returns the nested EXTRA_TARGET_INTENT. The result is null when the extra is absent, and
     * also null when Device.patchIntentAndVerify rejects it.
     */
    public static Intent getTargetIntent(Intent intent) {
        Intent targetIntent = (Intent) intent.getParcelableExtra("EXTRA_TARGET_INTENT");
        if (targetIntent == null || Device.patchIntentAndVerify(targetIntent)) {
            return targetIntent;
        }
        return null;
    }

    public static boolean isViewIntentWithCustomScheme(Context context, Intent intent, String schemePrefix) {
        if (Device.isDeeplinkIntent(intent) || Device.isLaunchedWithOpenUriAction(context, intent)) {
            Uri data = intent.getData();
            if (data != null) {
                String strFullUri = data.getQueryParameter("uri");
                if (!TextUtils.isEmpty(strFullUri)) {
                    Uri fullUri = Uri.parse(strFullUri);
                    if (schemePrefix.equalsIgnoreCase(fullUri.getScheme())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
