/*
 * Handles disk-upload URIs with a two-step flow stored in shared preferences. The first call opens
 * a promo landing page and sets the disk_eviction_landing_shown flag. Every later call launches
 * the disk app, or opens its store page when no launch intent is found. The DiskEvictionHelper
 * from the provider supplies both the preferences manager and the context used for every start.
 * The result is handled in a foreign activity, whichever branch ran.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import ru.yandex.searchplugin.disk.DiskEvictionHelper;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;

public final class DiskUploadUriHandler extends ContextfulUriHandler {
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mDiskEvictionHelper;

    public DiskUploadUriHandler(@NonNull Context context, @NonNull Yatagan$FeedSdkComponent$DoubleCheck diskEvictionHelper) {
        super(context);
        mDiskEvictionHelper = diskEvictionHelper;
    }

    @Override
    @NonNull
    public final String[] getSchemes() {
        return new String[]{"disk-upload"};
    }

    @Override
    @NonNull
    public final UriHandlerResult handleUri(@NonNull Uri uri, @Nullable Bundle bundle) {
        DiskEvictionHelper helper = (DiskEvictionHelper) mDiskEvictionHelper.get();
        AppPreferencesManagerImpl appPreferencesManager = helper.appPreferencesManager;
        // An absent flag reads as false, so the landing branch runs first and only once while the
        // flag stays stored.
        boolean landingShown = appPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("disk_eviction_landing_shown", false);
        Context context = helper.context;
        if (!landingShown) {
            // First time: show the promo landing and remember it
            Device.openLink(context, "https://app.example/promo/searchapp/fullscreen/promo_disk_pp_android");
            // Written right after the landing link is opened, so the next call takes the launch
            // branch.
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(appPreferencesManager.mSharedPreferences, "disk_eviction_landing_shown", true);
        } else {
            Intent intent = null;
            try {
                // A RuntimeException from the package manager is swallowed and treated the same as
                // a missing app.
                intent = context.getPackageManager().getLaunchIntentForPackage("ru.yandex.disk");
            } catch (RuntimeException e) {}
            // A null intent means no launch entry was found for the package, which sends the user
            // to a store page. One of two store intents is chosen by the installed-market check.
            if (intent != null) {
                Device.safeStartActivity(context, intent, true);
            } else {
                // App not installed: open its store page
                Device.safeStartActivity(context,
                        DaggerKt.isHuaweiMarketInstalled(context)
                        ? new Intent("android.intent.action.VIEW",
                        Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/C101226447?"))
                        .setPackage("com.huawei.appmarket")
                        : new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?referrer=searchapp&id=ru.yandex.disk")),
                        true);
            }
        }
        // Also returned for the landing branch, not only for the app launch.
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }
}
