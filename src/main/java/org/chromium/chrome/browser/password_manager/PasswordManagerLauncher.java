/*
 * Forwards password settings requests to SettingsOpenHelper.openPersonalDataManager with the
 * application context, 0 and the tag "passman". setDelegate must run first, because
 * showPasswordSettings dereferences the stored delegate.
 */
package org.chromium.chrome.browser.password_manager;

import android.content.Context;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.preferences.SettingsOpenHelper;

import org.chromium.base.Log;
import org.chromium.content_public.browser.WebContents;

public final class PasswordManagerLauncher {
    public static MordaStateNotifierImpl sDelegate;

    public static void setDelegate(MordaStateNotifierImpl delegate) {
        sDelegate = delegate;
    }

    public static void showPasswordSettings(WebContents webContents, int source, boolean managePasswordsLink) {
        // getClass() on a null sDelegate throws NullPointerException, so this line fails fast when
        // setDelegate was never called.
        sDelegate.getClass();
        Context context = Log.sApplicationContext;
        String otherSettings = SettingsOpenHelper.OTHER_SETTINGS;
        Object tabGroupSyncUiEnabled = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        boolean isDesktop = Config.isBrowser();
        SettingsOpenHelper.openPersonalDataManager(context, 0, "passman");
    }
}
