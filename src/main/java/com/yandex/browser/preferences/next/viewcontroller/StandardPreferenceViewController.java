/*
 * Binds one preference row: it finds the title, summary and data text views by id, sends row
 * clicks to a listener that can be set later, and hides the data text when it is empty.
 * setEnabledRecursive applies one enabled flag to a view and to every descendant.
 */
package com.yandex.browser.preferences.next.viewcontroller;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.preferences.next.PreferenceController$OnPreferenceClickListener;
import com.yandex.yazeka.R;

public class StandardPreferenceViewController {

    @NonNull
    public final View mView;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mDataView;
    @NonNull
    public final TextView mSummaryView;

    /**
     * The click handler reads this field at click time, so it may be set after construction. While
     * it is null, clicks do nothing.
     */
    @Nullable
    public PreferenceController$OnPreferenceClickListener mOnPreferenceClickListener;

    public StandardPreferenceViewController(@NonNull View view) {
        mView = view;

        // A layout without a title, summary or data id gives null here, and the following
        // setSaveEnabled call then throws. With saving off, these views keep no state of their own
        // across recreation, so their text comes only from the controller.
        mTitleView = (TextView) view.findViewById(R.id.title);
        mTitleView.setSaveEnabled(false);
        mSummaryView = (TextView) view.findViewById(R.id.summary);
        mSummaryView.setSaveEnabled(false);
        mDataView =  (TextView) view.findViewById(R.id.data);
        mDataView.setSaveEnabled(false);

        // Row clicks go to the listener the controller sets, once it is set.
        mView.setOnClickListener(v -> {
            if (mOnPreferenceClickListener != null) {
                mOnPreferenceClickListener.onPreferenceClick();
            }
        });

    }

    /**
     * Walks depth first, setting each parent before its children, so the whole subtree ends with
     * the same enabled value.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof  ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Null and zero-length text both hide the view. The text is still set, and links in its spans
     * become tappable through LinkMovementMethod.
     */
    public final void setData(@Nullable SpannableStringBuilder data) {
        // Hide data view if it is empty
        int visibility = TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE;
        mDataView.setVisibility(visibility);
        mDataView.setText(data);
        mDataView.setLinksClickable(true);
        mDataView.setFocusable(false);
        mDataView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
