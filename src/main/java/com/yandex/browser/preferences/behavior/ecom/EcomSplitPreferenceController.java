/*
 * A switch controller that first stores the new Boolean through the base class, then reports the
 * change to a TabSyncNewTabInfo handler. The report is a single pair of an EcomPreference and the
 * value. Kind picks the preference: SPLIT for 0, CHEAPER for 1 and PRICE_COMPARISON for any other
 * value.
 */
package com.yandex.browser.preferences.behavior.ecom;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;

import kotlin.Pair;

public final class EcomSplitPreferenceController extends DefaultSwitchPreferenceController {
    /**
     * Receives every change as a one-element array of pairs.
     */
    public final TabSyncNewTabInfo preferenceStateHandler;

    public final int kind;

    public EcomSplitPreferenceController(final Lifecycle lifecycle, final PreferenceHolder preferenceHolder,
            final TabSyncNewTabInfo preferenceStateHandler, final int i) {
        super(lifecycle, preferenceHolder);
        this.kind = i;
        this.preferenceStateHandler = preferenceStateHandler;
    }

    @Override
    public void updatePreferenceValue(final Object o) {
        // The value must be a Boolean; other types throw ClassCastException before anything is
        // stored.
        final Boolean value = (Boolean) o;
        switch (kind) {
            case 0:
                // The base update runs first, so the handler is notified only after
                // super.updatePreferenceValue has returned.
                super.updatePreferenceValue(value);
                // For example, kind 0 with true sends [(SPLIT, true)].
                preferenceStateHandler.onSettingsUpdated(new Pair[]{new Pair<>(EcomPreference.SPLIT, value)});
                break;

            case 1:
                super.updatePreferenceValue(value);
                preferenceStateHandler.onSettingsUpdated(new Pair[]{new Pair<>(EcomPreference.CHEAPER, value)});
                break;

            // Any kind other than 0 or 1, such as 2, reports PRICE_COMPARISON.
            default:
                super.updatePreferenceValue(value);
                preferenceStateHandler.onSettingsUpdated(new Pair[]{new Pair<>(EcomPreference.PRICE_COMPARISON, value)});
                break;
        }
    }
}
