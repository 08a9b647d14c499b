/*
 * Static helpers for intents, activity launches, links, home-screen widgets, scheduled jobs and
 * installed-package checks. Most launch paths (openLink, launchApplication, launchMarket,
 * openLinkExternal, requestSystemAppDetails) end in safeStartActivity, which resolves the intent
 * first and then hands it to startActivity; startActivity logs intents bound outside the
 * hard-coded package prefix and lets the application component's interceptor consume an intent
 * before Context.startActivity runs. The three copyClidInfo overloads carry entry-point, extension
 * and clid extras between bundles and intents, using the same keys, so what one writes another can
 * read. The one piece of shared mutable state is sCachedIntensiveBatterySaverIndex, which
 * hasIntensiveBatterySaver fills on its first call.
 */
package ru.yandex.searchplugin.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;


import coil.util.DrawableUtilsApp;

import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Config;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.qrscanner.zxing.QrUrlData;
import com.yandex.yazeka.R;

import flex.command.Command;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.TuplesAppKt;
import kotlin.collections.CollectionsKt;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;
import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.AppEntryPointWrapper;
import ru.yandex.common.clid.AppEntryPointWrapper$Type;
import ru.yandex.common.util.AnimationUtils;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo;
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder;


/**
 * Abstract and made only of static members, so it cannot be instantiated directly and serves as a
 * holder of helpers.
 */
public abstract class Device {

    /**
     * hasIntensiveBatterySaver scans for these in array order, and its loops and the sentinel
     * value 3 are written for exactly three entries, so adding or removing a package means
     * changing that method too.
     */
    public static final String[] INTENSIVE_BATTERY_SAVER_PACKAGE_NAMES=new String[]{"com.miui.securitycenter","com.huawei.systemmanager","com.lenovo.powersetting"};
    /**
     * -1 means no scan has run yet, 0 to 2 is the index of the first package from the array found
     * installed, and 3 means none was found. Being volatile, a value written by one thread is seen
     * by the others; two threads racing on the first call can both scan, but they write the same
     * value for the same set of installed packages.
     */
    public static volatile int sCachedIntensiveBatterySaverIndex=-1;
    // NON_VOICE_, FOUR_X_ONE_ and LARGE_WIDGET_CLASSES moved to ru.yandex.searchplugin.widgets.WidgetClasses.
    public static final Object TAG_MARKER;

    static {
        TAG_MARKER = new Object();
    }

    /**
     * Appends feedback-form parameters to the builder: the app name from resources, the version
     * name, a fixed build number, the device model and manufacturer, and "Android: " plus the
     * release string, so release 14 gives "Android: 14". The uuid comes from what the startup
     * manager's visitor returns at this moment.
     */
    public static void addBasicQueryParamsUsingStartupUuid(final Context context, final Uri.Builder builder) {
        // The cast expects a QrUrlData or null; a null result only makes the form-uuid parameter
        // go missing.
        QrUrlData applicationStartTags = (QrUrlData) ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheStartupManager().mIdentityFetchStrategyVisitor.visitReturnFast();
        String appTheme = applicationStartTags != null ? applicationStartTags.title : null;
        builder.appendQueryParameter("form-app_name", context.getString(R.string.alias_app_name_feedback))
                .appendQueryParameter("form-app_version", AppBridges.INSTANCE.mBuildConfig.getVersionName())
                .appendQueryParameter("form-app_build_number", Integer.toString(251207113))
                .appendQueryParameter("form-device_model", Build.MODEL)
                .appendQueryParameter("form-device_manufacturer", Build.MANUFACTURER)
                .appendQueryParameter("form-device_os", "Android: " + Build.VERSION.RELEASE);
        // When nothing was returned yet, form-uuid is left out instead of being sent empty.
        if (appTheme != null) {
            builder.appendQueryParameter("form-uuid", appTheme);
        }
    }

    /**
     * Animates an int from start to end over 250 ms with the fast-out-slow-in curve and feeds it
     * to SnackbarAppearanceAnimation.
     */
    public static void animateSnackbarAppearance(View container, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(250L);
        animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        // Two separate SnackbarAppearanceAnimation instances are registered, one getting each
        // frame value and the other the lifecycle events, so no state kept in one instance is seen
        // by the other.
        animator.addUpdateListener(new SnackbarAppearanceAnimation(container));
        animator.addListener(new SnackbarAppearanceAnimation(container));
        animator.start();
    }

    // buildInfoMessage moved to ru.yandex.searchplugin.AboutActivityFunction, its only caller.

    public static void cancelJobs(Context context, int... ids) {
        // Cancels the given job ids. With a pending-job list it cancels only ids that match a
        // pending job, so for pending jobs 5 and 7 and ids (7, 9) only job 7 is cancelled; without
        // the list it cancels every id blindly. A null scheduler makes the call do nothing.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        List<JobInfo> pendingJobs = null;
        if (jobScheduler != null) {
            try {
                pendingJobs = jobScheduler.getAllPendingJobs();
            } catch (Exception ex) {
                new PushException(ex);
            }
            // Reached when getAllPendingJobs threw or returned null; each cancel is wrapped on its
            // own so one failing id does not stop the rest.
            if (pendingJobs == null) {
                for (int id : ids) {
                    try {
                        jobScheduler.cancel(id);
                    } catch (Exception ex) {
                        new PushException(ex);
                    }
                }
                return;
            }
            // The break stops after the first matching id for a job, so a duplicate id in the
            // arguments does not cancel that job twice.
            for (JobInfo jobInfo : pendingJobs) {
                for (int id : ids) {
                    if (jobInfo.getId() == id) {
                        jobScheduler.cancel(id);
                        break;
                    }
                }
            }
        }
    }

    // cancelJobsAsync moved to JobServiceUtils.

    // convertDeepLinkIntentIfNeeded moved to com.yandex.app.report.SearchAppLaunchReporter, its only caller.


    public static Uri convertLinkToUri(String input) {
        Uri uri = Uri.parse(input.trim());
        if (TextUtils.isEmpty(uri.getScheme())) {
            return YandexMainPageHelper.checkMainPage(uri, false, YandexMainPageHelper.mDefaultYandexDomainList) ? Uri.parse("https://" + input) : Uri.parse("http://" + input);
        }
        return uri.normalizeScheme();
    }

    /**
     * Rebuilds the entry-point wrapper from a bundle and writes it, plus the optional clid extras,
     * into destIntent. Unlike the Intent-to-Intent overload, search-library extras other than the
     * flag are not copied here.
     */
    public static void copyClidInfo(Bundle srcCounterBundle, Intent destIntent) {
        AppEntryPointWrapper entryPoint;
        AppEntryPoint wrapped = AppEntryPoint.fromBundle(srcCounterBundle);
        // Without an entry point in the bundle, the destination's entry-point and extension extras
        // are removed further down, so stale values from an earlier launch do not survive.
        if (wrapped == null) {
            entryPoint = null;
        } else {
            String extensionClid = srcCounterBundle.getString("EXTRA_EXTENSION_CLID");
            int extensionType = srcCounterBundle.getInt("EXTRA_EXTENSION_TYPE", -1);
            AppEntryPointWrapper$Type type;
            // The type is stored as an enum ordinal, as copyClidInfo(Intent, Bundle) writes it, so
            // the constant order of AppEntryPointWrapper$Type must stay stable. -1 means absent,
            // and then the type is derived from the entry point's own type string.
            if (extensionType != -1) {
                AppEntryPointWrapper$Type[] values = AppEntryPointWrapper$Type.values();
                // An ordinal past either end of the enum, for example 99 for a short enum, falls
                // back to LAUNCHER instead of throwing.
                if (extensionType < 0 || extensionType >= values.length) {
                    type = AppEntryPointWrapper$Type.LAUNCHER;
                } else {
                    type = values[extensionType];
                }
            } else {
                type = AppEntryPointWrapper$Type.fromAppEntryPointType(wrapped.getType());
            }
            entryPoint = new AppEntryPointWrapper(wrapped, type, extensionClid);
        }
        if (entryPoint != null) {
            entryPoint.saveToIntent(destIntent);
        } else {
            AppEntryPoint.removeFromIntent(destIntent);
            destIntent.removeExtra("EXTRA_EXTENSION_TYPE");
            destIntent.removeExtra("EXTRA_EXTENSION_CLID");
        }
        // These copies only add: an override or deeplink clid missing in the source leaves any
        // value already in the destination untouched.
        String overrideClid = srcCounterBundle.getString("EXTRA_OVERRIDE_CLID");
        if (overrideClid != null) {
            destIntent.putExtra("EXTRA_OVERRIDE_CLID", overrideClid);
        }
        String clid = srcCounterBundle.getString("EXTRA_DEEPLINK_CLID");
        if (clid != null) {
            destIntent.putExtra("EXTRA_DEEPLINK_CLID", clid);
        }
        // The flag is only ever set to true here, never cleared, when the source does not carry
        // it.
        if (srcCounterBundle.getBoolean("EXTRA_FROM_SEARCHLIB", false)) {
            destIntent.putExtra("EXTRA_FROM_SEARCHLIB", true);
        }
    }

    /**
     * Same contract as the Bundle overload, reading the wrapper straight from the source intent's
     * extras.
     */
    public static void copyClidInfo(Intent sourceIntent, Intent destIntent) {
        AppEntryPointWrapper wrapped = AppEntryPointWrapper.fromIntent(sourceIntent);
        if (wrapped != null) {
            wrapped.saveToIntent(destIntent);
        } else {
            AppEntryPoint.removeFromIntent(destIntent);
            destIntent.removeExtra("EXTRA_EXTENSION_TYPE");
            destIntent.removeExtra("EXTRA_EXTENSION_CLID");
        }
        String overrideClid = sourceIntent.getStringExtra("EXTRA_OVERRIDE_CLID");
        if (overrideClid != null) {
            destIntent.putExtra("EXTRA_OVERRIDE_CLID", overrideClid);
        }
        String clid = sourceIntent.getStringExtra("EXTRA_DEEPLINK_CLID");
        if (clid != null) {
            destIntent.putExtra("EXTRA_DEEPLINK_CLID", clid);
        }
        // For search-library launches the extra search-library values in the source's extras are
        // copied as well, through Uris.saveSearchLibExtras.
        if (isAppStartedFromSearchLib(sourceIntent)) {
            destIntent.putExtra("EXTRA_FROM_SEARCHLIB", true);
            Uris.saveSearchLibExtras(destIntent, sourceIntent.getExtras());
        }
    }

    /**
     * Writes the wrapper's delegate, its type as an ordinal and its extension clid into the
     * bundle, the layout that copyClidInfo(Bundle, Intent) reads back.
     */
    public static void copyClidInfo(Intent sourceIntent, Bundle destBundle) {
        AppEntryPointWrapper wrapped = AppEntryPointWrapper.fromIntent(sourceIntent);
        // When the source has no wrapper nothing is removed from the bundle, unlike the two
        // overloads that write to an intent.
        if (wrapped != null) {
            wrapped.mDelegate.saveToBundle(destBundle);
            destBundle.putInt("EXTRA_EXTENSION_TYPE", wrapped.mExtensionType.ordinal());
            destBundle.putString("EXTRA_EXTENSION_CLID", wrapped.mExtensionClid);
        }
        String overrideClid = sourceIntent.getStringExtra("EXTRA_OVERRIDE_CLID");
        if (overrideClid != null) {
            destBundle.putString("EXTRA_OVERRIDE_CLID", overrideClid);
        }
        String clid = sourceIntent.getStringExtra("EXTRA_DEEPLINK_CLID");
        if (clid != null) {
            destBundle.putString("EXTRA_DEEPLINK_CLID", clid);
        }
        if (isAppStartedFromSearchLib(sourceIntent)) {
            destBundle.putBoolean("EXTRA_FROM_SEARCHLIB", true);
        }
    }

    /**
     * Builds the system settings intent for this app's own details page, with a data Uri such as
     * package:com.example.app.
     */
    public static Intent createAppSettings(Context context) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(uri);
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * Returns the icon for the app named by appInfo, or the system default app icon when no
     * launcher activity resolves or its icon resource is missing.
     */
    public static Drawable getAppIcon(Context context, AppActivityInfo appInfo) {
        // For this app's own package the application icon is read from its own resources, without
        // asking the PackageManager.
        if (context.getPackageName().equals(appInfo.packageName)) {
            return context.getResources().getDrawable(context.getApplicationInfo().icon);
        }
        try {
            ResolveInfo launcherActivity = getLauncherActivity(context, appInfo);
            if (!(launcherActivity == null || launcherActivity.activityInfo == null)) {
                return launcherActivity.activityInfo.loadIcon(context.getPackageManager());
            }
        } catch (Resources.NotFoundException e) {
        }
        // Also reached when loadIcon throws Resources.NotFoundException, which is caught above.
        return context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
    }

    /**
     * Returns the first activity the PackageManager lists for the launcher intent of appInfo, or
     * null when there is no intent or Safe.notEmpty rejects the result list.
     */
    public static ResolveInfo getLauncherActivity(Context context, AppActivityInfo appInfo) {
        String packageName = appInfo.packageName;
        String activityClassName = appInfo.className;
        PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = getLauncherIntent(context, packageName, activityClassName);
        if (launcherIntent != null) {
            List<ResolveInfo> activities = packageManager.queryIntentActivities(launcherIntent, 0);
            if (Safe.notEmpty((List) activities)) {
                return activities.get(0);
            }
        }
        return null;
    }

    /**
     * With no activity name the package's default launch intent is returned, which the
     * PackageManager gives as null when the package has no launcher activity.
     */
    public static Intent getLauncherIntent(Context context, String packageName, String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            return context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent().setPackage(packageName).setClassName(packageName, activityName).setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        // The explicit MAIN/LAUNCHER intent is kept only if it resolves; a class name the other
        // package no longer has falls back to the package's default launch intent.
        return Safe.notEmpty((List) packageManager.queryIntentActivities(intent, 0)) ? intent : context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * Wraps navigationIntent and data in an ACTION_MORDA intent for YandexBrowserMainActivity;
     * both branches build the same intent.
     */
    public static Intent getMainActivityLaunchIntent(Context context, int from, Intent navigationIntent, Bundle data) {
        Intent intent;
        // Sources that DrawableUtilsApp.isExternalForMainActivity accepts also get
        // EXTRA_MORDA_AWAKE_FORBIDDEN set to true.
        if (DrawableUtilsApp.isExternalForMainActivity(from)) {
            intent = MiscHelpers.createIntent(context, YandexBrowserMainActivity.class, "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
            intent.putExtra("EXTRA_TARGET_INTENT", navigationIntent);
            intent.putExtra("EXTRA_MORDA_DATA_BUNDLE", data);
            intent.putExtra("EXTRA_MORDA_AWAKE_FORBIDDEN", true);
        } else {
            intent = MiscHelpers.createIntent(context, YandexBrowserMainActivity.class, "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
            intent.putExtra("EXTRA_TARGET_INTENT", navigationIntent);
            intent.putExtra("EXTRA_MORDA_DATA_BUNDLE", data);
        }
        // -1 means no source, and then EXTRA_URI_HANDLER_FROM is left unset; isAppStartedFrom
        // reads a missing value as 0.
        if (from != -1) {
            intent.putExtra("EXTRA_URI_HANDLER_FROM", from);
        }
        if (from == 30) {
            intent.setAction("android.intent.action.VIEW");
        }
        return intent;
    }

    public static Intent getMarketIntent(String packageName, String referrer) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri.Builder builder = new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", packageName);
        if (referrer != null) {
            builder.appendQueryParameter("referrer", referrer);
        }
        intent.setData(builder.build());
        intent.setFlags(268435456);
        return intent;
    }

    /**
     * The app's own launch intent: its main activity as the launcher starts it.
     */
    public static Intent getLaunchIntent(Context context) {
        // The PackageManager returns null here when the app has no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Chains on getLaunchIntent, so a null launch intent throws a NullPointerException. The action
     * is the package name plus ".action.ACTION_OPEN_URI", the string that
     * isLaunchedWithOpenUriAction compares against.
     */
    public static Intent getUriHandlingIntent(int from, Context context, Uri uri) {
        return getLaunchIntent(context).setAction(context.getPackageName() + ".action.ACTION_OPEN_URI").setData(uri).putExtra("EXTRA_URI_HANDLER_FROM", from);
    }

    /**
     * Returns the ids of all placed widgets served by the provider class cls. The empty array for
     * missing resources lets callers such as requestWidgetUpdates test the length without a null
     * check.
     */
    public static int[] getWidgetIds(Context context, Class cls) {
        if (context.getResources() == null) {
            return new int[0];
        }
        ComponentName componentName = new ComponentName(context, cls);
        return AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
    }

    /**
     * Maps a widget size string to its log label. A null argument throws a NullPointerException,
     * as a switch on a null String does.
     */
    public static String getWidgetSizeForLogs(String str) {
        switch (str) {
            case "4x1":
            // Both strings share the SIZE_4X1 label.
            case "quasar_scenarios_4x2":
                return "SIZE_4X1";
            case "1x1":
                return "SIZE_1X1";
            case "2x1":
                return "SIZE_2X1";
            case "4x4":
                return "SIZE_4X4";
            case "4x1+":
                return "SIZE_4X1_PLUS";
            case "weather_nowcast_4x2":
                return "SIZE_4X2";
            // Unknown sizes are passed, with a message, to
            // FileRepositoryImpl$$ExternalSyntheticLambda0.m$1, and the method returns null, so
            // callers must handle a missing label.
            default:
                FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Unknown widget size: ".concat(str));
                return null;
        }
    }

    /**
     * Reports whether any package of INTENSIVE_BATTERY_SAVER_PACKAGE_NAMES is installed. The first
     * call scans installed packages and caches the outcome; if only the second package is present,
     * index 1 is cached and true returned, and later calls read the cache without scanning.
     */
    public static boolean hasIntensiveBatterySaver(Context context) {
        boolean result = true;
        // Once the cache is set, nothing in this method scans again, so packages installed or
        // removed later in the process are not seen.
        if (sCachedIntensiveBatterySaverIndex != -1) {
            // index 3 means none of the known battery savers is installed
            if (sCachedIntensiveBatterySaverIndex == 3) {
                result = false;
            }
            return result;
        }
        String[] packageNames = INTENSIVE_BATTERY_SAVER_PACKAGE_NAMES;
        boolean[] installed = new boolean[3];
        Arrays.fill(installed, false);
        // A package is marked if it equals any of the three names; the inner loop keeps checking
        // the rest.
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            for (int i=0;i < 3;i++) {
                if (packageNames[i].equals(packageInfo.packageName)) {
                    installed[i] = true;
                }
            }
        }
        // The lowest installed index wins, which is why the array order decides the cached value.
        for (int i=0;i < 3;i++) {
            if (installed[i]) {
                sCachedIntensiveBatterySaverIndex = i;
                return true;
            }
        }
        // The sentinel 3 is one past the last array index, the value the cache check above reads
        // as none installed.
        sCachedIntensiveBatterySaverIndex = 3;
        return false;
    }

    /**
     * Hides the soft keyboard for the activity's window after changing its soft input mode.
     * Without a window nothing happens; without a decor view, window token or input method manager
     * the mode change still applies but the hide call is skipped.
     */
    public static void hideKeyboard(Activity activity) {
        if (Log.isEnabled()) {
            activity.getClass();
        }
        // The attributes are read again between the two changes, so the second change starts from
        // the state the first one stored.
        Window window = activity.getWindow();
        if (window != null) {
            // reset the soft input state, then switch the adjust mode to resize
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.softInputMode &= -16;
            window.setAttributes(layoutParams);
            layoutParams = window.getAttributes();
            layoutParams.softInputMode = layoutParams.softInputMode & -241 | 16;
            window.setAttributes(layoutParams);
            // hideSoftInputFromWindow needs the window token of an attached view, which the decor
            // view provides.
            View activityView = window.getDecorView();
            if (activityView != null) {
                IBinder windowToken = activityView.getWindowToken();
                if (windowToken != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(windowToken, 0);
                    }
                }
            }
        }
    }

    /**
     * True when the calling package is on the forbidden-apps list or any forbidden pattern matches
     * the URI. callingPackage must be non-null, since equals is called on it.
     */
    public static boolean isAppLinkMustBeOpenedExternal(Uri uri, String callingPackage) {
        for (String forbiddenApp : IntentUtils$HeavyStaticHolder.OPEN_LINKS_INTERNALLY_FORBIDDEN_APPS) {
            if (callingPackage.equals(forbiddenApp)) {
                return true;
            }
        }
        for (Pattern forbiddenUriPattern : IntentUtils$HeavyStaticHolder.OPEN_LINKS_INTERNALLY_FORBIDDEN_URI_PATTERNS) {
            // find accepts a match anywhere in the URI string, so a pattern does not have to cover
            // the whole URI.
            if (forbiddenUriPattern.matcher(uri.toString()).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing extra reads as 0, so isAppStartedFrom(0, intent) is true for an intent that
     * carries no source.
     */
    public static boolean isAppStartedFrom(int from, Intent intent) {
        return intent.getIntExtra("EXTRA_URI_HANDLER_FROM", 0) == from;
    }

    /**
     * True for a MAIN action, except when the intent's entry point has the type "widget".
     */
    public static boolean isAppStartedFromMainIcon(Intent intent) {
        AppEntryPoint entryPoint = AppEntryPoint.fromIntent(intent);
        boolean isBar = entryPoint != null && entryPoint.getType().equals("widget");
        if (isBar) {
            return false;
        }
        return intent != null && "android.intent.action.MAIN".equals(intent.getAction());
    }

    /**
     * A missing extra counts as false; the intent must be non-null.
     */
    public static boolean isAppStartedFromSearchLib(Intent intent) {
        return intent.getBooleanExtra("EXTRA_FROM_SEARCHLIB", false);
    }

    public static boolean isAppStartedFromSimpleDeepLink(Intent intent) {
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String path = uri.getPath();
                return !TextUtils.isEmpty(path) && "/applink/searchapp".equals(path.toLowerCase());
            }
        }
        return false;
    }

    /**
     * The intent's data is checked first, then the origin_uri extra; either having the "appwidget"
     * scheme in any letter case is enough.
     */
    public static boolean isAppStartedFromWidgetOmnibox(Intent intent) {
        Uri intentUri = intent.getData();
        if (intentUri != null && "appwidget".equalsIgnoreCase(intentUri.getScheme())) {
            return true;
        }
        Uri originUri = (Uri) intent.getParcelableExtra("origin_uri");
        return originUri != null && "appwidget".equalsIgnoreCase(originUri.getScheme());
    }

    /**
     * Scans the full installed-package list on each call, so its cost grows with the number of
     * packages; openLinkExternal calls it once per candidate browser.
     */
    public static boolean isApplicationInstalled(Context context, String packageName) {
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            if (packageName.equals(packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a VIEW intent whose data uses one of the two app-open schemes, compared
     * case-insensitively.
     */
    public static boolean isDeeplinkIntent(Intent intent) {
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri intentData = intent.getData();
            if (intentData != null) {
                String scheme = intentData.getScheme();
                Config.isSearchApp();
                if ("ya-search-app-open".equalsIgnoreCase(scheme) || "yandex-app-open".equalsIgnoreCase(scheme)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares against the action that getUriHandlingIntent sets.
     */
    public static boolean isLaunchedWithOpenUriAction(Context context, Intent intent) {
        String str = context.getPackageName() + ".action.ACTION_OPEN_URI";
        return str.equals(intent.getAction());
    }

    /**
     * Treats the file as safe when the path and its canonical form, with symbolic links and "." or
     * ".." resolved, agree from the first occurrence of the package name onward. A null context or
     * an IOException from getCanonicalPath gives false.
     */
    public static boolean isSafePath(Context context, File file) {
        String path;
        boolean safe=false;
        if (context != null) {
            path = file.getPath();
            try {
                String canonicalPath = file.getCanonicalPath();
                String packageName = context.getPackageName();
                // Example with package com.example.app: "/data/data/com.example.app/files/x" whose
                // canonical form is "/data/user/0/com.example.app/files/x" gives the same tail
                // "com.example.app/files/x", so it is safe even though the prefixes differ.
                int index = path.indexOf(packageName);
                int canonicalIndex = canonicalPath.indexOf(packageName);
                // A path such as ".../com.example.app/files/../../other" has the package name in
                // its plain form but not in its canonical form, so canonicalIndex is -1 and it is
                // rejected.
                if (index != -1 && canonicalIndex != -1 && path.substring(index).equals(canonicalPath.substring(canonicalIndex))) {
                    safe = true;
                }
                return safe;
            } catch (IOException e) {
            }
        }
        return false;
    }

    /**
     * True for either of two routes into the suggest screen from a widget.
     */
    public static boolean isStartInSuggestFromWidget(Intent intent) {
        Bundle extras = intent.getBundleExtra("EXTRA_MORDA_DATA_BUNDLE");
        // First route: an omnibox intent from a widget, with action ACTION_MORDA and a suggest
        // query parameter that getBooleanQueryParameter reads as true; it reads "false" and "0" as
        // false and any other present value as true.
        boolean isSearchBar = isAppStartedFromWidgetOmnibox(intent) && intent.getData().getBooleanQueryParameter("suggest", false) && "ru.yandex.searchplugin.ACTION_MORDA".equals(intent.getAction());
        // Second route: the main-page data bundle asks for the suggest view and the
        // entry_point_type extra is one of SuggestLiteIntentUtils.suggestLiteEntryPoints.
        boolean isWidgetSuggestWithMainPage = extras != null && extras.getBoolean("ARG_REQUEST_SUGGEST_VIEW", false) && CollectionsKt.contains((Iterable) SuggestLiteIntentUtils.suggestLiteEntryPoints, intent.getStringExtra("entry_point_type"));
        return isSearchBar || isWidgetSuggestWithMainPage;
    }

    /**
     * Starts the package's default launcher activity. If that fails and the fallback is allowed,
     * it opens the store page through launchMarket, which is the only place directUrl is used.
     */
    public static boolean launchApplication(Context context, String packageName, String directUrl, boolean usePlayMarketAsFallback) {
        Intent intent = getLauncherIntent(context, packageName, null);
        if (intent != null && safeStartActivity(context, intent, true)) {
            return true;
        }
        if (usePlayMarketAsFallback) {
            return launchMarket(context, packageName, directUrl, null);
        }
        return false;
    }

    /**
     * Tries the store link first, then directUrl through openLink, and only when both are missing
     * shows a long toast and returns false.
     */
    public static boolean launchMarket(Context context, String packageName, String directUrl, String referrer) {
        Intent marketIntent = getMarketIntent(packageName, referrer);
        if (safeStartActivity(context, marketIntent, true)) {
            return true;
        }
        // openLink returns nothing, so true here means only that the link was handed on, not that
        // an activity started.
        if (directUrl != null) {
            openLink(context, directUrl);
            return true;
        }
        Toast.makeText(context, R.string.widget_settings_failed_to_launch_app, 1).show();
        return false;
    }

    /**
     * Sends the action and data string of an intent to the logs provider unless its explicit
     * component is in a package starting with the hard-coded prefix. Implicit intents, with no
     * component, are always logged.
     */
    public static void logIntent(Intent intent) {
        ComponentName component = intent.getComponent();
        boolean logIt = false;
        String packageName = component != null ? component.getPackageName() : null;
        if (TextUtils.isEmpty(packageName) || !packageName.startsWith("com.yandex.yazeka")) {
            logIt = true;
        }
        if (logIt) {
            Command.getLogsProvider().logExternalIntentEvent(intent.getAction(), intent.getDataString());
        }
    }

    /**
     * Uses no caller id and source 11.
     */
    public static void openLink(Context context, String link) {
        openLink(context, link, null, 11);
    }

    /**
     * Converts the link to a Uri, builds a browser-fragment intent carrying that Uri, the source
     * and an optional referrer, wraps it in the main-activity launch intent with no data bundle,
     * and starts it. The start result is dropped, and a null link throws in convertLinkToUri.
     */
    public static void openLink(Context context, String link, String callerId, int from) {
        TextUtils.isEmpty(link);
        Uri linkUri = convertLinkToUri(link);
        BrowserFragmentIntentBuilder saTlsKeyIntentBuilder = new BrowserFragmentIntentBuilder();
        saTlsKeyIntentBuilder.mUri = linkUri;
        saTlsKeyIntentBuilder.mSource = from;

        if (callerId != null) {
            saTlsKeyIntentBuilder.mReferrer = callerId;
        }
        // The caller has no way to learn that no activity resolved.
        safeStartActivity(context, getMainActivityLaunchIntent(context, from, saTlsKeyIntentBuilder.build(context), null), true);
    }

    /**
     * Opens the link outside this app, preferring a browser from
     * IntentUtils$HeavyStaticHolder.PACKAGES_BROWSER and avoiding a start that would land back in
     * this app. Returns false when no activity resolves the intent.
     */
    public static boolean openLinkExternal(Context context, String link) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(convertLinkToUri(link));
        List<String> browserPackageList = IntentUtils$HeavyStaticHolder.PACKAGES_BROWSER;
        // The system's default handler for the link, or null when none is set or resolved.
        ResolveInfo defaultResolvedApp = context.getPackageManager().resolveActivity(intent, 65536);
        String defaultResolvedPackage = (defaultResolvedApp == null || defaultResolvedApp.activityInfo == null) ? null : defaultResolvedApp.activityInfo.packageName;
        // The default counts only if it is on the browser list; a null package is not, so it also
        // ends up null here.
        if (!browserPackageList.contains(defaultResolvedPackage)) {
            defaultResolvedPackage = null;
        }
        if (defaultResolvedPackage != null) {
            return safeStartActivity(context, intent, true);
        }
        String packageToSet = null;
        // First installed browser from the list that is also enabled; list order sets the
        // preference, and a package the PackageManager cannot find counts as disabled.
        for (String browserPackage : browserPackageList) {
            if (!isApplicationInstalled(context, browserPackage)) {
                continue;
            }
            PackageManager packageManager = context.getPackageManager();
            boolean isAppEnabled = false;
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(browserPackage, 0);
                if (appInfo != null) {
                    isAppEnabled = appInfo.enabled;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (isAppEnabled) {
                packageToSet = browserPackage;
                break;
            }
        }
        // With a package set, later resolving and the start are pinned to that browser.
        if (packageToSet != null) {
            intent.setPackage(packageToSet);
        }
        // If even the plain resolve finds nothing, no start is tried.
        ResolveInfo resolveInfoSimpleResolve = context.getPackageManager().resolveActivity(intent, 0);
        if ((resolveInfoSimpleResolve != null ? resolveInfoSimpleResolve.activityInfo : null) == null) {
            return false;
        }
        // Only reached with no browser pinned, so the system chooses the handler.
        if (TextUtils.isEmpty(intent.getPackage())) {
            List<ResolveInfo> packageList = context.getPackageManager().queryIntentActivities(intent, 0);
            // The link is started as is when more than one app or a different app can take it and
            // the default handler is not this app; otherwise the code below pins a different
            // handler.
            if (packageList.size() != 1 || !context.getPackageName().equals(packageList.get(0).activityInfo.packageName)) {
                ResolveInfo currentResolvedApp = context.getPackageManager().resolveActivity(intent, 65536);
                String currentResolvedPackage = (currentResolvedApp == null || currentResolvedApp.activityInfo == null) ? null : currentResolvedApp.activityInfo.packageName;
                if (!context.getPackageName().equals(currentResolvedPackage)) {
                    return safeStartActivity(context, intent, true);
                }
            }
            // only this app handles the link: pick another app that can open plain web links
            ResolveInfo systemResolveInfo = null;
            Intent emptyIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
            ResolveInfo emptyIntenctResolveInfo = context.getPackageManager().resolveActivity(emptyIntent, 0);
            // When several apps handle it and none is the default, the PackageManager answers with
            // its resolver activity; that entry is not in the handler list, so the loop below does
            // not pick it.
            if (emptyIntenctResolveInfo == null || !context.getPackageName().equals(emptyIntenctResolveInfo.activityInfo.packageName)) {
                systemResolveInfo = emptyIntenctResolveInfo;
            }
            List<ResolveInfo> viewHandlers = context.getPackageManager().queryIntentActivities(emptyIntent, 0);
            ResolveInfo chosenResolveInfo = null;
            // Prefers the system's own choice when it is a real handler other than this app.
            if (systemResolveInfo != null) {
                for (ResolveInfo emptyResolveInfo : viewHandlers) {
                    if (Safe.equal(systemResolveInfo.activityInfo.packageName, emptyResolveInfo.activityInfo.packageName)) {
                        chosenResolveInfo = systemResolveInfo;
                        break;
                    }
                }
            }
            // Otherwise the first listed web handler that is not this app is used.
            if (chosenResolveInfo == null) {
                for (ResolveInfo emptyResolveInfo : viewHandlers) {
                    if (!context.getPackageName().equals(emptyResolveInfo.activityInfo.packageName)) {
                        chosenResolveInfo = emptyResolveInfo;
                        break;
                    }
                }
            }
            // If no other handler exists, the intent stays unpinned and may open in this app.
            if (chosenResolveInfo != null) {
                intent.setPackage(chosenResolveInfo.activityInfo.packageName);
            }
        }
        // All paths above end in safeStartActivity with the new-task flag allowed.
        return safeStartActivity(context, intent, true);
    }

    /**
     * Case-insensitive: "DA", "Yes", "TRUE" and "1" are on; null, empty and any other value such
     * as "on" are off.
     */
    public static boolean paramIsOn(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return "da".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value) || "1".equalsIgnoreCase(value);
    }

    /**
     * Returns false when the intent's extras cannot be read, so a caller can reject such an intent
     * before using it.
     */
    public static boolean patchIntentAndVerify(Intent intent) {
        // The loader is set before the extras are touched, so Parcelable values of this app's
        // classes in the extras can be found when they are read.
        intent.setExtrasClassLoader(Device.class.getClassLoader());
        try {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    // keySet makes the bundle unparcel its contents, so a malformed parcel throws
                    // here; any Throwable, errors included, ends as false through the catch below.
                    bundle.keySet();
                } catch (Throwable ex) {
                    throw new IntentUtils$VerificationFailedException(ex);
                }
            }
            return true;
        } catch (IntentUtils$VerificationFailedException ex) {
            return false;
        }
    }

    /**
     * Reads a raw resource into a byte array and decodes it as UTF-8. An IOException gives an
     * empty string, while a missing resource id throws Resources.NotFoundException, which is not
     * caught.
     */
    public static final String readFromAsset(Context context, int resId) {
        try {
            InputStream inputStream = context.getResources().openRawResource(resId);
            // The buffer size is taken from available() and a single read fills it.
            byte[] byteArray = new byte[inputStream.available()];
            inputStream.read(byteArray);
            inputStream.close();
            Charset forName = Charset.forName("UTF-8");
            return new String(byteArray, forName);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Opens the system details page of any package; unlike createAppSettings, the flag is added by
     * safeStartActivity, and a failed start is ignored.
     */
    public static void requestSystemAppDetails(Context context, String packageName) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + packageName));
        safeStartActivity(context, intent, true);
    }

    /**
     * Sends each provider class an explicit APPWIDGET_UPDATE broadcast listing all of its placed
     * widget ids.
     */
    public static void requestWidgetUpdates(Context context, Class... widgets) {
        for (int i=0;i < widgets.length;i++) {
            int[] allIds = getWidgetIds(context, widgets[i]);
            // Providers with no placed widgets are skipped, so they get no broadcast with an empty
            // id list.
            if (allIds.length != 0) {
                Intent updateIntent = new Intent(context, widgets[i]);
                updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                updateIntent.putExtra("appWidgetIds", allIds);
                context.sendBroadcast(updateIntent);
            }
        }
    }

    /**
     * Returns null for a null resolver and for the listed exceptions; others propagate. query
     * itself can also return null, so callers must check for null and close any cursor they get.
     */
    public static Cursor safeQuery(ContentResolver resolver, Uri contentUri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (resolver == null) {
            return null;
        }
        try {
            return resolver.query(contentUri, projection, selection, selectionArgs, sortOrder);
        } catch (SecurityException securityEx) {
            return null;
        } catch (SQLiteException sqLiteEx) {
            return null;
        } catch (NullPointerException nPEx) {
            return null;
        } catch (IllegalStateException isEx) {
            return null;
        } catch (IllegalArgumentException iaEx) {
            return null;
        }
    }

    /**
     * Starts an activity only after it resolves, so a missing handler gives false instead of an
     * exception; the start goes through startActivity, which logs it and may let the interceptor
     * consume it.
     */
    public static boolean safeStartActivity(Context context, Intent intent, boolean enableStartFromApplicationContext) {
        Intent intentWithFlag;
        ActivityInfo activityInfo = null;
        // A resolve with no activity info is treated as no handler.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
            activityInfo = resolveInfo.activityInfo;
        }
        if (activityInfo == null) {
            return false;
        }
        // With enableStartFromApplicationContext set and the flag absent, a copy gets the flag, so
        // an intent with flags 0 keeps flags 0 for its caller.
        if (!enableStartFromApplicationContext || (intent.getFlags() & 268435456) != 0) {
            intentWithFlag = intent;
        } else {
            intentWithFlag = new Intent(intent).addFlags(268435456);
        }
        try {
            // Returns true also when the interceptor consumed the intent instead of starting it.
            startActivity(context, intentWithFlag);
            return true;
        } catch (SecurityException | ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the scheduler's result, or 0 when schedule throws either exception.
     */
    public static int scheduleJob(JobScheduler jobScheduler, JobInfo jobInfo) {
        try {
            return jobScheduler.schedule(jobInfo);
        } catch (IllegalStateException e) {
            new PushException(e);
        } catch (IllegalArgumentException e) {
            new PushException("Service not found, " + jobInfo.getService().toString());
        }
        // Both catch paths end here.
        return 0;
    }

    // scheduleJobAsync and scheduleUnscheduledJobAsync moved to JobServiceUtils.

    public static void setComponentEnabled(Context appContext, ComponentName componentName, boolean enabled) {
        if (Log.isEnabled()) {
            componentName.flattenToString();
        }
        // true maps to state 1, false to state 2.
        int state = enabled ? 1 : 2;
        PackageManager packageManager = appContext.getPackageManager();
        // RuntimeExceptions from the PackageManager are swallowed, so the caller gets no signal
        // that the change failed.
        try {
            packageManager.setComponentEnabledSetting(componentName, state, 1);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Logs the intent first, so intercepted intents are logged too, then starts it with no options
     * unless the application's start-activity interceptor returns true.
     */
    public static void startActivity(Context context, Intent intent) {
        logIntent(intent);
        if (!((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheStartActivityInterceptor().intercept(intent)) {
            context.startActivity(intent, null);
        }
    }

    /**
     * Returns null for a null name or a name that is not a constant; the match is case-sensitive,
     * so "launcher" gives null for a constant named LAUNCHER.
     */
    public static <T extends Enum<T>> T valueOfSafe(Class<T> enumClass, String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException iaEx) {
            return null;
        }
    }
}
