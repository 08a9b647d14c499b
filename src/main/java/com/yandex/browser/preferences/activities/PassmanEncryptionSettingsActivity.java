/*
 * Hosts the password manager's encryption settings screen and titles it with the personal data
 * access confirmation string. Before anything else runs, the base context is wrapped and
 * split-install support is added. Its dependency component is built from the application-wide
 * component, with the activity itself passed in.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.config.Config;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies$Holder;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

public class PassmanEncryptionSettingsActivity extends PassmanBaseActivity
                                            implements MasterPasswordFlowDelegate$Dependencies$Holder,
                                                       MasterPasswordStorageController$Dependencies$Holder {

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        // Called after the base context is attached so that split-delivered code and resources are
        // available to this activity.
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // Calling getClass throws a NullPointerException when the root has no component, and the
        // cast fails if the root component is of another type.
        component.getClass();
        return new Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl(component, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        Config.isBrowser();
        setTitle(R.string.bro_settings_main_personal_data_access_confirmation);
    }
}
