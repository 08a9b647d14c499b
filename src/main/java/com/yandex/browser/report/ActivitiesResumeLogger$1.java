/*
 * Activity state listener whose behaviour is picked by kind: 0 reports "interface shown" events on
 * activity resumes, 1 tidies up an ActivityCreateSessionOpener, and any other value finishes a
 * PermissionUpdateRequester. For kind 0 it tracks the last paused activity and a set of resumed
 * activity names, and sorts each resume into cold, warm, hot or activity switch. It then derives
 * the launch method from the intent and adds referrer, account and messenger details before
 * sending the event to the "main" reporter. The state numbers follow ApplicationStatus activity
 * states: 3 is resumed, 4 is paused and 6 is destroyed.
 */
package com.yandex.browser.report;

import J.N;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.compose.material.SurfaceKt;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.crashreports.SearchLibIntents;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.customtab.CustomTabConnections;
import com.yandex.browser.lib.messenger.wrapper.MessengerApiWrapper;
import com.yandex.browser.navigation.intenthandler.sharelink.ShareLinkIntentHandler;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.speech.alice.AssistantLauncher;
import com.yandex.browser.speech.alice.activation.AliceDialogIntentHandler;
import com.yandex.browser.sync.PassportUidProvider;
import com.yandex.browser.utils.ActivityCreateSessionOpener;
import com.yandex.browser.utils.ActivityCreateSessionOpenerCallback;
import com.yandex.browser.utils.AppLaunchInfo;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatus$ActivityStateListener;
import org.chromium.chrome.browser.permissions.PermissionUpdateRequester;

public final class ActivitiesResumeLogger$1 implements ApplicationStatus$ActivityStateListener {
    /**
     * Selects the branch in onActivityStateChange and fixes the type that owner is cast to there.
     */
    public final int kind;
    public final Object owner;

    public ActivitiesResumeLogger$1(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityStateChange(Activity activity, int newState) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                ActivitiesResumeLogger activitiesResumeLogger = (ActivitiesResumeLogger) obj;
                HashSet hashSet = activitiesResumeLogger.mCurrentActivities;
                String name = activity.getClass().getSimpleName();
                // States other than resumed, paused and destroyed fall through with no effect.
                if (newState != 3) {
                    if (newState == 4) {
                        activitiesResumeLogger.mLastPaused = name;
                        // Remembered so the next resume can tell whether this activity is only
                        // being recreated for a configuration change.
                        activitiesResumeLogger.mLastPauseWithChangingConfiguration = activity.isChangingConfigurations();
                    } else if (newState == 6) {
                        // Names, not instances, are tracked, so one destroyed instance removes the
                        // name even while another instance of the same class is alive.
                        hashSet.remove(name);
                    }
                } else {
                    // Skips logging when the activity that just paused for a configuration change
                    // resumes again: pause of "Foo" with changing configurations, then resume of
                    // "Foo", sends no event. The pause state is reset below either way.
                    if (!name.equals(activitiesResumeLogger.mLastPaused) || !activitiesResumeLogger.mLastPauseWithChangingConfiguration) {
                        // 1 - cold start, 2 - warm start, 3 - hot start, 4 - switch between activities
                        int launchType;
                        // Cold when the browser process is not ready. Warm when no activity name
                        // is tracked. Activity switch when a different activity paused last, so
                        // "A" paused and then "B" resumed gives 4. Otherwise hot, which covers the
                        // same activity or no recorded pause.
                        if (!activitiesResumeLogger.mBrowserLoadingController.isBrowserProcessReady()) {
                            launchType = 1;
                        } else if (hashSet.isEmpty()) {
                            launchType = 2;
                        } else {
                            String lastPaused = activitiesResumeLogger.mLastPaused;
                            if (lastPaused != null && !name.equals(lastPaused)) {
                                launchType = 4;
                            } else {
                                launchType = 3;
                            }
                        }
                        Intent intent;
                        // Browser activities supply their own resume intent. Other activities use
                        // their launch intent only on their first tracked resume; later resumes
                        // get null, so the old intent is not counted as a new launch.
                        if (activity instanceof BaseBrowserActivity) {
                            intent = ((BaseBrowserActivity) activity).getResumeIntent();
                        } else if (hashSet.contains(name)) {
                            intent = null;
                        } else {
                            intent = activity.getIntent();
                        }
                        AppLaunchInfo appLaunchInfo = activitiesResumeLogger.mResumeReporter;
                        // The extra and action checks below read the intent through this wrapper;
                        // the raw intent is still used for the null and category checks.
                        Storage storage = new Storage(intent, 9);
                        String str;
                        PassportUidProvider passportUidProvider = (PassportUidProvider) appLaunchInfo.isAppStartedFromMainAction$delegate;
                        HashMap hashMap = new HashMap();
                        // The launch method is chosen by the first check that matches, in this
                        // order, so a search notification wins over every later source.
                        if (storage.getBooleanExtra("EXTRA_SEARCH_NOTIFICATION")) {
                            str = "search notification";
                        } else if (SearchLibIntents.isSearchLibIntent(storage)) {
                            str = "searchlib";
                        } else if (storage.hasExtra("android.support.customtabs.extra.SESSION")) {
                            str = "custom tab";
                        } else if (storage.hasExtra("com.yandex.browser.extra.MEDIA_NOTIFICATION_KEY")) {
                            str = "audio";
                        } else if (storage.hasExtra("com.yandex.browser.utils.EXTRA_ALICE_ACTIVITY")) {
                            str = "alice dialog";
                        } else {
                            // "alice shortcut" needs all three: a non-null intent, an Alice scheme
                            // or Alice open action, and shortcut source 3; anything else falls
                            // into the branches below.
                            if (intent == null
                                    || !(AliceDialogIntentHandler.isAliceIntentScheme(intent) || "com.yandex.alicenger.Alice.OPEN".equals(intent.getAction()))
                                    || RoomDatabaseAppKt.getShortcutSource(intent) != 3) {
                                // The Alice open action without that shortcut source is attributed
                                // to the widget.
                                if (intent != null && "com.yandex.alicenger.Alice.OPEN".equals(intent.getAction())) {
                                    str = "alice shortcut from widget";
                                } else {
                                    List bottomBarTypes = AssistantLauncher.sBottomBarTypes;
                                    String aliceSource = storage.getStringExtra("Alice.SOURCE");
                                    if (aliceSource != null && AssistantLauncher.sBottomBarTypes.contains(aliceSource)) {
                                        str = "web page bottom bar";
                                    } else {
                                        String action = storage.getAction();
                                        // Messenger chat actions report the source action that the
                                        // caller put in the extra, or "other" when it is missing.
                                        if ("com.yandex.alicenger.ChatList.OPEN".equals(action)
                                                || "com.yandex.messenger.ChatList.OPEN".equals(action)
                                                || "com.yandex.messenger.Chat.OPEN".equals(action)) {
                                            str = storage.getStringExtra("com.yandex.browser.report.reporter.EXTRA_SOURCE_ACTION");
                                            if (str == null) {
                                                str = "other";
                                            }
                                        } else if (intent != null && ShareLinkIntentHandler.isShareLinkIntent(intent)) {
                                            str = "share open in bro";
                                        } else {
                                            String launchAction = storage.getAction();
                                            if (launchAction == null) {
                                                str = "other";
                                            } else {
                                                // A null action was handled above; the other actions
                                                // are mapped here, and an unlisted action becomes
                                                // "other".
                                                switch (launchAction) {
                                                    case "android.intent.action.MAIN":
                                                        // MAIN counts as "home" only with the launcher
                                                        // category; MAIN alone is "other".
                                                        if (intent != null && intent.hasCategory("android.intent.category.LAUNCHER")) {
                                                            str = "home";
                                                        } else {
                                                            str = "other";
                                                        }
                                                        break;
                                                    case "android.intent.action.VIEW":
                                                        // For VIEW, the widget flag is checked before the
                                                        // shortcut source, and "external" is the fallback.
                                                        if (storage.getBooleanExtra("widget open url")) {
                                                            str = "widget tablo";
                                                        } else if (SurfaceKt.hasKnownShortcutSource(storage)) {
                                                            str = "homescreen icon";
                                                        } else {
                                                            str = "external";
                                                        }
                                                        break;
                                                    case "android.intent.action.ASSIST":
                                                        str = "system search";
                                                        break;
                                                    default:
                                                        str = "other";
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                str = "alice shortcut";
                            }
                        }
                        hashMap.put("method", str);
                        if (intent != null) {
                            hashMap.put("intent", intent.toString());
                        }
                        // A referrer is looked up only for intents with extras that carry the
                        // custom tabs session extra. The key is still added with a null value when
                        // there is no session token, or when the referrer is missing or empty.
                        if (!(intent == null || intent.getExtras() == null || !storage.hasExtra("android.support.customtabs.extra.SESSION"))) {
                            CustomTabsSessionToken sessionToken = CustomTabsSessionToken.getSessionTokenFromIntent(intent);
                            if (sessionToken != null) {
                                // The referrer comes from the connection map keyed by the session
                                // token; the Lazy is resolved only on this path.
                                String referrer = (String) ((CustomTabConnections) ((Lazy) appLaunchInfo.rootTask)
                                        .get()).mConnections.get(sessionToken);
                                if (!TextUtils.isEmpty(referrer)) {
                                    hashMap.put("app referrer", referrer);
                                } else {
                                    hashMap.put("app referrer", null);
                                }
                            } else {
                                hashMap.put("app referrer", null);
                            }
                        }
                        // An empty puid is treated as absent and sent as the string "null", so the
                        // sync and portal keys are always present.
                        String syncPuid = "".equals(passportUidProvider.mSyncPuid) ? null : passportUidProvider.mSyncPuid;
                        hashMap.put("sync puid", syncPuid == null ? "null" : syncPuid);
                        String portalPuid = "".equals(passportUidProvider.mPortalPuid) ? null : passportUidProvider.mPortalPuid;
                        hashMap.put("portal puid", portalPuid != null ? portalPuid : "null");
                        hashMap.put("chats", String.valueOf(((MessengerApiWrapper) appLaunchInfo.isAppStartedFromLauncherIntent$delegate).isMessengerInUse()));
                        // The first cold start ever reads the default true and is sent as "first",
                        // then clears the flag, so every later cold start is sent as "cold".
                        if (launchType == 1) {
                            boolean isFullLaunch = CommonPreferences.getBoolean("is_full_launch", true);
                            hashMap.put("type", isFullLaunch ? "first" : "cold");
                            if (isFullLaunch) {
                                CommonPreferences.setBoolean("is_full_launch", false);
                            }
                        } else if (launchType == 2) {
                            hashMap.put("type", "warm");
                        } else if (launchType == 3) {
                            hashMap.put("type", "hot");
                        } else if (launchType == 4) {
                            hashMap.put("type", "activity switch");
                        }
                        if (!hashMap.containsKey("method")) {
                            hashMap.put("method", "other");
                        }
                        // The intent key is absent only when the intent was null, and then it is
                        // sent as "empty".
                        if (!hashMap.containsKey("intent")) {
                            hashMap.put("intent", "empty");
                        }
                        MainRoot$3.appendPackageInfo(hashMap);
                        hashMap.put("activity", name);
                        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                        ReportManager.getReporter("main").logEvent("interface shown", hashMap);
                        // Recording the name makes later resumes of this activity count as hot or
                        // activity switch, and stops its launch intent from being reused.
                        hashSet.add(name);
                    }
                    // Runs after every resume, logged or skipped, so a later resume is never
                    // compared with a stale pause.
                    activitiesResumeLogger.mLastPauseWithChangingConfiguration = false;
                    activitiesResumeLogger.mLastPaused = null;
                }
                return;
            case 1:
                ActivityCreateSessionOpener activityCreateSessionOpener = (ActivityCreateSessionOpener) obj;
                YandexBrowserMainActivity yandexBrowserMainActivity = activityCreateSessionOpener.mActivity;
                ActivityCreateSessionOpenerCallback callback = activityCreateSessionOpener.mCallback;
                Handler handler = activityCreateSessionOpener.mHandler;
                // A resume or pause of any activity cancels the opener's pending callback.
                if (newState == 3 || newState == 4) {
                    handler.removeCallbacks(callback);
                } else if (newState == 6 && yandexBrowserMainActivity == activity) {
                    handler.removeCallbacks(callback);
                    activityCreateSessionOpener.maybeMoveToBackground();
                    ApplicationStatus.unregisterActivityStateListener(activityCreateSessionOpener.mActivityStateListener);
                    ActivityCreateSessionOpener.mInstances.remove(yandexBrowserMainActivity);
                }
                return;
            default:
                PermissionUpdateRequester permissionUpdateRequester = (PermissionUpdateRequester) obj;
                if (newState == 6) {
                    // Unregistering and clearing the requester's reference before acting makes
                    // each outcome run once. Destruction ends with the native call on the
                    // requester's pointer with false.
                    ApplicationStatus.unregisterActivityStateListener(this);
                    permissionUpdateRequester.mActivityStateListener = null;
                    N.ML3pG92D(permissionUpdateRequester.mNativePtr, false);
                } else if (newState == 3) {
                    ApplicationStatus.unregisterActivityStateListener(this);
                    permissionUpdateRequester.mActivityStateListener = null;
                    // On resume, the requester reports the permission result itself instead of
                    // going through that native call.
                    permissionUpdateRequester.notifyPermissionResult();
                }
                return;
        }
    }
}
