/*
 * Opens the GDPR help URL from string resources in an in-app tab activity started as a new task,
 * choosing the standalone tab activity or the custom tab activity by a feature flag.
 */
package com.yandex.browser.gdpr;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;


import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.customtab.CustomTabActivity;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yazeka.R;

public final class GdprLinkHelper {
    public final Activity activity;

    public GdprLinkHelper(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.activity = yandexBrowserMainActivity;
    }

    public final void onGdprLinkClick() {
        Activity activity = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK; the extras carry the launch time in milliseconds
        // and set the keep-all-navigations-inside extra to true.
        intent.addFlags(268435456);
        intent.setData(Uri.parse(activity.getResources().getString(R.string.bro_gdpr_help_url)));
        intent.putExtra("com.yandex.browser.enter_time", System.currentTimeMillis());
        intent.putExtra("com.yandex.browser.EXTRA_KEEP_ALL_NAVIGATIONS_INSIDE", true);
        UpliftFeature feature = Features.SEARCH_2_BRO;
        // The standalone tab is used only when SEARCH_2_BRO is enabled and its disable_custom_tab
        // parameter is true; when the feature is off, the parameter is not read.
        if (feature.isEnabled() && feature.getBooleanParam("disable_custom_tab")) {
            intent.setComponent(new ComponentName(activity, StandaloneTabActivity.class));
        } else {
            intent.setComponent(new ComponentName(activity, CustomTabActivity.class));
        }
        DaggerKt.tryStartActivityNewTask(activity, intent);
    }
}
