/*
 * Installs a DelegatingFragmentFactory, built from this setter, on the activity's fragment manager
 * in the hook that runs before fragments are restored, so restored fragments are created through
 * that factory rather than the default one.
 */
package com.yandex.browser.fragments;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.di.BeforeFragmentsRestoredDelegate;
import com.yandex.yatagan.Lazy;

public final class FragmentFactorySetter implements BeforeFragmentsRestoredDelegate {
    public final AppCompatActivity activity;
    public final Lazy delegates;

    public FragmentFactorySetter(AppCompatActivity activity, Lazy delegates) {
        this.activity = activity;
        this.delegates = delegates;
    }

    @Override
    public final void onCreateBeforeFragmentsRestored() {
        this.activity.getSupportFragmentManager().setFragmentFactory(new DelegatingFragmentFactory(this));
    }
}
