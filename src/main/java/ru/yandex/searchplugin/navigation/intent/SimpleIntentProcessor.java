/*
 * Rewrites an incoming intent into the one the app should start. Voice and assist requests are
 * turned into a morda intent for YandexBrowserMainActivity, with a data bundle of voice flags.
 * Alicenger actions and messenger share intents are wrapped as a parcelable in that bundle
 * instead. Any other intent comes back as a copy. The hands-free preference and the original
 * action choose whether the app's launch intent replaces the incoming one before routing. Clid
 * info is copied onto the result in both rewriting branches.
 */
package ru.yandex.searchplugin.navigation.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.perf.MiscHelpers;


import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.mt.validate.Assert;
import ru.yandex.searchplugin.VoiceHandler;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;

public final class SimpleIntentProcessor {
    public final Context mAppContext;
    public final ClidManagerWrapper mClidManager;
    public final UserPreferencesManagerImpl mUserPreferencesManager;

    public SimpleIntentProcessor(Context context, ClidManagerWrapper clidManagerWrapper, UserPreferencesManagerImpl userPreferencesManagerImpl) {
        this.mAppContext = context;
        this.mClidManager = clidManagerWrapper;
        this.mUserPreferencesManager = userPreferencesManagerImpl;
    }

    public final Intent preprocess(Activity activity, Intent intent) {
        Intent launchIntent;
        String action = intent.getAction();
        boolean useLaunchIntent = true;
        // True for three platform voice actions and for the pinned shortcut action, which is the
        // package name followed by ".alicePinnedShortcut".
        boolean isVoiceAction = "android.intent.action.VOICE_COMMAND".equals(action) || "android.speech.action.WEB_SEARCH".equals(action) || "android.speech.action.VOICE_SEARCH_HANDS_FREE".equals(action) || (activity.getPackageName() + ".alicePinnedShortcut").equals(action);
        boolean isAssist = "android.intent.action.ASSIST".equals(intent.getAction());
        // Defaults to true when the preference has never been written.
        boolean alicePrefs_HandsFreeEnabled = this.mUserPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("alice_handsfree_enabled", true);
        Bundle extras = intent.getExtras();
        boolean fromSearchlib = extras == null ? false : extras.getBoolean("EXTRA_FROM_SEARCHLIB", false);
        // After this step useLaunchIntent equals (isVoiceAction and hands-free on) or isAssist.
        // For example, VOICE_COMMAND with hands-free off keeps the original intent, while ASSIST
        // always switches to the launch intent.
        if (!isVoiceAction || !alicePrefs_HandsFreeEnabled) {
            useLaunchIntent = isAssist;
        }
        if (useLaunchIntent) {
            launchIntent = Device.getLaunchIntent(activity.getApplicationContext());
            // Marks the launch intent with voice source 0. The Alice branch below may later set 1
            // on the result intent.
            launchIntent.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 0);
        } else {
            launchIntent = intent;
        }
        if (VoiceHandler.isAliceRequest(launchIntent, false) || VoiceHandler.isVoiceSearchRequest(launchIntent) || (alicePrefs_HandsFreeEnabled && "android.speech.action.VOICE_SEARCH_HANDS_FREE".equals(launchIntent.getAction()))) {
            Bundle bundle = new Bundle();
            String str = "EXTERNAL";
            // The scope is ASSIST only when the original action was ASSIST. Otherwise it is
            // EXTERNAL, even for hands-free voice actions.
            bundle.putString("ARG_SOURCE_SCOPE", isAssist ? "ASSIST" : str);
            bundle.putBoolean("ARG_FORCE_VOICE_RECOGNITION", true);
            // Exactly one request flag is set, and voice search wins over Alice when both checks
            // would match.
            if (VoiceHandler.isVoiceSearchRequest(launchIntent)) {
                bundle.putBoolean("ARG_REQUEST_VOICE_SEARCH", true);
            } else {
                bundle.putBoolean("ARG_REQUEST_ALICE", true);
            }
            // Tested on the original action, so the headset flag is set even when the launch
            // intent replaced the incoming one.
            if (isVoiceAction) {
                bundle.putBoolean("ARG_VOICE_REQUEST_IS_FROM_HEADSET", true);
            }
            if (fromSearchlib) {
                bundle.putBoolean("ARG_VOICE_REQUEST_IS_FROM_SEARCHLIB", true);
            }
            // Uses the stricter form of the Alice check (second argument true), and only in the
            // Yazeka app configuration.
            if (VoiceHandler.isAliceRequest(launchIntent, true) && Config.isYazekaApp()) {
                bundle.putBoolean("ARG_REQUEST_SUGGEST_VIEW", true);
            }
            if (bundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
                bundle.getString("ARG_SOURCE_SCOPE");
            }
            Intent intent2 = MiscHelpers.createIntent(this.mAppContext, YandexBrowserMainActivity.class,
                    "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
            intent2.putExtra("EXTRA_TARGET_INTENT", (Parcelable) null);
            intent2.putExtra("EXTRA_MORDA_DATA_BUNDLE", bundle);
            // An Alice request sets source 1. Otherwise source 0 is set only for an appwidget URI,
            // scheme matched case-insensitively, whose path after its first character is "1x1".
            // For example, "appwidget:/1x1" matches. A null path becomes null and does not match.
            if (VoiceHandler.isAliceRequest(launchIntent, true)) {
                intent2.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 1);
            } else {
                Uri data = launchIntent.getData();
                if (data != null && "appwidget".equalsIgnoreCase(data.getScheme())) {
                    String path = data.getPath();
                    if ("1x1".equals(path == null ? null : path.substring(1))) {
                        intent2.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 0);
                    }
                }
            }
            // The URI is carried over only for starts from the widget omnibox. Other voice starts
            // drop the data.
            if (Device.isAppStartedFromWidgetOmnibox(launchIntent)) {
                intent2.setData(launchIntent.getData());
            }
            Device.copyClidInfo(launchIntent, intent2);
            return intent2;
        }
        String action2 = launchIntent.getAction();
        // A null action skips the alicenger check and falls through to the messenger share test.
        if (action2 == null || (!"com.yandex.alicenger.Alice.OPEN".equals(action2) && !"alicenger/alice/open".equals(action2) && !"com.yandex.alicenger.ChatList.OPEN".equals(action2))) {
            if (!Assert.isMessengerShareIntent(launchIntent)) {
                // The Intent copy constructor returns a new object, so callers that change the
                // result do not touch the routed intent.
                return new Intent(launchIntent);
            }
        }
        // Alice sharing intents are replaced before wrapping, so the bundle carries the rewritten
        // intent rather than the original.
        if (AliceShareIntents.isAliceSharing(launchIntent)) {
            launchIntent = AliceShareIntents.createAliceShareIntent(launchIntent);
        }
        Bundle bundle2 = new Bundle();
        // Unlike the voice branch, the scope here is always EXTERNAL, and no voice flags are
        // added.
        bundle2.putString("ARG_SOURCE_SCOPE", "EXTERNAL");
        bundle2.putParcelable("ARG_ALICENGER_INTENT", launchIntent);
        if (bundle2.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
            bundle2.getString("ARG_SOURCE_SCOPE");
        }
        Intent intent3 = MiscHelpers.createIntent(this.mAppContext, YandexBrowserMainActivity.class,
                "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
        intent3.putExtra("EXTRA_TARGET_INTENT", (Parcelable) null);
        intent3.putExtra("EXTRA_MORDA_DATA_BUNDLE", bundle2);
        Device.copyClidInfo(launchIntent, intent3);
        return intent3;
    }
}
