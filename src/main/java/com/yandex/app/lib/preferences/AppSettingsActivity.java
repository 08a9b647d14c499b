/*
 * Abstract base activity for settings screens that hides the support action bar and passes each
 * Android lifecycle event on to the receiver from lifecycleCallbacks(). Subclasses supply the
 * content view, the callbacks receiver and a settings component. Most overrides call super first
 * and forward afterwards. onCreateBeforeFragmentsRestored forwards before applying night mode, and
 * onConfigurationChanged notifies the callbacks both before and after the framework handles the
 * change.
 */
package com.yandex.app.lib.preferences;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

import com.yandex.app.lib.preferences.di.BaseSettingsActivityComponent;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.Config;

public abstract class AppSettingsActivity extends BaseBrowserActivity {

    /**
     * Called from onCreate right after super.onCreate, so the action bar lookup that follows sees
     * whatever this method installs.
     */
    public abstract void initContentView();

    public abstract BaseSettingsActivityComponent getBaseSettingsActivityComponent();

    /**
     * Called again for every forwarded event rather than cached, so it must return the same
     * receiver each time or the events split across objects.
     */
    public abstract SettingsActivityLifecycleCallbacks lifecycleCallbacks();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        Config.isBrowser();

        // getSupportActionBar returns null when the theme provides no action bar, and then there
        // is nothing to hide.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // The up arrow is turned off and the bar hidden, so the default action bar shows no
            // navigation on these screens.
            bar.setDisplayHomeAsUpEnabled(false);
            bar.hide();
        }

        // Forwarded last, so the callbacks see the content view already set and the bar already
        // hidden; the bundle passes through unchanged and is null on a fresh start.
        lifecycleCallbacks().onCreate(getIntent(), savedInstanceState);
    }

    @Override
    public final void onCreateBeforeFragmentsRestored(@Nullable Bundle savedInstanceState) {
        // This runs before fragments are restored, so beforeCreate comes ahead of any restored
        // fragment state. The delegate then applies the application's night mode.
        lifecycleCallbacks().beforeCreate();
        AppCompatDelegate delegate = getDelegate();
        delegate.applyDayNight();
    }

    @Override
    public void onStart() {
        // As in the other forwarding overrides, super runs before the callbacks, so they see the
        // state the framework has already applied.
        super.onStart();
        lifecycleCallbacks().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleCallbacks().onStop();
    }

    /**
     * Declared final, like most overrides here, so subclasses can react to resume only through the
     * callbacks.
     */
    @Override
    public final void onResume() {
        super.onResume();
        lifecycleCallbacks().onResume();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        // The callbacks receive the same bundle after the framework has written its own state into
        // it.
        super.onSaveInstanceState(outState);
        lifecycleCallbacks().onSaveInstanceState(outState);
    }

    @Override
    public final void onPause() {
        super.onPause();
        lifecycleCallbacks().onPause();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        lifecycleCallbacks().onUserLeaveHint();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        lifecycleCallbacks().onDestroy();
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        lifecycleCallbacks().onUserInteraction();
    }

    @Override
    public final void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        lifecycleCallbacks().onNewIntent(intent);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // requestCode, resultCode and data pass through unchanged; data may be null when the
        // result carries none.
        super.onActivityResult(requestCode, resultCode, data);
        lifecycleCallbacks().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifecycleCallbacks().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onMultiWindowModeChanged(final boolean isInMultiWindowMode, @NonNull final Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        lifecycleCallbacks().onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    public final void onPictureInPictureModeChanged(final boolean isInPictureInPictureMode, @NonNull final Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        lifecycleCallbacks().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lifecycleCallbacks();
    }

    @Override
    public final void onConfigurationChanged(@NonNull final Configuration newConfig) {
        // The callbacks hear about the new configuration twice, before super handles it and again
        // after, giving them a before-and-after pair around the framework's work.
        lifecycleCallbacks().onBeforeConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        lifecycleCallbacks().onConfigurationChanged(newConfig);
    }

    /**
     * Calling super skips any onBackPressed override a subclass adds and goes straight to
     * BaseBrowserActivity's back handling.
     */
    public void goBack() {
        super.onBackPressed();
    }
}
