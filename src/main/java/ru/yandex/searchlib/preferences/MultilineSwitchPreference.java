/*
 * A switch preference whose title wraps onto at most two lines and ends in an ellipsis, instead of
 * being cut to one line. Every constructor turns off the space reserved for an icon.
 */
package ru.yandex.searchlib.preferences;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import ru.yandex.searchlib.util.Uris;

public class MultilineSwitchPreference extends SwitchPreferenceCompat {
    public MultilineSwitchPreference(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setIconSpaceReserved(false);
    }

    public MultilineSwitchPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setIconSpaceReserved(false);
    }

    public MultilineSwitchPreference(Context context) {
        super(context);
        setIconSpaceReserved(false);
    }

    public MultilineSwitchPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        setIconSpaceReserved(false);
    }

    @Override // androidx.preference.SwitchPreferenceCompat, androidx.preference.Preference
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Rows are recycled, so the title settings are reapplied on every bind.
        View view = holder.itemView.findViewById(android.R.id.title);
        Uris.nonNullView(view);
        TextView findViewById = (TextView) view;
        // setSingleLine(false) resets the maximum line count, so setMaxLines(2) has to come after
        // it. A title longer than two lines is shortened with "…" at the end.
        findViewById.setSingleLine(false);
        findViewById.setEllipsize(TextUtils.TruncateAt.END);
        findViewById.setMaxLines(2);
    }
}
