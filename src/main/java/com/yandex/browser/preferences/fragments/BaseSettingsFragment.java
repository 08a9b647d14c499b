/*
 * Builds a settings screen from the preference list a subclass returns from createPreferences,
 * adding each preference view to a container and wrapping runs of grouped preferences in a shared
 * group layout. The list is created in onActivityCreated, can be swapped by updatePreferences, and
 * is read through getPreferences. One visibility listener is attached to every preference from
 * onResume to onPause; each change it reports recomputes the last-in-group flags and then calls
 * onPreferenceVisibilityChanged.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseSettingsFragment extends BaseFragmentWithReporting {

    /**
     * True only between onResume and onPause; updatePreferences checks it so the listener is moved
     * from the old list to the new one only while it is registered.
     */
    public boolean mVisibilityChangeListenerAdded;
    public final PreferenceVisibilityListener mOnVisibilityChangeListener;

    public List<BasePreference> mPreferences;

    protected BaseSettingsFragment() {
        mOnVisibilityChangeListener = new PreferenceVisibilityListener(this, 0);
    }

    public void onPreferenceVisibilityChanged(BasePreference preference) {
    }

    public abstract List<BasePreference> createPreferences();

    /**
     * A new group layout starts at a grouped preference marked first, or at any grouped preference
     * after a non-grouped one. Example: A (plain), B (grouped, first), C (grouped), D (plain)
     * gives container A, a group holding B and C, then D.
     */
    public final void fillViewWithPreferences(ViewGroup container, List<BasePreference> preferences) {
        ViewGroup currentViewGroup = null;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (BasePreference preference : preferences) {
            View view = preference.getView(container);
            if (preference.isInGroup()) {
                if (currentViewGroup == null || preference.isFirstInGroup()) {
                    // Inflated unattached and added at once, so the group sits in list order
                    // before the views placed into it.
                    currentViewGroup = (ViewGroup) inflater.inflate(R.layout.bro_settings_group, container, false);
                    container.addView(currentViewGroup);
                }
            }
            if (!preference.isInGroup() || currentViewGroup == null) {
                container.addView(view);
                // A preference outside of a group closes the current group.
                currentViewGroup = null;
            } else {
                currentViewGroup.addView(view);
            }
        }
    }

    /**
     * Returns an empty list until a list is set, so the lifecycle loops work before
     * onActivityCreated has run.
     */
    public final List<BasePreference> getPreferences() {
        List<BasePreference> result = mPreferences;
        return result != null ? result :  Collections.emptyList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is stored even when the view or container is missing; it is then just not
        // shown.
        mPreferences = createPreferences();
        View view = getView();
        if (view != null) {
            ViewGroup container = (ViewGroup) view.findViewById(R.id.bro_prefs_container);
            mPreferences.isEmpty();
            if (container != null) {
                fillViewWithPreferences(container, mPreferences);
                // Runs after the views exist so each visible grouped preference gets its flag.
                updatePreferencesLastInGroupState();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bro_settings_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BasePreference preference : getPreferences()) {
            preference.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BasePreference preference : getPreferences()) {
            preference.removeOnVisibilityChangeListener(mOnVisibilityChangeListener);
        }
        mVisibilityChangeListenerAdded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BasePreference preference : getPreferences()) {
            preference.addOnVisibilityChangeListener(mOnVisibilityChangeListener);
        }
        mVisibilityChangeListenerAdded = true;
    }

    /**
     * The listener is taken off the old preferences before the list is replaced, so none of them
     * keeps reporting to this fragment.
     */
    public final void updatePreferences(ArrayList<BasePreference> preferences) {
        if (mVisibilityChangeListenerAdded) {
            for (BasePreference preference : getPreferences())
                preference.removeOnVisibilityChangeListener(mOnVisibilityChangeListener);
        }
        mPreferences = preferences;
        if (mVisibilityChangeListenerAdded) {
            for (BasePreference preference : getPreferences()) {
                preference.addOnVisibilityChangeListener(mOnVisibilityChangeListener);
            }
        }
        View view = getView();
        if (view != null) {
            ViewGroup container = (ViewGroup) view.findViewById(R.id.bro_prefs_container);
            mPreferences.isEmpty();
            if (container != null) {
                // Clears the old views and group layouts before refilling, or they would stay on
                // screen.
                container.removeAllViews();
                fillViewWithPreferences(container, mPreferences);
                updatePreferencesLastInGroupState();
            }
        }
    }

    /**
     * Walks the list backwards; lastInGroup means no visible grouped preference of the current
     * group lies after this one. Example: B (grouped, first), C (grouped), D (grouped, hidden), E
     * (plain): E resets to true, hidden D keeps it, C is marked last, B is not.
     */
    public final void updatePreferencesLastInGroupState() {
        boolean lastInGroup = true;
        List<BasePreference> preferences = getPreferences();
        for (int i = preferences.size() - 1; i >= 0; i--) {
            BasePreference preference = preferences.get(i);
            if (preference.isVisible()) {
                if (preference.isInGroup() && lastInGroup) {
                    preference.setIsLastInGroup(true);
                } else {
                    preference.setIsLastInGroup(false);
                }
            }
            // True again at a plain preference or a group's first item, kept across hidden items,
            // otherwise false once a visible grouped item is passed. Hidden preferences keep their
            // old flag.
            lastInGroup = !preference.isInGroup() || (preference.isFirstInGroup() || lastInGroup && !preference.isVisible());
        }
    }
}
