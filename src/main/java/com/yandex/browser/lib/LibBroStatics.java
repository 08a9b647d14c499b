/*
 * Static hooks for the host app. One decides from a launch intent whether the sessionness flag
 * applies, and another picks the push notification icon by UI language. Others name the entry
 * activity and restart the app through BrowserRestartActivity. The class holds no mutable state,
 * so each hook works only from its arguments and constants.
 */
package com.yandex.browser.lib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.BrowserRestartActivity;
import com.yandex.browser.lib.R;

import ru.yandex.searchplugin.MainActivity;
import ru.yandex.searchplugin.VoiceHandler;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.LanguageUtils;

public abstract class LibBroStatics {
    /**
     * Single shared instance touched at the start of most hooks below.
     */
    public static final LibBroHost libBroHostSpec = new LibBroHost();

    /**
     * Returns true as soon as any source marks the launch: the EXTRA_MORDA_AWAKE_FORBIDDEN extra,
     * a start from the search lib or Device.isAppStartedFrom with 4, a verified nested target
     * intent whose component class name is "BrowserFragment", or a request the VoiceHandler check
     * recognises.
     */
    public static final boolean consumeSessionnessFlag(Intent intent) {
        libBroHostSpec.getClass();
        if (intent.getBooleanExtra("EXTRA_MORDA_AWAKE_FORBIDDEN", false)) {
            // Removing the extra consumes the flag: for the same intent, the first call returns
            // true here and a second call falls through to the other checks.
            intent.removeExtra("EXTRA_MORDA_AWAKE_FORBIDDEN");
            return true;
        } else if (Device.isAppStartedFromSearchLib(intent) || Device.isAppStartedFrom(4, intent)) {
            return true;
        } else {
            // A nested EXTRA_TARGET_INTENT that Device.patchIntentAndVerify rejects is dropped, so
            // it can never satisfy the component check below.
            Intent targetIntent = (Intent) intent.getParcelableExtra("EXTRA_TARGET_INTENT");
            if (targetIntent != null && !Device.patchIntentAndVerify(targetIntent)) {
                targetIntent = null;
            }
            ComponentName component = targetIntent != null ? targetIntent.getComponent() : null;
            // The class name must equal "BrowserFragment" exactly, and the voice check still runs
            // when there is no target intent or component.
            if ("BrowserFragment".equals(component != null ? component.getClassName() : null) || VoiceHandler.isAliceRequest(intent, false)) {
                return true;
            }
            return false;
        }
    }

    public static final void getApplicationInfo() {
        libBroHostSpec.getClass();
        String str = SearchAppApplicationInfo.applicationId;
    }

    /**
     * The languages "be", "et", "kk", "lv", "ru" and "uk" get the ru icon; any other language, for
     * example "de", gets the en icon.
     */
    public static final int getDefaultNotificationIcon(Context context) {
        libBroHostSpec.getClass();
        String language = LanguageUtils.getLanguage(context);
        // Each case checks the hash first and then equals, so a different language with a matching
        // hash still falls back to the en icon.
        switch (language.hashCode()) {
            case 3139:
                return (!language.equals("be")) ? R.drawable.push_status_icon_en : R.drawable.push_status_icon_ru;
            case 3247:
                return (!language.equals("et")) ? R.drawable.push_status_icon_en : R.drawable.push_status_icon_ru;
            case 3424:
                return (!language.equals("kk")) ? R.drawable.push_status_icon_en : R.drawable.push_status_icon_ru;
            case 3466:
                return (!language.equals("lv")) ? R.drawable.push_status_icon_en : R.drawable.push_status_icon_ru;
            case 3651:
                return (!language.equals("ru")) ? R.drawable.push_status_icon_en : R.drawable.push_status_icon_ru;
            case 3734:
                return (!language.equals("uk")) ? R.drawable.push_status_icon_en : R.drawable.push_status_icon_ru;
            default:
                return R.drawable.push_status_icon_en;
        }
    }

    /**
     * The activity that the app's own intents and shortcuts open.
     */
    public static final Class<MainActivity> getEntryActivityClass() {
        libBroHostSpec.getClass();
        return MainActivity.class;
    }

    /**
     * Restarts the app the way the engine's terminate request does: BrowserRestartActivity, in its
     * own process, kills this process and starts the app again.
     */
    public static final void restartApp(Activity activity) {
        Intent intent = new Intent(activity, BrowserRestartActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the Activity is started into a new task rather
        // than this activity's own stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extras are keyed by BrowserRestartActivity's class name; the pid names this process
        // and restart=true asks for the relaunch.
        intent.putExtra("com.yandex.browser.BrowserRestartActivity.main_pid", android.os.Process.myPid());
        intent.putExtra("com.yandex.browser.BrowserRestartActivity.restart", true);
        activity.startActivity(intent);
    }
}
