/*
 * Keeps the list of apps a home-screen widget can offer: Yandex app shortcuts parsed from XML,
 * plus enabled launcher apps on the device. forceReloadApps fills three volatile snapshots:
 * downloaded shortcuts, built-in shortcuts from a raw resource, and label-sorted local launcher
 * activities. The getters then build cached label and activity lists from those snapshots, with
 * Yandex shortcuts first. Most getters call reloadAppsIfNeeded first, so the first use triggers
 * parsing. loadAppsFromNetworkIfNeeded fetches the XML from the network only when no locale file
 * exists yet, then forces a reload.
 */
package ru.yandex.searchplugin.widgets.big.data.apps;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.preference.PreferenceManager;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.util.IOUtils;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Features;
import com.yandex.images.ImagesLogger;
import com.yandex.yazeka.R;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kotlin.TuplesAppKt;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import ru.rustore.sdk.pushclient.credentials.f;
import ru.yandex.searchplugin.startup.LocationProviderImpl$LocationPart;
import ru.yandex.searchplugin.startup.LocationProviderImpl$LocationPart$1;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.big.net.AppsRequest;
import ru.yandex.searchplugin.widgets.big.net.AppsResponse;
import ru.yandex.searchplugin.widgets.big.preferences.AppsLoader;
import ru.yandex.searchplugin.widgets.big.net.parser.ShortcutsHandler;

public final class AppsManager {
    /**
     * Held as the application context, so the singleton does not keep an activity alive.
     */
    public final Context mContext;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile AppsManager sInstance;
    /**
     * Lazily built by getAppActivityInfos, and reset to null by every reload so the next call
     * rebuilds it from the new snapshots.
     */
    public volatile ArrayList mCachedAppActivityInfos;
    /**
     * Lazily built by getAppLabels, in the same order as mCachedAppActivityInfos, and reset by
     * every reload.
     */
    public volatile ArrayList mCachedAppLabels;
    /**
     * True while forceReloadApps runs; only one reload proceeds at a time.
     */
    public final AtomicBoolean mIsLoading = new AtomicBoolean(false);
    /**
     * Shortcuts parsed from the downloaded per-locale XML file, keyed as looked up by package
     * name; empty when no file exists or parsing failed.
     */
    public volatile Map mYandexApps = Collections.EMPTY_MAP;
    /**
     * Shortcuts parsed from the bundled raw resource, used as fallback when mYandexApps is empty
     * or lacks a package.
     */
    public volatile Map mBuiltInYandexApps = Collections.EMPTY_MAP;
    /**
     * Enabled launcher activities that are not Yandex shortcut packages, sorted by label.
     */
    public volatile List mLocalPackagesList = Collections.EMPTY_LIST;

    public AppsManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * The name is built from "apps_", the device locale's language and ".xml", so each language
     * keeps its own cached file.
     */
    public static String getFormattedAppsXmlFilename(Context context) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("apps_", ImagesLogger.getCurrentDeviceLocale(context).getLanguage(), ".xml");
    }

    /**
     * The first caller's context creates the instance; later contexts are ignored except through
     * the stored application context.
     */
    public static AppsManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppsManager.class) {
                if (sInstance == null) {
                    sInstance = new AppsManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Reparses both XML sources and queries the package manager, then swaps in the new snapshots
     * and clears the derived caches.
     */
    public final void forceReloadApps() {
        Map<String, AppShortcut> shortcuts = null;
        Map<String, AppShortcut> shortcuts2 = null;
        // A concurrent caller returns at once and keeps seeing the previous snapshots instead of
        // waiting for this reload.
        if (!this.mIsLoading.compareAndSet(false, true)) {
            return;
        }
        FileInputStream fileInputStream = null;
        try {
            // Null when neither the locale file nor the preference copy exists, which leaves
            // shortcuts null and ends as an empty map.
            fileInputStream = getAppsXml();
            if (fileInputStream != null) {
                XMLReader xmlReader = null;
                ShortcutsHandler handler;
                try {
                    SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
                    handler = new ShortcutsHandler();
                    try {
                        xmlReader = parser.getXMLReader();
                        xmlReader.setContentHandler(handler);
                        // The handler is registered as both content and lexical handler, so it
                        // also receives lexical events such as comments and CDATA.
                        xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
                    } catch (SAXException unused) {
                    }
                } catch (ParserConfigurationException | SAXException unused2) {
                    handler = null;
                }
                try {
                    // SAX errors are rethrown as IOException so the single catch below turns any
                    // read or parse failure into an empty result.
                    xmlReader.parse(new InputSource(fileInputStream));
                    shortcuts = handler.mShortcuts;
                } catch (SAXException e) {
                    throw new IOException(e);
                }
            }
        } catch (IOException unused3) {
            shortcuts = null;
        } finally {
            IOUtils.closeSilently(fileInputStream);
        }
        // An empty parse is normalised to the shared empty map, so emptiness checks elsewhere
        // treat "no file" and "empty file" alike.
        if (shortcuts == null || shortcuts.isEmpty()) {
            shortcuts = Collections.EMPTY_MAP;
        }
        // Assigned before the local scan so that removeYandexAppPackages filters against the fresh
        // shortcuts.
        this.mYandexApps = shortcuts;
        InputStream inputStream = null;
        try {
            // The bundled list is always parsed, independent of whether the downloaded file
            // succeeded.
            inputStream = this.mContext.getResources().openRawResource(R.raw.widget_applications);
            XMLReader xmlReader = null;
            ShortcutsHandler handler2;
            try {
                SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
                handler2 = new ShortcutsHandler();
                try {
                    xmlReader = parser.getXMLReader();
                    xmlReader.setContentHandler(handler2);
                    xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", handler2);
                } catch (SAXException unused4) {
                }
            } catch (ParserConfigurationException | SAXException unused5) {
                handler2 = null;
            }
            try {
                xmlReader.parse(new InputSource(inputStream));
                shortcuts2 = handler2.mShortcuts;
            } catch (SAXException e2) {
                throw new IOException(e2);
            }
        } catch (IOException unused6) {
            // Unlike the first block, a failure here sets the empty map directly.
            shortcuts2 = Collections.EMPTY_MAP;
        } finally {
            IOUtils.closeSilently(inputStream);
        }
        this.mBuiltInYandexApps = shortcuts2;
        // MAIN plus LAUNCHER matches the activities a home screen shows as app icons.
        Intent intent = new Intent("android.intent.action.MAIN", (Uri) null);
        intent.addCategory("android.intent.category.LAUNCHER");
        PackageManager packageManager = this.mContext.getPackageManager();
        List localPackages;
        try {
            ArrayList<ResolveInfo> arrayList = new ArrayList<>(packageManager.queryIntentActivities(intent, 0));
            ArrayList arrayList2 = new ArrayList();
            // Drops any entry equal to one already seen, keeping the first occurrence.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                if (arrayList2.contains(resolveInfo)) {
                    it.remove();
                } else {
                    arrayList2.add(resolveInfo);
                }
            }
            // Calls reloadAppsIfNeeded itself, but while mIsLoading is true a nested
            // forceReloadApps returns at once, so no recursion happens.
            removeYandexAppPackages(arrayList);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                String str = ((ResolveInfo) it2.next()).activityInfo.packageName;
                boolean z = false;
                // A package that cannot be found, or a null ApplicationInfo, counts as disabled
                // and is removed.
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
                    if (applicationInfo != null) {
                        z = applicationInfo.enabled;
                    }
                } catch (PackageManager.NameNotFoundException unused7) {
                }
                if (!z) {
                    it2.remove();
                }
            }
            // Keyed by label, so the result is sorted by natural String order, and two apps with
            // the same label collapse into the one put last.
            TreeMap<String, ResolveInfo> treeMap = new TreeMap<>();
            for (ResolveInfo resolveInfo2 : arrayList) {
                treeMap.put(loadLabel(resolveInfo2), resolveInfo2);
            }
            localPackages = new ArrayList(treeMap.values());
        } catch (RuntimeException unused8) {
            localPackages = Collections.EMPTY_LIST;
        }
        this.mLocalPackagesList = localPackages;
        // Caches are cleared only after all three snapshots are replaced, so a rebuild after this
        // point sees consistent data.
        this.mCachedAppLabels = null;
        this.mCachedAppActivityInfos = null;
        // Released after success or after any failure handled above; an exception not caught above
        // would leave it true.
        this.mIsLoading.set(false);
    }

    /**
     * Returns a fresh copy, so callers may modify it without touching the cache; with z true,
     * EMPTY_ACTIVITY_INFO is placed first as a "none" choice.
     */
    public final ArrayList getAppActivityInfos(boolean z) {
        reloadAppsIfNeeded();
        ArrayList arrayList = this.mCachedAppActivityInfos;
        if (arrayList == null) {
            Map yandexApps = getYandexApps();
            List localPackagesList = this.mLocalPackagesList;
            // Yandex shortcuts come first, then local apps, matching the order getAppLabels uses
            // so indexes line up between the two lists.
            ArrayList arrayList2 = new ArrayList(yandexApps.values().size() + localPackagesList.size());
            for (AppShortcut appShortcut : (Collection<AppShortcut>) yandexApps.values()) {
                arrayList2.add(appShortcut);
            }
            Iterator it = localPackagesList.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                arrayList2.add(new AppActivityInfo(activityInfo.packageName, activityInfo.name));
            }
            this.mCachedAppActivityInfos = arrayList2;
            arrayList = arrayList2;
        }
        if (z) {
            ArrayList arrayList3 = new ArrayList(arrayList.size() + 1);
            arrayList3.add(AppActivityInfo.EMPTY_ACTIVITY_INFO);
            arrayList3.addAll(arrayList);
            return arrayList3;
        }
        return new ArrayList(arrayList);
    }

    /**
     * Looks up a drawable named from a prefix plus the shortcut type with dots turned into
     * underscores; type "a.b" gives "widget_app_a_b", or "widget_redesign_app_a_b" when
     * WIDGET_4X4_NEW is enabled.
     */
    public final int getAppIconResId(AppShortcut appShortcut) {
        String str;
        String str2;
        if (Features.WIDGET_4X4_NEW.isEnabled()) {
            str = "widget_redesign_app_";
        } else {
            str = "widget_app_";
        }
        Context context = this.mContext;
        try {
            str2 = str + appShortcut.mType.replace(".", "_");
            int identifier = context.getResources().getIdentifier(str2, "drawable", context.getPackageName());
            if (identifier != 0) {
                return identifier;
            }
            // Thrown only to reach the catch below, so a missing drawable and a lookup failure
            // both return 0.
            throw new Resources.NotFoundException(str2);
        } catch (Resources.NotFoundException unused) {
            return 0;
        }
    }

    /**
     * Same layout as getAppActivityInfos: the optional first entry is the "none" string, then
     * Yandex labels, then local labels.
     */
    public final ArrayList getAppLabels(boolean z) {
        reloadAppsIfNeeded();
        ArrayList arrayList = this.mCachedAppLabels;
        if (arrayList == null) {
            Map yandexApps = getYandexApps();
            List localPackagesList = this.mLocalPackagesList;
            ArrayList arrayList2 = new ArrayList(yandexApps.values().size() + localPackagesList.size());
            for (AppShortcut appShortcut : (Collection<AppShortcut>) yandexApps.values()) {
                arrayList2.add(appShortcut.mLabel);
            }
            Iterator it = localPackagesList.iterator();
            while (it.hasNext()) {
                arrayList2.add(loadLabel((ResolveInfo) it.next()));
            }
            this.mCachedAppLabels = arrayList2;
            arrayList = arrayList2;
        }
        if (z) {
            ArrayList arrayList3 = new ArrayList(arrayList.size() + 1);
            arrayList3.add(this.mContext.getString(R.string.app_none));
            arrayList3.addAll(arrayList);
            return arrayList3;
        }
        return new ArrayList(arrayList);
    }

    /**
     * Opens the locale file if it is among the app's private files; otherwise migrates the XML
     * kept under the "apps-xml-v1" preference into that file and opens it.
     */
    public final FileInputStream getAppsXml() {
        Context context = this.mContext;
        String[] fileList = context.fileList();
        String formattedAppsXmlFilename = getFormattedAppsXmlFilename(context);
        for (String str : fileList) {
            if (formattedAppsXmlFilename.equals(str)) {
                try {
                    return context.openFileInput(getFormattedAppsXmlFilename(context));
                } catch (FileNotFoundException unused) {
                    return null;
                }
            }
        }
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("apps-xml-v1", null);
        if (string == null) {
            return null;
        }
        // After this write the file exists, so later calls take the direct branch above; the
        // preference entry itself is left untouched.
        setAppsXml(string);
        try {
            return context.openFileInput(getFormattedAppsXmlFilename(context));
        } catch (FileNotFoundException unused2) {
            return null;
        }
    }

    /**
     * Tries the label cached on the object first, then the Yandex shortcut label, then the
     * resolved launcher activity's label, then the "none" string for EMPTY_ACTIVITY_INFO.
     */
    public final String getLabelByAppActivityInfo(AppActivityInfo appActivityInfo) {
        String mCachedLabel = appActivityInfo.getCachedLabel();
        if (mCachedLabel != null) {
            return mCachedLabel;
        }
        AppShortcut yandexAppByPackageName = getYandexAppByPackageName(appActivityInfo.packageName);
        if (yandexAppByPackageName != null) {
            mCachedLabel = yandexAppByPackageName.mLabel;
        } else {
            Context context = this.mContext;
            ResolveInfo launcherActivity = Device.getLauncherActivity(context, appActivityInfo);
            if (launcherActivity != null) {
                mCachedLabel = loadLabel(launcherActivity);
            } else if (AppActivityInfo.EMPTY_ACTIVITY_INFO.equals(appActivityInfo)) {
                mCachedLabel = context.getString(R.string.app_none);
            } else {
                mCachedLabel = null;
            }
        }
        // A null result is stored as well, so an unresolved app is looked up again on the next
        // call.
        appActivityInfo.mCachedLabel = mCachedLabel;
        return mCachedLabel;
    }

    /**
     * The downloaded shortcuts take priority; the built-in map answers only when the package is
     * absent from them.
     */
    public final AppShortcut getYandexAppByPackageName(String str) {
        reloadAppsIfNeeded();
        AppShortcut appShortcut = (AppShortcut) this.mYandexApps.get(str);
        return appShortcut == null ? (AppShortcut) this.mBuiltInYandexApps.get(str) : appShortcut;
    }

    /**
     * The two maps are not merged: any non-empty downloaded map fully replaces the built-in one.
     */
    public final Map getYandexApps() {
        if (this.mYandexApps.isEmpty()) {
            return this.mBuiltInYandexApps;
        }
        return this.mYandexApps;
    }

    /**
     * Checks for a file named "__app-icon-" plus the shortcut type in a files directory; it reads
     * nothing.
     */
    public final boolean hasAppIcon(AppShortcut appShortcut) {
        f instance = f.getInstance(this.mContext);
        String str = appShortcut.mType;
        instance.getClass();
        return new File(instance.a.getFilesDir(), "__app-icon-" + str).exists();
    }

    /**
     * Returns true only when a network response arrived without failure; an existing locale file
     * skips the network and returns false.
     */
    public final boolean loadAppsFromNetworkIfNeeded(Context context) {
        context.getApplicationContext();
        Context context2 = this.mContext;
        String[] fileList = context2.fileList();
        String formattedAppsXmlFilename = getFormattedAppsXmlFilename(context2);
        boolean z = false;
        for (String str : fileList) {
            if (formattedAppsXmlFilename.equals(str)) {
                reloadAppsIfNeeded();
                return false;
            }
        }
        // The loader is wired from the application component for each call rather than kept
        // between calls.
        YazekaAppMainApplicationComponent applicationComponent = TuplesAppKt.getApplicationComponent();
        Yatagan$YazekaAppMainApplicationComponent yatagan$YazekaAppMainApplicationComponent = (Yatagan$YazekaAppMainApplicationComponent) applicationComponent;
        AppsLoader appsLoader = new AppsLoader(context, yatagan$YazekaAppMainApplicationComponent.cacheJavaxInjectNamedValueRequestExecutorServiceBasicRequestExecutorService(), yatagan$YazekaAppMainApplicationComponent.cacheStartupManager(), yatagan$YazekaAppMainApplicationComponent.cacheLocationProvider(), yatagan$YazekaAppMainApplicationComponent.getExecutorService());
        LocationProviderImpl$LocationPart$1 locationInfo = ((LocationProviderImpl$LocationPart) appsLoader.locationPart).getLocationInfo();
        String mcc = locationInfo.mcc;
        String mnc = locationInfo.mnc;
        Integer lac = locationInfo.lac;
        Integer cid = locationInfo.cid;
        Integer signalStrength = locationInfo.signalStrength;
        List wifiAPs = locationInfo.wifiAps;
        // Cell and Wi-Fi location parameters sent with the apps request
        StringBuilder locationParams = new StringBuilder();
        // With mcc "250", mnc "01", cid 7, lac 12 and signal -70, this appends
        // "cellid=250,01,7,12,-70&".
        if (mcc != null) {
            locationParams.append(ZoomStateImpl$$ExternalSyntheticOutline0.m("cellid=", mcc, ",", mnc, ",").append(cid).append(",").append(lac).append(",").append(signalStrength).append("&").toString());
        }
        // Access points are joined as "BSSID,level" pairs separated by ";", with no separator
        // after the last; two points give "wifi=b1,-50;b2,-60&".
        if (wifiAPs != null && !wifiAPs.isEmpty()) {
            StringBuilder wifiParams = new StringBuilder("wifi=");
            int size = wifiAPs.size();
            int i = 1;
            for (ScanResult scanResult : (List<ScanResult>) wifiAPs) {
                wifiParams.append(scanResult.BSSID + "," + scanResult.level);
                if (i != size) {
                    wifiParams.append(";");
                }
                i++;
            }
            locationParams.append(wifiParams);
            locationParams.append("&");
        }
        String locationQuery = locationParams.toString();
        StartupManagerImpl startupManager = (StartupManagerImpl) appsLoader.startupManager;
        AppsRequest appsRequest = new AppsRequest(startupManager, locationQuery);
        RequestExecutorServiceImpl requestExecutorService = (RequestExecutorServiceImpl) appsLoader.requestExecutorService;
        requestExecutorService.getClass();
        RequestExecutorServiceImpl$2 requestExecutor = new RequestExecutorServiceImpl$2(requestExecutorService);
        try {
            // Executed synchronously, so this method blocks and must not run on a thread that
            // cannot wait for network I/O.
            AppsResponse appsResponse = (AppsResponse) requestExecutor.execute(appsRequest);
            if (!appsResponse.mFailed) {
                appsLoader.onSuccess(appsResponse);
                z = true;
            }
        } catch (IOException unused) {
        }
        // The reload runs only after onSuccess has handled the response, so it reparses whatever
        // that call left on disk.
        if (z) {
            forceReloadApps();
        }
        return z;
    }

    /**
     * A SecurityException while reading the label falls back to the generic "unknown app" string.
     */
    public final String loadLabel(ResolveInfo resolveInfo) {
        Context context = this.mContext;
        try {
            return resolveInfo.activityInfo.loadLabel(context.getPackageManager()).toString();
        } catch (SecurityException unused) {
            return context.getString(R.string.app_unknown);
        }
    }

    /**
     * Runs a reload only when both shortcut maps are empty; while both sources stay empty, each
     * call triggers another full reload.
     */
    public final void reloadAppsIfNeeded() {
        if (this.mYandexApps.isEmpty() && this.mBuiltInYandexApps.isEmpty()) {
            forceReloadApps();
        }
    }

    /**
     * Removes in place every entry whose package matches a package of any current Yandex shortcut,
     * so those apps appear only once, as shortcuts.
     */
    public final void removeYandexAppPackages(ArrayList arrayList) {
        reloadAppsIfNeeded();
        Map yandexApps = getYandexApps();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = ((ResolveInfo) it.next()).activityInfo.packageName;
            Iterator it2 = yandexApps.values().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                AppShortcut appShortcut = (AppShortcut) it2.next();
                // Null shortcut values are skipped, and the inner break stops after the first
                // match so the same entry is not removed twice.
                if (appShortcut != null && str.equals(appShortcut.packageName)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Overwrites the locale file with the XML encoded as UTF-8; write errors are dropped, which
     * can leave a partial or missing file.
     */
    public final void setAppsXml(String str) {
        FileOutputStream fileOutputStream = null;
        try {
            try {
                Context context = this.mContext;
                // Mode 0 is private mode, which replaces any existing content rather than
                // appending.
                fileOutputStream = context.openFileOutput(getFormattedAppsXmlFilename(context), 0);
                fileOutputStream.write(str.getBytes("utf-8"));
            } catch (IOException unused) {
            }
        } finally {
            IOUtils.closeSilently(fileOutputStream);
        }
    }
}
