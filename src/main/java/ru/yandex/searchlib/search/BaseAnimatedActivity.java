/*
 * Tracks whether the activity's window was attached since it last gained focus. The first focus
 * gain after an attach plays the start animation once, and later focus gains call
 * onFocusedWithoutAttach instead. The flag survives activity recreation through the saved-state
 * bundle under "was_attached": onSaveInstanceState writes it and onCreate restores it.
 */
package ru.yandex.searchlib.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.ComponentsUsage;

public abstract class BaseAnimatedActivity extends AppCompatActivity {

    /**
     * Set by onAttachedToWindow and cleared once playStartAnimation has run; a missing key on
     * restore reads as false.
     */
    public boolean mWasAttached = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWasAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mWasAttached = savedInstanceState.getBoolean("was_attached", false);
        }
    }

    public void onFocusedWithoutAttach() {}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("was_attached", mWasAttached);
    }

    /**
     * Final, so subclasses choose behaviour only through playStartAnimation and
     * onFocusedWithoutAttach; losing focus does nothing.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (mWasAttached) {
                playStartAnimation();
                // Clearing here limits the animation to one run per attach, so any later refocus
                // goes to onFocusedWithoutAttach.
                mWasAttached = false;
            } else {
                onFocusedWithoutAttach();
            }
        }
    }

    public abstract void playStartAnimation();
}
