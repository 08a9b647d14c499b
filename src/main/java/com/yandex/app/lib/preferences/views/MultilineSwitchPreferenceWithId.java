/*
 * Switch preference whose title and summary wrap over any number of lines, and which can pass an
 * android:id read from XML on to its switch widget. Constructors that receive attributes read that
 * id through IdSetter, and every constructor turns off icon space reservation. Each bind then
 * adjusts the recycled row: wrapping, a combined accessibility label on the title, and the widget
 * id.
 */
package com.yandex.app.lib.preferences.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.yandex.android.websearch.util.Safe;

public class MultilineSwitchPreferenceWithId extends SwitchPreferenceCompat {

    /**
     * Stays null when built by the context-only constructor, which has no attributes;
     * onBindViewHolder checks for that before using it.
     */
    public IdSetter mIdSetter;

    public MultilineSwitchPreferenceWithId(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIdSetter = new IdSetter(context, attrs);
        setIconSpaceReserved(false);
    }

    public MultilineSwitchPreferenceWithId(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIdSetter = new IdSetter(context, attrs);
        setIconSpaceReserved(false);
    }

    public MultilineSwitchPreferenceWithId(Context context) {
        super(context);
        setIconSpaceReserved(false);
    }

    public MultilineSwitchPreferenceWithId(Context context, AttributeSet attrs,
                                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mIdSetter = new IdSetter(context, attrs);
        setIconSpaceReserved(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView titleView = Safe.findViewAndCast(android.R.id.title, holder.itemView);
        titleView.setSingleLine(false);
        // Folds the summary into the title's content description, e.g. title "Sync" and summary
        // "On" give "Sync. On"; the summary view is then excluded from accessibility so it is not
        // announced twice.
        if(getSummary() != null) {
            titleView.setContentDescription(getTitle() + ". " + getSummary());
        }
        TextView summaryView = Safe.findViewAndCast(android.R.id.summary, holder.itemView);
        summaryView.setMaxLines(Integer.MAX_VALUE);
        summaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Give the switch widget the id declared in xml
        if (mIdSetter != null && mIdSetter.mItemId != -1) {
            // Only the first child of the widget frame gets the id; a missing or empty frame
            // leaves ids untouched.
            ViewGroup idContainer = holder.itemView.findViewById(android.R.id.widget_frame);
            if (idContainer != null && idContainer.getChildCount() > 0) {
                idContainer.getChildAt(0).setId(mIdSetter.mItemId);
            }
        }
    }
}
