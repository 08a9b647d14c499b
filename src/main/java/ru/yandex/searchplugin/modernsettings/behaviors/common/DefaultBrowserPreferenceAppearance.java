/*
 * Describes the default-browser setting and decides whether to show it. The title resource depends
 * on the device manufacturer. Visibility first requires the browser to be enabled in the current
 * app, then uses a cached DefaultStateResult from the controller if there is one, and otherwise
 * falls back to a stored flag. The constructor registers a lifecycle observer built with this
 * instance, and a single Runnable observer slot is set by addObserver and cleared by
 * removeObserver.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.preferences.behavior.common.DefaultBrowserPreferenceAppearance$DefaultStateObserver;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yazeka.R;

import java.util.Locale;

public final class DefaultBrowserPreferenceAppearance implements PreferenceAppearance {

    public final Activity activity;
    public final DefaultStateChecker defaultStateChecker;
    public final DefaultStateController defaultStateController;
    /**
     * Holds at most one observer; a second addObserver call replaces the first.
     */
    public Runnable appearanceChangeObserver;
    public final Resources resources;

    public DefaultBrowserPreferenceAppearance(Lifecycle lifecycle, Activity activity, Resources resources,
            CommonInitPreferences commonInitPreferences, DefaultStateController controller, DefaultStateChecker checker) {
        this.activity = activity;
        this.resources = resources;
        this.defaultStateController = controller;
        this.defaultStateChecker = checker;
        // Registered last, after every field is assigned, so the observer built with this instance
        // receives a fully initialized object.
        lifecycle.addObserver(new DefaultBrowserPreferenceAppearance$DefaultStateObserver(this));
    }

    @Override
    public final int getKeyRes() {
        return R.string.settings_key_default_browser;
    }

    @Override
    public final String getTitle() {
        int titleRes;
        // Lowercasing with Locale.US keeps the check independent of the device locale, so a
        // manufacturer string containing the literal in any case selects the alternate title.
        if(Build.MANUFACTURER.toLowerCase(Locale.US).contains("samsung")) {
            titleRes = R.string.ya_default_browser_preference_samsung;
        }
        else {
            titleRes = R.string.ya_default_browser_preference;
        }

        return this.resources.getString(titleRes);
    }

    @Override
    public final boolean isVisible() {
        boolean v = false;
        if(!DaggerKt.isBrowserEnabledInCurrentApp(this.activity)) {
            return v;
        }

        // A cached result takes priority; the stored preference is read only when the controller
        // has nothing cached.
        DefaultStateResult defaultStateResult = this.defaultStateController.mCachedDefaultStateResult;
        if(defaultStateResult != null) {
            return this.defaultStateChecker.needToMakeDefault(defaultStateResult);
        }

        // Fallback path: the row is shown when "setdefault_is_default" is false or absent (the
        // default passed is false), e.g. a flag that was never written yields true.
        if(!CommonPreferences.getBoolean("setdefault_is_default", v)) {
            v = true;
        }

        return v;
    }

    @Override
    public final void addObserver(Runnable observer) {
        this.appearanceChangeObserver = observer;
    }

    @Override
    public final void removeObserver(Runnable observer) {
        // Clears the slot whatever Runnable is passed, even one that was never added.
        this.appearanceChangeObserver = null;
    }
}
