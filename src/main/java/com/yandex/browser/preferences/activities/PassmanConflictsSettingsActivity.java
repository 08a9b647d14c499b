/*
 * Binds the password-manager conflicts screen to its own activity component, on top of the shared
 * behaviour of PassmanBaseActivity.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.root.MainRoot;

public class PassmanConflictsSettingsActivity extends PassmanBaseActivity {

    /**
     * The base context is wrapped first, and SplitCompat installs afterwards, once the activity
     * has a context to load split code and resources into.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    /**
     * Builds the activity-scoped component from the application component held by MainRoot; the
     * getClass call acts only as a null check.
     */
    @Override
    public final BaseBrowserActivityComponent create() {
        Yatagan$YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        yazekaAppMainApplicationComponent.getClass();
        return new Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl(yazekaAppMainApplicationComponent, this);
    }
}
