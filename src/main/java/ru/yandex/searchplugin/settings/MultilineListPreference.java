/*
 * List preference whose title may wrap over several lines instead of staying on one, with no space
 * reserved for an icon.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.yandex.android.websearch.util.Safe;

public class MultilineListPreference extends ListPreference {
    public MultilineListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setIconSpaceReserved(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        // Runs after super, so the title view is already bound when its single-line mode is turned
        // off.
        super.onBindViewHolder(preferenceViewHolder);
        ((TextView) Safe.findViewAndCast(android.R.id.title, preferenceViewHolder.itemView)).setSingleLine(false);
    }
}
