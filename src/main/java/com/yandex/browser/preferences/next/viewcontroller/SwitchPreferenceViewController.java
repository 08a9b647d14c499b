/*
 * Binds a preference row's switch so that user toggles reach an optional listener, while values
 * set through setSwitchChecked stay silent. The forwarding listener reads
 * mOnPreferenceCheckedChangeListener on each toggle, so that listener may be set, replaced or
 * cleared at any time.
 */
package com.yandex.browser.preferences.next.viewcontroller;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

public final class SwitchPreferenceViewController extends StandardPreferenceViewController {
    /** Told of each toggle the user makes. */
    public interface OnPreferenceCheckedChangeListener {
        void onPreferenceCheckedChanged(boolean checked);
    }

    @NonNull
    public final CompoundButton mSwitch;

    public final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    @Nullable
    public OnPreferenceCheckedChangeListener mOnPreferenceCheckedChangeListener;

    public SwitchPreferenceViewController(View view) {
        super(view);
        mSwitch = (CompoundButton) view.findViewById(R.id.switch_view);
        // The checked state is not saved or restored with the view hierarchy; callers set it
        // through setSwitchChecked.
        mSwitch.setSaveEnabled(false);

        mOnCheckedChangeListener = (button, checked) -> {
            OnPreferenceCheckedChangeListener listener = mOnPreferenceCheckedChangeListener;
            if (listener != null) {
                listener.onPreferenceCheckedChanged(checked);
            }
        };

        mSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    public final void setSwitchChecked(boolean checked) {
        // Detaching first keeps this change from being reported as a user toggle.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(checked);
        mSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }
}
