/*
 * Switch controller for one preference. It stores the new value through the base class, logs an on
 * or off event to the "main" reporter, and then forces a data refresh whose cause message names
 * the preference key and the new value.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;
import com.yandex.report.ReportManager;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class AiChatPreferenceController extends DefaultSwitchPreferenceController {
    public final PreferenceHolder holder;
    public final MordaDataController mordaDataController;

    public AiChatPreferenceController(Lifecycle lifecycle, PreferenceHolder preferenceHolder, MordaDataController mordaDataController) {
        super(lifecycle, preferenceHolder);
        this.holder = preferenceHolder;
        this.mordaDataController = mordaDataController;
    }

    @Override
    public final void updatePreferenceValue(Object obj) {
        // Unboxes the value before the base call. A null or non-Boolean argument therefore throws
        // here, before anything is stored or logged.
        boolean enabled = ((Boolean) obj).booleanValue();
        super.updatePreferenceValue(obj);
        ReportManager.getReporter("main").logEvent("alice ai chat settings", "value", enabled ? "on" : "off");
        // For example, a key "k" switched on gives the message "k changed to true".
        String message = this.holder.key + " changed to " + enabled;
        this.mordaDataController.forceUpdate(new MordaUpdateCause("input", message, null, null));
    }
}
