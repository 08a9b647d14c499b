/*
 * Supplies the flip gesture setting's title, preference key and a readable label for its stored
 * action, using strings from the given resources. The constructor registers a change adapter on
 * the preference holder and a lifecycle observer, both built around this instance. Callers add and
 * remove Runnable observers on a list held here, and getValue turns the stored string into one of
 * three labels.
 */
package com.yandex.browser.preferences.behavior.gestures;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;
import androidx.room.util.DBUtilApp;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.yazeka.R;

public final class FlipGesturePreferenceAppearance implements PreferenceAppearance {
    public final PreferenceHolder flipActionPreference;
    public final Resources resources;
    public final SingleIteratorObserverList observers;
    public final PreferenceChangeAdapter activeActionListener;

    public FlipGesturePreferenceAppearance(Resources resources, Lifecycle lifecycle, PreferenceHolder preferenceHolder) {
        this.flipActionPreference = preferenceHolder;
        this.resources = resources;
        this.observers = new SingleIteratorObserverList();
        // Kept in a field so the exact adapter registered on the holder stays referenced by this
        // instance.
        this.activeActionListener = new PreferenceChangeAdapter(this, 15);
        preferenceHolder.addChangeListener(this.activeActionListener);
        lifecycle.addObserver(new FlipGesturePreferenceAppearance$LifecycleObserver(this));
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getTitle() {
        return this.resources.getString(R.string.bro_settings_flip_gesture_title);
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final int getKeyRes() {
        return R.string.app_preference_key_flip_gesture;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getValue() {
        // The cast expects the holder to store a String; any other stored type throws
        // ClassCastException here.
        String str = (String) this.flipActionPreference.retrieve();
        // Default label: null and every unrecognised string end with the no-action text.
        int i = R.string.bro_settings_gesture_no_action;
        if (str != null) {
            // Sentinel meaning no match; it survives when neither the hash nor equals check
            // succeeds, so an unknown value such as "swipe" reaches the final else branch.
            char action = 65535;
            int hashCode = str.hashCode();
            // The hash code only narrows the candidate; equals then confirms it, so a different
            // string with a colliding hash still does not match.
            if (hashCode != -1457155805) {
                if (hashCode != -768476080) {
                    if (hashCode == 212443764 && str.equals("no_action")) {
                        action = 0;
                    }
                } else if (str.equals("tab_screenshot")) {
                    action = 2;
                }
            } else if (str.equals("new_incognito_tab")) {
                action = 1;
            }
            if (action == 1) {
                i = R.string.bro_settings_gesture_action_new_incognito_tab;
            } else if (action == 2) {
                i = R.string.bro_settings_gesture_action_screenshot;
            } else if (action != 0) {
                DBUtilApp.assertsAreIgnored();
            }
        } else {
            DBUtilApp.assertsAreIgnored();
        }
        return this.resources.getString(i);
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final void addObserver(Runnable runnable) {
        // Observers go into the list created in the constructor; removeObserver below takes them
        // out of the same list.
        this.observers.addObserver(runnable);
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final void removeObserver(Runnable runnable) {
        this.observers.removeObserver(runnable);
    }
}
