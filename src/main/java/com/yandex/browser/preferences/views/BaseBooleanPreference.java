/*
 * Base for switch-like preferences whose check state lives either in a PreferenceHolder or, when
 * there is none, in mChecked. Subclasses supply the CompoundButton, and updateUI pushes the stored
 * state into it. User toggles flow back through onCheckedChanged to the storage and to
 * mCheckListener.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.yandex.browser.preferences.PreferenceHolder;

import java.lang.ref.WeakReference;

public abstract class BaseBooleanPreference extends Preference
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Weak so a detached widget is not kept alive; it starts empty, so clicks and UI updates
     * before getWidget have no effect.
     */
    public WeakReference mWeakWidget = new WeakReference(null);
    public Boolean mChecked;
    public BaseBooleanPreference$OnBooleanPreferenceChangedListener mCheckListener;

    public BaseBooleanPreference(Context context) {
        super(context);
    }

    public abstract CompoundButton getCheckWidget(ViewGroup container);

    @Override
    public final View getWidget(ViewGroup widgetFrame) {
        CompoundButton widget = getCheckWidget(widgetFrame);
        int i = mWidgetId;
        // An mWidgetId of -1 leaves the widget's id unchanged; a null widget is still stored and
        // returned.
        if (widget != null && i != -1) {
            widget.setId(i);
        }
        mWeakWidget = new WeakReference(widget);
        return widget;
    }

    /**
     * The holder's value takes precedence over mChecked, and a null from either source gives
     * false.
     */
    public boolean isChecked() {
        boolean checked;
        Boolean bool = mChecked;
        PreferenceHolder preferenceHolder = mPreferenceHolder;
        if (preferenceHolder != null) {
            bool = (Boolean) preferenceHolder.retrieve();
        }
        if (bool != null) {
            checked = bool.booleanValue();
        } else {
            checked = false;
        }
        return checked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHolder preferenceHolder = mPreferenceHolder;
        // State is stored in exactly one place: the holder if there is one, otherwise mChecked.
        if (preferenceHolder != null) {
            preferenceHolder.store(isChecked);
        } else {
            mChecked = isChecked;
        }
        BaseBooleanPreference$OnBooleanPreferenceChangedListener checkListener = mCheckListener;
        if (checkListener != null) {
            checkListener.onCheckedChanged(isChecked);
        }
    }

    @Override
    public final void onViewClick() {
        CompoundButton widget = (CompoundButton) mWeakWidget.get();
        if (widget != null) {
            widget.toggle();
        }
    }

    /**
     * Only mChecked changes here; when a holder is set, isChecked still reads the holder, so the
     * widget shows the holder's value.
     */
    public final void setChecked(boolean checked) {
        mChecked = checked;
        updateUI();
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        CompoundButton widget = (CompoundButton) mWeakWidget.get();
        if (widget != null) {
            // The listener is detached while the state is set, so a programmatic refresh neither
            // stores the value again nor calls mCheckListener.
            widget.setOnCheckedChangeListener(null);
            widget.setChecked(isChecked());
            widget.setOnCheckedChangeListener(this);
        }
    }
}
