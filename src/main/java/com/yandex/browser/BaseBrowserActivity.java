/*
 * Base activity that keeps the browser's display scaling and resource configuration in step with
 * the activity lifecycle, and tracks whether it is resumed and which intent it should act on.
 * Creation and configuration changes first pass through AutoDisplayScaling before the superclass
 * handles them. Multi-window and picture-in-picture transitions are reported with a label and the
 * current minimum screen width. Subclasses read getResumeIntent and isActivityResumed, and may
 * override onCreateBeforeFragmentsRestored to run code before fragments are restored.
 */
package com.yandex.browser;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.config.AutoDisplayScaling;

import com.yandex.browser.config.Config;

public abstract class BaseBrowserActivity extends AppCompatActivity {
    private boolean mIs2YbmaDetected;
    /**
     * Holds the launch intent after a fresh start, or the latest intent from onNewIntent, and is
     * cleared in onPause, so it is non-null only until the next pause.
     */
    private Intent mResumeIntent;
    private boolean mResumed;

    public Intent getResumeIntent() {
        return mResumeIntent;
    }

    public boolean isActivityResumed() {
        return mResumed;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AutoDisplayScaling.onConfigurationChanged(this, configuration);
        getResources();
        if (!Config.isYandexAuto()) {
            Config.isBrowser();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Scaling is applied with a null configuration before super.onCreate, so resources are
        // already adjusted when fragments and views are restored.
        AutoDisplayScaling.onConfigurationChanged(this, null);
        getResources().getConfiguration();
        if (!Config.isYandexAuto()) {
            Config.isBrowser();
        }
        // Runs before super.onCreate, which restores fragments; calling set2YbmaDetected before
        // creation suppresses this hook.
        if (!mIs2YbmaDetected) {
            onCreateBeforeFragmentsRestored(bundle);
        }
        super.onCreate(bundle);
        if (isInMultiWindowMode()) {
            Config.isBrowser();
            Config.isBrowser();
            BaseBrowserActivity$ResourcesConfigurationReporter.reportResourcesConfiguration(this, "multiwindow create", Config.sConfigCore.getMinScreenWidth());
        }
        // A non-null bundle means the activity is being recreated, so the original launch intent
        // is not handed out again.
        mResumeIntent = bundle == null ? getIntent() : null;
    }

    public void onCreateBeforeFragmentsRestored(Bundle bundle) {
    }

    @Override
    public void onMultiWindowModeChanged(boolean z, Configuration configuration) {
        super.onMultiWindowModeChanged(z, configuration);
        Config.isBrowser();
        Config.isBrowser();
        BaseBrowserActivity$ResourcesConfigurationReporter.reportResourcesConfiguration(this, z ? "multiwindow enter" : "multiwindow exit", Config.sConfigCore.getMinScreenWidth());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mResumeIntent = intent;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause and set after super.onResume, so isActivityResumed reads
        // false during both superclass calls.
        mResumed = false;
        super.onPause();
        mResumeIntent = null;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean z, Configuration configuration) {
        super.onPictureInPictureModeChanged(z, configuration);
        Config.isBrowser();
        Config.isBrowser();
        BaseBrowserActivity$ResourcesConfigurationReporter.reportResourcesConfiguration(this, z ? "picture in picture enter" : "picture in picture exit", Config.sConfigCore.getMinScreenWidth());
    }

    @Override
    public void onResume() {
        onStateNotSaved();
        super.onResume();
        mResumed = true;
    }

    public void set2YbmaDetected() {
        mIs2YbmaDetected = true;
    }
}
