/*
 * Decides whether to offer the translate app shortcut and, when allowed, shows it, choosing its
 * behaviour by $r8$classId. Id 0 bumps an attempt counter in the resolver's preferences, leaves at
 * once if the "translate" shortcut already exists, applies a time window based on the attempt
 * number, then posts a copy of itself with id 1 to the UI thread. Any other id calls showShortcut
 * with f$1. showShortcut writes "shortcut_last_show_time", and the later windows here measure
 * against it.
 */
package ru.yandex.searchplugin.translate;

import android.content.SharedPreferences;
import android.net.Uri;

import com.yandex.browser.morda.NetworkRequest;

import ru.yandex.searchplugin.shortcuts.manager.BaseAppShortcutsManagerImpl;

public final class TranslateShortcutControllerImpl$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final TranslateShortcutControllerImpl f$0;
    public final Uri f$1;

    public TranslateShortcutControllerImpl$$ExternalSyntheticLambda0(TranslateShortcutControllerImpl translateShortcutControllerImpl, Uri uri, int i) {
        this.$r8$classId = i;
        this.f$0 = translateShortcutControllerImpl;
        this.f$1 = uri;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                TranslateShortcutControllerImpl controller = this.f$0;
                NetworkRequest resolver = controller.translateShortcutResolver;
                // The counter is raised before any check, so runs that return early still count. A
                // stored 0 becomes 1, and the next run sees 2.
                int attempt = resolver.getPreferences().getInt("current_shortcut_attempt", 0) + 1;
                SharedPreferences.Editor attemptEditor = resolver.getPreferences().edit();
                attemptEditor.putInt("current_shortcut_attempt", attempt);
                attemptEditor.apply();
                if (!((BaseAppShortcutsManagerImpl) resolver.url).isShortcutAdded("translate")) {
                    // First attempt: wait one minute; second: show at once;
                    // later: one week after the first ignore, then every 30 days.
                    if (resolver.getPreferences().getInt("current_shortcut_attempt", 0) == 1) {
                        // requestTime belongs to the resolver. With exactly 60000 ms elapsed this
                        // still returns, so the offer needs strictly more than a minute.
                        if (System.currentTimeMillis() - resolver.requestTime <= 60000L) {
                            return;
                        }
                    } else if (resolver.getPreferences().getInt("current_shortcut_attempt", 0) != 2) {
                        // The flag defaults to true when absent. It is cleared only after the
                        // 7-day window (604800000 ms) has passed, so every later attempt falls
                        // through to the 30-day check (2592000000 ms).
                        if (resolver.getPreferences().getBoolean("shortcut_first_ignore", true)) {
                            if (System.currentTimeMillis()
                                    - resolver.getPreferences().getLong("shortcut_last_show_time", 0L) <= 604800000L) {
                                return;
                            }
                            SharedPreferences.Editor ignoreEditor = resolver.getPreferences().edit();
                            ignoreEditor.putBoolean("shortcut_first_ignore", false);
                            ignoreEditor.apply();
                        } else if (System.currentTimeMillis()
                                - resolver.getPreferences().getLong("shortcut_last_show_time", 0L) <= 2592000000L) {
                            return;
                        }
                    }
                    // The dialog is not started on this thread. A new instance with id 1 carries
                    // the same controller and uri to the default branch on the UI thread.
                    TranslateUtils.postToUiThread(new TranslateShortcutControllerImpl$$ExternalSyntheticLambda0(controller,
                            this.f$1, 1));
                }
                return;
            }
            default:
                this.f$0.showShortcut(this.f$1);
                return;
        }
    }
}
