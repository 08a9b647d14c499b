/*
 * Settings click listener that moves shortcut pinning off the click path by queuing a runnable on
 * an executor. The runnable is given this listener, whose activity, shortcut controller and
 * toaster fields it can read.
 */
package com.yandex.browser.speech.alice.shortcut;


import android.app.Activity;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.preferences.next.PreferenceController$OnPreferenceClickListener;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.ui.Toaster;

public final class ShortcutPreferenceClickListener implements PreferenceController$OnPreferenceClickListener {
    public final Activity mActivity;
    public final ShortcutControllerModern mShortcutController;
    public final Toaster mToaster;

    public ShortcutPreferenceClickListener(Activity activity, ShortcutControllerModern shortcutControllerModern,
                                           Toaster toaster) {
        this.mActivity = activity;
        this.mShortcutController = shortcutControllerModern;
        this.mToaster = toaster;
    }

    @Override
    public final void onPreferenceClick() {
        // Each click queues a new runnable, so repeated clicks produce repeated pin attempts.
        YaExecutor.SERIAL_EXECUTOR.execute(new ShortcutPreferenceClickListener$PinRunnable(this));
    }
}
