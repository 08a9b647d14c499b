/*
 * Opens a chooser that lets the user send a URI-encoded intent either to other installed apps or
 * to this app's MainActivity in a new tab. openChooserForExternalApp parses the string into an
 * Intent. getFilteredActivities then asks the package manager for matching activities and drops
 * this app's own package and any package that ApplinkExternalAppPolicy bans. Each remaining
 * activity becomes an explicit component intent, and these go in as initial intents of a chooser
 * whose base target is MainActivity, with extras that mark the source and request a new tab.
 * Nothing opens when parsing fails or no external activity remains.
 */
package com.yandex.browser.tabs.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.tabs.navigation.external.ApplinkExternalAppPolicy;
import com.yandex.yazeka.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.MainActivity;

public final class OpenInExternalAppDelegate {
    public final Activity mActivity;
    public final ApplinkExternalAppPolicy mExternalAppPolicy;

    public OpenInExternalAppDelegate(YandexBrowserMainActivity activity, ApplinkExternalAppPolicy applinkExternalAppPolicy) {
        this.mActivity = activity;
        this.mExternalAppPolicy = applinkExternalAppPolicy;
    }

    public final ArrayList getFilteredActivities(Intent intent) {
        Context context = this.mActivity;
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 64);
        ArrayList arrayList = new ArrayList();
        int size = queryIntentActivities.size();
        int i = 0;
        while (i < size) {
            ResolveInfo resolveInfo = queryIntentActivities.get(i);
            i++;
            ResolveInfo info = resolveInfo;
            String str = info.activityInfo.packageName;
            // Activities from this app's own package are left out here, because the chooser's base
            // intent already targets this app.
            if (!context.getPackageName().equals(str) && !this.mExternalAppPolicy.isBannedApplication(str)) {
                arrayList.add(info);
            }
        }
        return arrayList;
    }

    public final void openChooserForExternalApp(String str) {
        Intent intent;
        try {
            intent = Intent.parseUri(str, 1);
        } catch (URISyntaxException unused) {
            intent = null;
        }
        if (intent == null) {
            // An unparseable string yields no intent, so the method returns without showing
            // anything.
            return;
        }
        ArrayList filteredActivities = getFilteredActivities(intent);
        if (filteredActivities.isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        int size = filteredActivities.size();
        int i = 0;
        while (i < size) {
            ResolveInfo resolveInfo = (ResolveInfo) filteredActivities.get(i);
            i++;
            Intent componentIntent = new Intent(intent);
            componentIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            componentIntent.addFlags(268435456);
            arrayList.add(componentIntent);
        }
        Intent browserIntent = new Intent(intent);
        LibBroStatics.getEntryActivityClass();
        Activity activity = this.mActivity;
        // The base intent is a copy, so setting MainActivity as its component leaves the parsed
        // intent, already copied per activity above, unchanged; the chooser title comes from a
        // string resource.
        Intent chooser = Intent.createChooser(browserIntent.setComponent(new ComponentName(activity, MainActivity.class)).putExtra("ybma_intent_source", "OpenInExternalApp").putExtra("com.android.browser.application_id", activity.getPackageName()).putExtra("create_new_tab", true), activity.getString(R.string.bro_web_tab_link_context_actions_open_in_external_app));
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Intent[arrayList.size()]));
        activity.startActivity(chooser);
    }
}
