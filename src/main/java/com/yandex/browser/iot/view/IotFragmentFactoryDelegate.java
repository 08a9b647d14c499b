/*
 * Acts as a fragment factory hook that builds one fragment class, chosen by name, and returns null
 * for any other name. Mode 0 builds IotFragment from a lazily fetched factory. Any other mode
 * builds MainSettingsFragment and copies a preference target and a click flag from the owning
 * activity's intent into its arguments.
 */
package com.yandex.browser.iot.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.yatagan.Lazy;
import com.yandex.ioc.FragmentFactoryDelegate;
import com.yandex.iot.ui.presentation.IotFragment;

import ru.yandex.searchplugin.modernsettings.MainSettingsFragment;

public final class IotFragmentFactoryDelegate implements FragmentFactoryDelegate {
    // 0: creates IotFragment from a provider; otherwise creates MainSettingsFragment for an activity.
    public final int classId;
    /**
     * Its runtime type depends on classId: a Lazy of IotFragmentFactory for mode 0, an Activity
     * otherwise. Any other pairing fails with ClassCastException.
     */
    public final Object iotFragmentFactory;

    public IotFragmentFactoryDelegate(Object iotFragmentFactory, int classId) {
        this.classId = classId;
        this.iotFragmentFactory = iotFragmentFactory;
    }

    @Override
    public final Fragment instantiate(String classId) {
        switch (this.classId) {
            case 0:
                if (classId.equals(IotFragment.class.getName())) {
                    // The lazy factory is fetched only when the requested name matches, so other
                    // names never create it.
                    return ((IotFragmentFactory) ((Lazy) this.iotFragmentFactory).get()).create();
                }
                return null;
            default:
                MainSettingsFragment mainSettingsFragment = null;
                if (classId.equals(MainSettingsFragment.class.getName())) {
                    Intent intent = ((Activity) this.iotFragmentFactory).getIntent();
                    mainSettingsFragment = new MainSettingsFragment();
                    if (intent != null) {
                        // Falls back to 0 when the extra is missing, and 0 is passed on as the
                        // scroll target.
                        int xId = intent.getIntExtra("EXTRA_NAVIGATE_TO_PREFERENCE_WITH_KEY_RES_ID", 0);
                        Bundle arguments = new Bundle();
                        arguments.putInt("ARG_SCROLL_TO_PREFERENCE_WITH_RES_ID", xId);
                        // If the intent has no click extra, the scrolled-to preference is clicked
                        // by default.
                        arguments.putBoolean("ARG_CLICK_ON_SCROLLED_PREFERENCE", intent.getBooleanExtra("EXTRA_PREFERENCE_PERFORM_CLICK", true));
                        mainSettingsFragment.setArguments(arguments);
                        // Only the target extra is removed, so a later call with the same intent
                        // passes 0 as the scroll target. The click extra stays in place.
                        intent.removeExtra("EXTRA_NAVIGATE_TO_PREFERENCE_WITH_KEY_RES_ID");
                    }
                }
                return mainSettingsFragment;
        }
    }
}
