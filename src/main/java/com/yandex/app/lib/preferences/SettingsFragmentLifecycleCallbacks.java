package com.yandex.app.lib.preferences;

import android.view.Menu;
import android.view.MenuInflater;

/**
 * What a settings fragment forwards of its lifecycle. Each step does nothing unless a settings
 * screen overrides it, so a plain instance serves screens with nothing to do.
 */
public class SettingsFragmentLifecycleCallbacks {
    public void onActivityCreated() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
