/*
 * Holds one Activity for permission calls and, as a DivPlayerFactoryProvider, builds video player
 * factories from it.
 */
package ru.yandex.mt.permissions;

import android.app.Activity;

import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.video.ExoDivPlayerFactory;

import ru.yandex.searchplugin.morda.div.DivPlayerFactoryProvider;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;

public final class ActivityPermissionWrapper implements DivPlayerFactoryProvider {

    public final Activity activity;

    public ActivityPermissionWrapper(Activity activity, UrlTeaser urlTeaser) {
        this.activity = activity;
    }

    public ActivityPermissionWrapper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public DivPlayerFactory getFactory() {
        // A new factory is built on every call; none is cached.
        return new ExoDivPlayerFactory(this.activity);
    }

    /**
     * Precondition: the wrapped activity must be an AppSettingsActivity, or the cast throws
     * ClassCastException.
     */
    public final void goBackIfAllowed() {
        ((AppSettingsActivity) this.activity).goBack();
    }
}
