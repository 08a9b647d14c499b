/*
 * Creates, looks up and updates home-screen shortcuts through ShortcutManagerCompat for one
 * activity, and builds the broadcast callback that is handed to the system with a pin request.
 * pinOrUpdateShortcut is the main entry: it looks up an id for the URL, tries pinShortcut, and
 * falls back to updateShortcut when pinning is refused. Pinning and updating both first call
 * isPinShortcutSupported, whose answer is cached in a volatile field after the first system query.
 * Each shortcut's launch intent is built from the source value and the possibly overridden URI,
 * and it carries an extra naming the path that built it.
 */
package com.yandex.browser.shortcuts;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.infobars.shortcuts.SearchAppShortcutLinkOverrideDelegate;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.passman.shortcut.PassmanShortcutCreateReceiver;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.ShortcutReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.speech.alice.shortcut.AliceShortcutReceiverForOreo;
import com.yandex.divpro.FailReason;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;

import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda5;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ShortcutControllerModern {
    public final ShortcutReporter mShortcutReporter;
    public final Activity mContext;
    public final Optional mShortcutLinkOverrideDelegate;
    /**
     * Null until the first isPinShortcutSupported call. It is volatile so that the double-checked
     * lock publishes the cached value safely to other threads.
     */
    public volatile Boolean mRequestShortcutSupported;

    public ShortcutControllerModern(
            Activity context,
            ShortcutReporter shortcutReporter,
            Optional shortcutLinkOverrideDelegate) {
        mContext = context;
        mShortcutReporter = shortcutReporter;
        mShortcutLinkOverrideDelegate = shortcutLinkOverrideDelegate;
    }

    
    /**
     * Uses title as both the short and the long label and target as the only intent. An empty or
     * null title is reported through the helper and yields null instead of a shortcut.
     */
    public static ShortcutInfoCompat createShortcutInfo(Context context, String id, 
                            Intent target, String title, IconCompat icon) {
        if (TextUtils.isEmpty(title)) {
            bl0$$ExternalSyntheticLambda0.m$1("Shortcut must have a non-empty label");
            return null;
        }
        return new ShortcutInfoCompat.Builder(context, id).setIcon(icon).setShortLabel(title)
                .setLongLabel(title).setIntents(new Intent[]{target}).build();
    }

    /**
     * If shortcut matching with id exists return it in other case null
     * @return ShortcutInfoCompat
     */
    public static ShortcutInfoCompat getShortcutInfoById(Context context, String id) {
        // Scans the list in order and skips null entries. Returns the first entry whose id equals
        // id, or null when the list is empty or nothing matches; id must be non-null because
        // equals is called on it.
        ArrayList shortcuts = FailReason.getShortcuts(context);
        if (shortcuts.isEmpty()) {
            return null;
        }
        int counter = 0;
        for (int i = shortcuts.size(); counter < i; counter++) {
            ShortcutInfoCompat shortcutInfo = (ShortcutInfoCompat) shortcuts.get(counter);
            if (shortcutInfo == null) {
                continue;
            }
            if (id.equals(shortcutInfo.getId())) {
                return shortcutInfo;
            }
        }
        return null;
    }

    public static void notifyAboutUpdateIfNeeded(int source) {
        // Only source 3 logs the event and shows the toast; every other source returns here.
        if (source != 3) {
            return;
        }
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("alice shortcut create from settings", "status", "updated");
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheAppToaster()
                .showShortToast(R.string.bro_settings_main_add_alice_shortcut_success_message);
    }

    public final IntentSender createIntentSender(int position) {
        Activity context = mContext;
        Intent intent;
        String action;
        // Maps the source code to a broadcast callback. Codes 4, 5, 10, 11, 12 and 13 pick an
        // action for ShortcutCreateReceiver, 6 to 8 go to PassmanShortcutCreateReceiver, and 3
        // goes to AliceShortcutReceiverForOreo. Code 1 sits in the first group but reaches the
        // inner default and returns null, as does any unlisted code.
        switch (position) {
            case 1:
            case 4:
            case 5:
            case 10:
            case 11:
            case 12:
            case 13:
                if (position == 4) {
                    action = "com.yandex.browser.shortcuts.SHORTCUT_CREATED_MENU";
                    break;
                }
                else if (position == 5) {
                    action = "com.yandex.browser.shortcuts.SHORTCUT_CREATED_TOPSITES";
                    break;
                }
                switch (position) {
                    case 10:
                        action = "com.yandex.browser.shortcuts.SHORTCUT_CREATED_A2HS";
                        break;
                    case 11:
                        action = "com.yandex.browser.shortcuts.SHORTCUT_CREATED_AUTO_TURBOAPP";
                        break;
                    case 12:
                        action = "com.yandex.browser.shortcuts.SHORTCUT_SEARCH";
                        break;
                    case 13:
                        action = "com.yandex.browser.shortcuts.SHORTCUT_CREATED_ADD_ACTIVITY";
                        break;
                    default:
                        return null;
                }
                break;
            case 6:
            case 7:
            case 8:
                return PendingIntent.getBroadcast(context, 0, new Intent(context, PassmanShortcutCreateReceiver.class), 0)
                        .getIntentSender();
            case 3:
                intent = new Intent(context, AliceShortcutReceiverForOreo.class);
                intent.setAction("com.yandex.browser.speech.alice.shortcut.SHORTCUT_CREATED");
                return PendingIntent.getBroadcast(context, 0, intent, 0).getIntentSender();
            default:
                return null;
        }
        // Reached only through the breaks of the first group, after action has been set.
        intent = new Intent(context, ShortcutCreateReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0).getIntentSender();
    }

    public final boolean isPinShortcutSupported() {
        // Double-checked locking: the unlocked read is the fast path, and the second read inside
        // the lock stops two threads from both querying the system service.
        Boolean supported = mRequestShortcutSupported;
        if (supported == null) {
            synchronized(this) {
                supported = mRequestShortcutSupported;
                if (supported == null) {
                    supported = mContext.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported();
                    mRequestShortcutSupported = supported;
                }
            }
        }

        return supported;
    }

    public final boolean isShortcutPinned(String id) {
        // Returns true at the first entry whose id equals id. An empty list gives false.
        ArrayList shortcuts = FailReason.getShortcuts(mContext);
        int size = shortcuts.size();
        int counter = 0;

        while (counter < size) {
            Object shortcut = shortcuts.get(counter);
            counter++;
            if (id.equals(((ShortcutInfoCompat) shortcut).getId())) {
                return true;
            }
        }

        return false;
    }

    public final boolean pinOrUpdateShortcut(String url, String title, IconCompat icon, 
                                            int source) {
        Activity context = mContext;
        boolean isLogged = false;
        // An IllegalStateException anywhere in the lookups, the pin or the update ends here and
        // leaves the result false.
        try{
            Uri uri = Uri.parse(url);
            String id = RoomDatabaseAppKt.getShortcutIdByUri(context, uri);
            // pinShortcut returns false when pinning is unsupported, the id already exists, or the
            // request fails, and each of these leads on to the update attempt. Example: with no
            // stored id, the second lookup also gives null and the result is false; with an id
            // that pinShortcut accepts, the result is true and no update is tried.
            boolean pinOrUpdate = id == null ? true : !pinShortcut(uri, id, title, icon, source);
            if (pinOrUpdate) {
                Uri uri2 = Uri.parse(url);
                String id2 = RoomDatabaseAppKt.getShortcutIdByUri(context, uri2);
                if (id2 == null ? false : updateShortcut(uri2, id2, title, icon, source)) {
                    isLogged = true;
                }

            } else {
               isLogged = true;
            }

        } catch (IllegalStateException e) {

        }

        return isLogged;
    }

    public final boolean pinShortcut(Uri uri, String id, String title, IconCompat icon,
                                                                int source) {
        if (!isPinShortcutSupported()) {
            return false;
        }
        Activity context = mContext;
        // An id that already has a shortcut is not pinned again; pinOrUpdateShortcut then turns to
        // updating it.
        if (getShortcutInfoById(context, id) != null) {
            return false;
        }
        // The override delegate may change the URI that the shortcut opens, while the id stays the
        // one passed in.
        Uri uri2 = SearchAppShortcutLinkOverrideDelegate.overrideUri(uri, mShortcutLinkOverrideDelegate);
        LibBroStatics.getEntryActivityClass();
        Intent contextInit = RoomDatabaseAppKt.createViewIntent(source, context, uri2);
        contextInit.putExtra("ybma_intent_source", "ShortcutControllerModern_pin");
        ShortcutInfoCompat shortcutCompat = createShortcutInfo(context, id, contextInit, title, icon);
        boolean isPinned;
        try {
            // The callback from createIntentSender is null for sources without a receiver; then no
            // callback is registered with the request.
            isPinned = ShortcutManagerCompat.requestPinShortcut(context, shortcutCompat, createIntentSender(source));
        } catch (RuntimeException e) {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logError("Failed to pin shortcut", e);
            return false;
        }
        // The event is logged with the source and "dialog shown" only when the system accepted the
        // request, which marks that a request was made, not a finished pin.
        if (isPinned) {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main")
                    .logEvent("homescreen icon", ShortcutReporter.createParametersMap(source, "dialog shown"));
        }
        return isPinned;
    }

    public final boolean updatePseudoPwa(String url, String title, IconCompat icon,
                                        int source) {
        Uri parsedUri = Uri.parse(url);
        String host = parsedUri.getHost();
        String id = null;
        Context context = mContext;
        // Builds the id from the package, host, path and sorted query, with every slash turned
        // into an underscore. Example: package p, host example.com, path /a/b and a sorted query
        // x=1 give pwa_p_example.com__a_b_x=1. A URL without a host or path leaves id null, and
        // the method returns false.
        if (host != null && parsedUri.getPath() != null) {
            String query = RoomDatabaseAppKt.sortedQuery(parsedUri);
            String queryPart;
            if (query.isEmpty()) {
                queryPart = "";
            } else {
                queryPart = "_".concat(query);
            }

            id = ("pwa_" + context.getPackageName() + "_" + UrlUtils.removeTrailingSlash(parsedUri.getHost()) + "_"
                    + UrlUtils.removeTrailingSlash(parsedUri.getPath()) + queryPart).replace("/", "_");
        }

        if (id != null && isPinShortcutSupported()) {
            ShortcutInfoCompat shortcutInfo = getShortcutInfoById(context, id);
            if (shortcutInfo != null && shortcutInfo.isEnabled()) {
                Intent[] intents = shortcutInfo.getIntents();
                // The creating source is read from the last intent of the existing shortcut. The
                // update goes ahead only when that source is 1, 6 or 7, or equals the caller's
                // source.
                int shortcutSource = RoomDatabaseAppKt.getShortcutSource(intents[intents.length - 1]);
                if ((shortcutSource == 1 || shortcutSource == 6 || shortcutSource == 7) || shortcutSource == source) {
                    // The UI-thread task is posted before the rate-limit check, so it runs even
                    // when the update is then skipped. This path passes 3, while updateShortcut
                    // passes 2.
                    YPay.runOnUiThread(new PowerMonitor$$ExternalSyntheticLambda5(this, source, 3), 7);
                    // While the system rate-limits shortcut updates, nothing is changed and false
                    // is returned.
                    if (!context.getSystemService(ShortcutManager.class).isRateLimitingActive()) {
                        // An empty title falls back to the existing long label, then the short
                        // label, then an empty string. createShortcutInfo rejects the empty string
                        // and returns null.
                        if (TextUtils.isEmpty(title)) {
                            CharSequence longLabel = shortcutInfo.getLongLabel();
                            if (!TextUtils.isEmpty(longLabel)) {
                                title = longLabel.toString();
                            } else if (!TextUtils.isEmpty(shortcutInfo.getShortLabel())) {
                                title = shortcutInfo.getShortLabel().toString();
                            } else {
                                title = "";
                            }
                        }

                        Uri overrideUri = SearchAppShortcutLinkOverrideDelegate
                                            .overrideUri(parsedUri, mShortcutLinkOverrideDelegate);
                        LibBroStatics.getEntryActivityClass();
                        Intent intent = RoomDatabaseAppKt.createViewIntent(source, context, overrideUri);
                        intent.putExtra("ybma_intent_source", "ShortcutControllerModern_update");
                        parsedUri.getHost();
                        ShortcutInfoCompat shortcutData = createShortcutInfo(context,
                                                                  id, intent, title, icon);
                        return ShortcutManagerCompat.updateShortcuts(context,
                           Collections.singletonList(shortcutData));
                    }
                }
            }
        }

        return false;
    }

    /**
     * Follows the same checks and label fallback as updatePseudoPwa, but for a caller-supplied id
     * and URI, which the caller gets from the stored id lookup.
     */
    public final boolean updateShortcut(Uri uri, String id, String title, IconCompat icon,
                                 int source) {
        boolean isUpdated = false;
        if (isPinShortcutSupported()) {
            Context context = mContext;
            ShortcutInfoCompat shortcutInfo = getShortcutInfoById(context, id);
            if (shortcutInfo != null && shortcutInfo.isEnabled()) {
                Intent[] intents = shortcutInfo.getIntents();
                int shortcutSource = RoomDatabaseAppKt.getShortcutSource(intents[intents.length - 1]);
                if ((shortcutSource == 1 || shortcutSource == 6 || shortcutSource == 7) || shortcutSource == source) {
                    YPay.runOnUiThread(new PowerMonitor$$ExternalSyntheticLambda5(this, source, 2), 7);
                    if (!context.getSystemService(ShortcutManager.class).isRateLimitingActive()) {
                        if (TextUtils.isEmpty(title)) {
                            CharSequence longLabel = shortcutInfo.getLongLabel();
                            if (!TextUtils.isEmpty(longLabel)) {
                                title = longLabel.toString();
                            } else if (!TextUtils.isEmpty(shortcutInfo.getShortLabel())) {
                                title = shortcutInfo.getShortLabel().toString();
                            } else {
                                title = "";
                            }
                        }

                        Uri parsedUri = SearchAppShortcutLinkOverrideDelegate
                                                .overrideUri(uri, mShortcutLinkOverrideDelegate);
                        LibBroStatics.getEntryActivityClass();
                        Intent intent = RoomDatabaseAppKt.createViewIntent(source, context, parsedUri);
                        intent.putExtra("ybma_intent_source", "ShortcutControllerModern_update");
                        ShortcutInfoCompat updatedInfo = createShortcutInfo(context, id, intent,
                                                                        title, icon);
                        // The result is the manager's own answer. Each earlier refusal (pinning
                        // unsupported, no enabled shortcut, a source mismatch or rate limiting)
                        // leaves the result false.
                        isUpdated = ShortcutManagerCompat.updateShortcuts(context, 
                                        Collections.singletonList(updatedInfo));
                    }
                }
            }
        }

        return isUpdated;
    }
}
