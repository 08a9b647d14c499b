/*
 * Exposes an existing SwitchPreference view through the typed controller and click controller
 * interfaces. The value is the view's checked state. Writes go through the view's own
 * onCheckedChanged, and clicks are forwarded to the view. It registers for activity callbacks at
 * construction, so each resume pushes the current checked state to the latest change listener.
 */
package com.yandex.browser.preferences.behavior.base;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;
import androidx.core.util.Consumer;

import com.yandex.app.lib.preferences.behavior.OnDisabledClickListener;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

public final class LegacySwitchPreferenceControllerBridge implements TypedPreferenceController, PreferenceController, ActivityPauseResume {
    /**
     * Placeholder consumer used until onPreferenceValueChanged supplies one. It means
     * onActivityResume always has something to call, even before a listener is set.
     */
    public Consumer mCheckedChangeListener = new Recorder$$ExternalSyntheticLambda2(17);
    public final SwitchPreference mPreference;

    public LegacySwitchPreferenceControllerBridge(ActivityCallbackDispatcher activityCallbackDispatcher, OverlayWindowSwitchPreference switchPreference) {
        this.mPreference = switchPreference;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public OnDisabledClickListener getOnDisabledClickListener() {
        // Returns null, so this controller supplies no handler for clicks on a disabled row.
        return null;
    }

    @Override
    public Object getPreferenceValue() {
        return Boolean.valueOf(this.mPreference.isChecked());
    }

    @Override
    public void onActivityResume() {
        // Re-reads the checked state on every resume, so a change made while the activity was
        // paused still reaches the listener.
        this.mCheckedChangeListener.accept(Boolean.valueOf(this.mPreference.isChecked()));
    }

    @Override
    public void onClick() {
        this.mPreference.click();
    }

    @Override
    public void onPreferenceValueChanged(Consumer changeListener) {
        this.mCheckedChangeListener = changeListener;
        SwitchPreference switchPreference = this.mPreference;
        // The view's previous check listener and the new changeListener are both passed into the
        // replacement listener. Each call wraps whatever listener the view held before.
        switchPreference.mCheckListener = new BookReaderInfobarController$$ExternalSyntheticLambda0(2, switchPreference.mCheckListener, changeListener);
    }

    @Override
    public void updatePreferenceValue(Object value) {
        // Passes null as the source view. The value must be a non-null Boolean, or the cast or the
        // unboxing throws before the view is touched.
        this.mPreference.onCheckedChanged(null, ((Boolean) value).booleanValue());
    }
}
