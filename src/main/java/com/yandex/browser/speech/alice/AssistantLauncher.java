/*
 * Builds and starts the intents that open BroAliceActivity, picking a DialogOpenMode from a launch
 * source string. For the two return sources, launch reuses a saved return intent from
 * AliceIntentProvider when one exists and otherwise resumes the session. Sources in
 * mForceRecognizerTypes open with the forced recognizer, and every other source opens in the
 * default mode. Every path ends in AliceLauncher.startForResult, and openAliceWithMode also clears
 * the stored first-launch flag after its first start.
 */
package com.yandex.browser.speech.alice;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.imagesearch.ImageSearchResult;

import java.util.Arrays;
import java.util.List;

import ru.yandex.searchplugin.dialog.DialogOpenMode;

import yads.DialogLaunchParams;

public final class AssistantLauncher {
    /**
     * Bottom-bar source strings; contains uses equals, so a source must match exactly, including
     * case.
     */
    public static final List sBottomBarTypes = Arrays.asList("superapp_bottom_bar", "superapp_bottom_bar_site", "superapp_bottom_bar_serp");
    public static final List sWidgetAndShortcutTypes = Arrays.asList("superapp_shortcut", "superapp_widget");
    public final Activity mActivity;
    public final AliceLauncher mAliceLauncher;
    public final AliceIntentProvider mIntentProvider;
    /**
     * Starts true when the preference was never written, and becomes false once openAliceWithMode
     * has started an activity.
     */
    public boolean mIsFirstLaunch;
    /**
     * Sources that open straight into speech recognition; superapp_shortcut is listed here as well
     * as in sWidgetAndShortcutTypes, and this check wins, so shortcuts get FORCE_RECOGNIZER.
     */
    public final List mForceRecognizerTypes = Arrays.asList("superapp_spotter", "superapp_shortcut", "superapp_voice_search", "superapp_mic_button", "superapp_system_search", "superapp_suggest", "superapp_omnibox");

    public AssistantLauncher(YandexBrowserMainActivity mainActivity, AliceIntentProvider intentProvider, AliceLauncher launcher) {
        mActivity = mainActivity;
        mIntentProvider = intentProvider;
        mAliceLauncher = launcher;
        // Read once at construction; a later change to the stored preference is not seen by this
        // instance.
        mIsFirstLaunch = CommonPreferences.getBoolean("alice_first_launch", true);
    }

    /**
     * source must be non-null, because a null source throws NullPointerException on the first
     * equals call.
     */
    public final void launch(String source) {
        if (source.equals("superapp_return_from_tab") || source.equals("superapp_return_from_smart_camera")) {
            AliceIntentProvider mIntentProvider = this.mIntentProvider;
            Intent aliceReturnIntent = mIntentProvider.mAliceReturnIntent;
            // The saved intent and the resume flag are consumed here, so a second return launch
            // without a newly saved intent falls back to RESUMING_SESSION.
            mIntentProvider.mAliceReturnIntent = null;
            mIntentProvider.mShouldResumeOnCloseButtonPressed = false;
            if (aliceReturnIntent != null) {
                aliceReturnIntent.putExtra("EXTRA_STARTED_FOR_FULL_ALICE", true);
            }
            if (aliceReturnIntent == null) {
                openAliceWithMode(DialogOpenMode.RESUMING_SESSION, source, null);
                return;
            } else {
                mAliceLauncher.startForResult(aliceReturnIntent);
                return;
            }
        }
        if (!mForceRecognizerTypes.contains(source)) {
            if (sBottomBarTypes.contains(source)) {
                Config.isBrowser();
            }
            if (sWidgetAndShortcutTypes.contains(source)) {
                Config.isBrowser();
            }
            // Any source not in the forced list, including unlisted strings such as
            // superapp_intent, opens in DEFAULT mode.
            openAliceWithMode(DialogOpenMode.DEFAULT, source, null);
            return;
        }
        openAliceWithMode(DialogOpenMode.FORCE_RECOGNIZER, source, null);
    }

    public final void openAliceWithMode(DialogOpenMode mode, String source, ImageSearchResult imageSearchResult) {
        // With animations disabled, every requested mode is replaced by RESUMING_SESSION, so
        // FORCE_RECOGNIZER and DEFAULT never reach the activity in that state.
        if (!GlobalEnvironment.sIsAnimationsEnabled) {
            mode = DialogOpenMode.RESUMING_SESSION;
        }
        Activity activity = mActivity;
        DialogLaunchParams params = new DialogLaunchParams();
        params.openMode = mode;
        Intent intent = new Intent(activity, BroAliceActivity.class);
        intent.setFlags(65536);
        intent.setAction("com.yandex.alicenger.Alice.OPEN");
        intent.setFlags(65536);
        // replaceExtras drops any extras already set, so the source and image extras have to be
        // added after it, as they are below.
        intent.replaceExtras(params.toBundle());
        intent.putExtra("Alice.SOURCE", source);
        if (imageSearchResult != null) {
            intent.putExtra("Alice.IMAGE_SEARCH_RESULT", imageSearchResult);
            // Full-assistant mode is requested only when the feature that sends image results to
            // the cloud is off.
            intent.putExtra("EXTRA_STARTED_FOR_FULL_ALICE", !Features.IMAGE_SEARCH_RESULT_TO_CLOUD.isEnabled());
        }
        mAliceLauncher.startForResult(intent);
        if (mIsFirstLaunch) {
            mIsFirstLaunch = false;
            CommonPreferences.setBoolean("alice_first_launch", false);
        }
    }
}
