/*
 * A click handler for radio-button preferences that stores the chosen option's enum name. Kind 0
 * writes a CloseUnusedTabsMethod into closeUnusedTabs, and any other kind writes a
 * ScheduleCacheClearMethod into scheduleCacheClearMethod.
 */
package com.yandex.browser.tabs.closeunused;

import com.yandex.browser.cache.schedulecleanup.ScheduleCacheClearMethod;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.RadioButtonPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseUnusedTabsPreferenceFactory$$ExternalSyntheticLambda0 implements Function1 {
    public final int kind;
    public final PreferencesManager preferencesManager;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id;
        int i = this.kind;
        // The argument is cast to RadioButtonPreference, so any other type throws
        // ClassCastException.
        Preference preference = (RadioButtonPreference) obj;
        switch (i) {
            case 0:
                PreferenceHolder preferenceHolder = this.preferencesManager.closeUnusedTabs;
                // The view model id is used as an index into the enum's entries, so button ids
                // must match enum ordinals; for example, id 2 stores the name of the third
                // constant.
                id = preference.mViewModel.mId;
                preferenceHolder.store(((CloseUnusedTabsMethod) CloseUnusedTabsMethod.$ENTRIES.get(id)).name());
                break;
            default:
                PreferenceHolder preferenceHolder2 = this.preferencesManager.scheduleCacheClearMethod;
                id = preference.mViewModel.mId;
                preferenceHolder2.store(((ScheduleCacheClearMethod) ScheduleCacheClearMethod.$ENTRIES.get(id)).name());
                break;
        }
        return Unit.INSTANCE;
    }

    public CloseUnusedTabsPreferenceFactory$$ExternalSyntheticLambda0(PreferencesManager preferencesManager, int i) {
        this.kind = i;
        this.preferencesManager = preferencesManager;
    }
}
