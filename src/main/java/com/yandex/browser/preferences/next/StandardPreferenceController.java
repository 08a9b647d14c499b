/*
 * Holds a preference row's state (id, title, description, summary, data, visibility and enabled
 * flag) apart from any view. It mirrors that state into a StandardPreferenceViewController while
 * one is attached. onAttach pushes all stored state into the view controller and installs a
 * dispatcher that forwards clicks to this controller's listeners; onDetach removes that dispatcher
 * and drops the reference. The setters always record the new value but touch the view only while
 * attached, so values set earlier are applied by the next onAttach. Visibility changes also notify
 * listeners reached through VisibilityChangeListenerHolder entries.
 */
package com.yandex.browser.preferences.next;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.views.BasePreference$OnVisibilityChangeListener;

import java.util.ArrayList;

public abstract class StandardPreferenceController {
    public Integer mId;
    public boolean mVisible = true;
    public boolean mEnabled = true;
    public CharSequence mTitle = "";
    public String mTitleDescription = "";
    public String mSummary;
    public SpannableStringBuilder mData;
    public StandardPreferenceViewController mViewController;
    /**
     * Each element must be a VisibilityChangeListenerHolder, because setVisible casts every entry
     * to it.
     */
    public final ArrayList mVisibilityChangeListeners = new ArrayList();
    public final ArrayList mClickListeners = new ArrayList();

    public final void addOnClickListener(PreferenceController$OnPreferenceClickListener onPreferenceClickListener) {
        mClickListeners.add(onPreferenceClickListener);
    }

    public void onAttach(StandardPreferenceViewController preferenceViewController) {
        mViewController = preferenceViewController;
        Integer num = mId;
        View view = preferenceViewController.mView;
        TextView textView = preferenceViewController.mTitleView;
        View view2 = preferenceViewController.mView;
        // A null id maps to -1, which equals View.NO_ID.
        view.setId(num == null ? -1 : num.intValue());
        // 0 and 8 are View.VISIBLE and View.GONE.
        view2.setVisibility(mVisible ? 0 : 8);
        boolean z = mEnabled;
        // setEnabledRecursive is called only when the wanted state differs from the root view's
        // current enabled state.
        if (view2.isEnabled() != z) {
            StandardPreferenceViewController.setEnabledRecursive(view2, z);
        }
        preferenceViewController.setData(mData);
        String str = mSummary;
        TextView textView2 = preferenceViewController.mSummaryView;
        // A null or empty summary hides the summary view entirely rather than leaving a blank
        // line.
        textView2.setVisibility(!TextUtils.isEmpty(str) ? 0 : 8);
        textView2.setText(str);
        textView.setText(mTitle);
        textView.setContentDescription(mTitleDescription);
        // Code 1 makes view clicks reach mClickListeners only while mEnabled is true at click
        // time.
        preferenceViewController.mOnPreferenceClickListener = new PreferenceClickDispatcher(this, 1);
    }

    public abstract void onAttachView(StandardPreferenceViewController preferenceViewController);

    public void onDetach() {
        StandardPreferenceViewController preferenceViewController = mViewController;
        if (preferenceViewController == null) {
            return;
        }
        // Clearing the dispatcher stops clicks on the old view from reaching this controller; a
        // second onDetach returns early.
        preferenceViewController.mOnPreferenceClickListener = null;
        mViewController = null;
    }

    public final void setSummary(String str) {
        mSummary = str;
        StandardPreferenceViewController preferenceViewController = mViewController;
        if (preferenceViewController == null) {
            return;
        }
        TextView textView = preferenceViewController.mSummaryView;
        textView.setVisibility(TextUtils.isEmpty(str) ? 8 : 0);
        textView.setText(str);
    }

    public final void setTitle(String str) {
        mTitle = str;
        StandardPreferenceViewController preferenceViewController = mViewController;
        if (preferenceViewController == null) {
            return;
        }
        preferenceViewController.mTitleView.setText(str);
    }

    public final void setVisible(boolean z) {
        // Setting the same value does nothing, so listeners hear only real changes; e.g.
        // setVisible(true) on a visible row has no effect.
        if (mVisible != z) {
            mVisible = z;
            StandardPreferenceViewController preferenceViewController = mViewController;
            if (preferenceViewController != null) {
                preferenceViewController.mView.setVisibility(z ? 0 : 8);
            }
            ArrayList visibilityChangeListeners = mVisibilityChangeListeners;
            int size = visibilityChangeListeners.size();
            int index = 0;
            while (index < size) {
                Object holder = visibilityChangeListeners.get(index);
                index++;
                // Each holder contributes its helper's visibility listeners, and each listener
                // receives that helper's preference.
                PreferenceListenerHelper listenerHelper = ((VisibilityChangeListenerHolder) holder).mListenerHelper;
                ArrayList insetsWrapper = listenerHelper.visibilityListeners;
                int size2 = insetsWrapper.size();
                int index2 = 0;
                while (index2 < size2) {
                    Object listener = insetsWrapper.get(index2);
                    index2++;
                    ((BasePreference$OnVisibilityChangeListener) listener).onVisibilityChanged(listenerHelper.preference);
                }
            }
        }
    }
}
