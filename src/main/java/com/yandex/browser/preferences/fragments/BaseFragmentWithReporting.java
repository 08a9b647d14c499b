/*
 * Fragment base that passes its lifecycle events to the SettingsFragmentLifecycleCallbacks object
 * returned by lifecycleCallbacks(). Subclasses can override that method to supply their own
 * object. Only onActivityCreated, onPause and onResume call named methods on it; the other hooks
 * only fetch it. The mUserEnterReported flag is saved and restored under "user_enter_reported" so
 * it survives recreation.
 */
package com.yandex.browser.preferences.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;

public class BaseFragmentWithReporting extends Fragment {
    /**
     * Default callbacks object, used unless a subclass overrides lifecycleCallbacks().
     */
    public final SettingsFragmentLifecycleCallbacks mEmptyLifecycleCallbacks = new SettingsFragmentLifecycleCallbacks();
    /**
     * False on a fresh start. It is restored in onCreate and written in onSaveInstanceState, so a
     * configuration change keeps the value.
     */
    public boolean mUserEnterReported;

    /**
     * Called again on every event instead of being cached, so an override decides which object
     * receives each event.
     */
    public SettingsFragmentLifecycleCallbacks lifecycleCallbacks() {
        return this.mEmptyLifecycleCallbacks;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration newConfig) {
        lifecycleCallbacks().getClass();
        super.onConfigurationChanged(newConfig);
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        lifecycleCallbacks().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Calls are made after super in this hook and in onPause and onResume, so the callbacks
        // see the fragment already in its new state.
        lifecycleCallbacks().onActivityCreated();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        lifecycleCallbacks().onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        lifecycleCallbacks().onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleCallbacks().getClass();
        // A missing bundle or a missing key both give false.
        this.mUserEnterReported = savedInstanceState != null && savedInstanceState.getBoolean("user_enter_reported");
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        lifecycleCallbacks().getClass();
        outState.putBoolean("user_enter_reported", this.mUserEnterReported);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        lifecycleCallbacks().getClass();
    }
}
