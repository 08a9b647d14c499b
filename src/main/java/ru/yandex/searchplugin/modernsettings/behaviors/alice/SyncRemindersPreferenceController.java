/*
 * Reminders sync preference controller that adds nothing to DefaultTypedPreferenceController; it
 * only passes the lifecycle and holder straight to the superclass, which does all reading and
 * writing.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultTypedPreferenceController;

public final class SyncRemindersPreferenceController extends DefaultTypedPreferenceController {

    public SyncRemindersPreferenceController(Lifecycle lifecycle, PreferenceHolder preferenceHolder) {
        super(lifecycle, preferenceHolder);
    }
}
