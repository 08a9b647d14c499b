/*
 * Standalone settings row built directly on BasePreference that shows a title and a description.
 * Clicking the inflated row notifies every registered click listener with this preference.
 * Visibility listeners are accepted but ignored, and the row always reports itself as visible.
 * updateUI writes the fields into the view held weakly since getView.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

import org.chromium.base.ObserverList;

public final class DisabledChannelPreference extends BasePreference {

    public final Context mContext;
    public final ObserverList mClickListeners = new ObserverList();
    public WeakReference mWeakContainer = new WeakReference(null);
    public String mDescription;
    public String mTitle;

    public DisabledChannelPreference(Context context) {
        mContext = context;
    }

    @Override
    public final void addOnClickListener(BasePreference$OnPreferenceClickListener listener) {
        mClickListeners.addObserver(listener);
    }

    @Override
    public final void addOnVisibilityChangeListener(BasePreference$OnVisibilityChangeListener listener) {}

    @Override
    public final View getPreparedView() {
        return (View) mWeakContainer.get();
    }

    /**
     * A null title or description reads as an empty string here, while updateUI passes the raw
     * fields to the views.
     */
    @Override
    public final CharSequence getTitle() {
        String title = mTitle;
        if (title == null) {
            title = "";
        }
        return title;
    }

    @Override
    public final CharSequence getTitleDescription() {
        String description = mDescription;
        if (description == null) {
            description = "";
        }
        return description;
    }

    @Override
    public final View getView(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.bro_settings_item_disabled_channel, parent, false);
        // The listener list is read at click time, so listeners added or removed after getView
        // still take effect.
        view.setOnClickListener(v -> {
            for (Object listener : mClickListeners) {
                ((BasePreference$OnPreferenceClickListener) listener).onPreferenceClick(this);
            }
        });
        // Kept weakly, so once the view is gone getPreparedView returns null and updateUI does
        // nothing.
        mWeakContainer = new WeakReference(view);
        updateUI();
        return view;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void removeOnClickListener(PreferenceClickDispatcher listener) {
        mClickListeners.removeObserver(listener);
    }

    @Override
    public final void removeOnVisibilityChangeListener(BasePreference$OnVisibilityChangeListener listener) {}

    /**
     * Call this after changing mTitle or mDescription; it does nothing before getView or after the
     * view is collected.
     */
    public final void updateUI() {
        ViewGroup container = (ViewGroup) mWeakContainer.get();
        if (container == null) return;
        ((TextView) container.findViewById(R.id.title)).setText(mTitle);
        ((TextView) container.findViewById(R.id.summary)).setText(mDescription);
    }
}
