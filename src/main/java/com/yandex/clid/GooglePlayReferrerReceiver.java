/*
 * Stores the app's install referrer and reports changes. A referrer arrives through onReceive or a
 * direct tryToStoreReferrer call; each call first runs a one-time migration that copies legacy
 * values from system settings or old shared preferences into the DaggerKt store. Only a referrer
 * that differs from the stored last one is reported, after a 3000 ms delay. A changed non-empty
 * value also updates the last and possibly first referrer, may force a Morda refresh, and has its
 * ftrsoverride parameter extracted and stored.
 */
package com.yandex.clid;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.reporter.ReferrerReporter;
import com.yandex.browser.report.reporter.ReferrerReporter$2;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.utils.DaggerKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import ru.yandex.searchplugin.morda.MordaUpdateCause;

public final class GooglePlayReferrerReceiver extends BroadcastReceiver {
    /**
     * Set when migration finishes in this process, so later calls skip even the storage-version
     * lookup.
     */
    public static boolean sSettingsMigrated;

    public final ReferrerReporter mReferrerReporter;

    public GooglePlayReferrerReceiver(ReferrerReporter referrerReporter) {
        mReferrerReporter = referrerReporter;
    }

    public static String getFullParamName(Context context, String key) {
        StringBuilder fullName = new StringBuilder();
        fullName.append(context.getPackageName());
        fullName.append(".");
        fullName.append(key);
        // Any version tag other than 3 adds "_BETA", so key K in package p becomes "p.K_BETA".
        if (Config.sConfigCore.getVersionTag() != 3) {
            fullName.append("_BETA");
        }
        return fullName.toString();
    }

    /**
     * Decodes the ftrsoverride query parameter as URL-safe Base64 into UTF-8 text, so
     * ftrsoverride=YWJj yields "abc"; a missing or empty parameter, or input Base64 rejects,
     * yields null.
     */
    public static String parseFeaturesOverride(Uri uri) {
        String encFeaturesOverride = uri.getQueryParameter("ftrsoverride");
        if (TextUtils.isEmpty(encFeaturesOverride)) {
            return null;
        }
        try {
            byte[] decFeaturesOverride = Base64.decode(encFeaturesOverride.getBytes(), Base64.URL_SAFE);
            String featuresOverride = new String(decFeaturesOverride, StandardCharsets.UTF_8.name());
            return featuresOverride;
        } catch (UnsupportedEncodingException ignored) {
        } catch (IllegalArgumentException ignored) {
        }
        return null;
    }

    public static void tryToMigrateToPermanentUserSettings(Context context) {
        if (sSettingsMigrated) {
            return;
        }
        // This path returns without setting the static flag, so the version lookup repeats on each
        // call.
        if (DaggerKt.getInt("REFERRER_STORAGE_VERSION") == 1) {
            return;
        }

        ContentResolver cr = context.getContentResolver();
        // The system setting is preferred; the "referrer" entry of the old preferences is read
        // only when it is empty.
        String legacyMainReferrer = Settings.System.getString(cr, "com.yandex.browser.INSTALL_REFERRER");
        if (TextUtils.isEmpty(legacyMainReferrer)) {
            SharedPreferences oldPreferences = context.getSharedPreferences("googlePlayReferrer", Context.MODE_PRIVATE);
            legacyMainReferrer = oldPreferences.getString("referrer", null);
        }

        final String firstReferrerKey = getFullParamName(context, "FIRST_INSTALL_REFERRER");
        final String lastReferrerKey = getFullParamName(context, "LAST_INSTALL_REFERRER");

        String legacyFirstReferrer = Settings.System.getString(cr, firstReferrerKey);
        String legacyLastReferrer = Settings.System.getString(cr, lastReferrerKey);

        // The package-specific last key wins over the legacy main value, and the first referrer
        // falls back to whatever became the last one; empty results are not written.
        String mainReferrer = TextUtils.isEmpty(legacyLastReferrer) ? legacyMainReferrer : legacyLastReferrer;
        if (!TextUtils.isEmpty(mainReferrer)) {
            DaggerKt.putString("LAST_INSTALL_REFERRER", mainReferrer);
        }

        String firstReferrer = TextUtils.isEmpty(legacyFirstReferrer) ? mainReferrer : legacyFirstReferrer;
        if (!TextUtils.isEmpty(firstReferrer)) {
            DaggerKt.putString("FIRST_INSTALL_REFERRER", firstReferrer);
        }

        // The marker is written even when nothing was found, so migration runs only once.
        DaggerKt.getSKeyValueMap().put("REFERRER_STORAGE_VERSION", Integer.toString(1));
        DaggerKt.setDirty();

        sSettingsMigrated = true;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs before the action check, so every delivered broadcast counts, not only
        // install-referrer ones.
        ComponentsUsage.setComponentsUsed();
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return;
        }

        String referrer = intent.getStringExtra("referrer");
        tryToStoreReferrer(context, referrer, "broadcast");
    }

    public final void tryToStoreReferrer(Context context, String referrer, String source) {
        tryToMigrateToPermanentUserSettings(context);

        String prevReferrer = DaggerKt.getString("LAST_INSTALL_REFERRER", null);
        // A null or empty referrer that differs from the stored one is still reported but never
        // stored, so the previous value stays.
        if (!TextUtils.equals(referrer, prevReferrer)) {
            long uptimeMillis = SystemClock.uptimeMillis();
            mReferrerReporter.mHandler.postDelayed(
                    new ReferrerReporter$2(mReferrerReporter, referrer, source, uptimeMillis), 3000L);

            if (!TextUtils.isEmpty(referrer)) {
                DaggerKt.putString("LAST_INSTALL_REFERRER", referrer);
                DaggerKt.putString("LAST_INSTALL_REFERRER_SOURCE", source);

                // Filled only while absent, so later referrers change just the last keys.
                if (DaggerKt.getString("FIRST_INSTALL_REFERRER", null) == null) {
                    DaggerKt.putString("FIRST_INSTALL_REFERRER", referrer);
                    DaggerKt.putString("FIRST_INSTALL_REFERRER_SOURCE", source);
                }

                if (Features.INVALIDATE_MORDA_ON_REFERRER.isEnabled()) {
                    ((Yatagan$YazekaAppMainApplicationComponent)
                            MainRoot.INSTANCE.getComponent())
                            .cacheYandexSearchMordaComponentProvider().getMordaComponent()
                            .cacheMordaDataController().forceUpdate(MordaUpdateCause.inputCause("Referrer received"));
                }

                try {
                    // The referrer is URL-encoded; parse it as a query string to read ftrsoverride.
                    String decodedReferrer = URLDecoder.decode(referrer, StandardCharsets.UTF_8.name());
                    // For example "a%3D1%26ftrsoverride%3DYWJj" decodes to "a=1&ftrsoverride=YWJj"
                    // before parsing; a referrer without an override passes null to putString, and
                    // a malformed percent-escape throws and skips the write.
                    String clearReferrer = parseFeaturesOverride(Uri.parse("http://host.local/?" + decodedReferrer));
                    DaggerKt.putString("REFERRER_FEATURES_OVERRIDE", clearReferrer);
                } catch (UnsupportedEncodingException ignored) {
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }
}
