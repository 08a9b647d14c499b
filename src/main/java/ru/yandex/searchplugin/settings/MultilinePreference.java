/*
 * Preference whose title may wrap over several lines. It also has an optional view id, which
 * IdSetter reads from its XML attributes and which is applied to the item view on each bind.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.yandex.android.websearch.util.Safe;
import com.yandex.app.lib.preferences.views.IdSetter;

public class MultilinePreference extends Preference {
    public final IdSetter mIdSetter;

    public MultilinePreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mIdSetter = new IdSetter(context, attributeSet);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
        View view = preferenceViewHolder.itemView;
        ((TextView) Safe.findViewAndCast(android.R.id.title, view)).setSingleLine(false);
        IdSetter idSetter = this.mIdSetter;
        // An mItemId of -1 is treated as no id, and the item view then keeps its current id.
        if (idSetter == null || idSetter.mItemId == -1) {
            return;
        }
        view.setId(idSetter.mItemId);
    }
}
