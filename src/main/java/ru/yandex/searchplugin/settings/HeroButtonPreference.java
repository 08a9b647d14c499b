/*
 * Preference bound to a layout that holds a hero button title and a button; binding first defers
 * to the base Preference and then looks up both views by id.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.yandex.yazeka.R;

public class HeroButtonPreference extends Preference {
    public HeroButtonPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        // Calling super first lets the base class bind its standard views before the custom ones
        // are looked up.
        super.onBindViewHolder(preferenceViewHolder);
        View view = preferenceViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.preferenceHeroButtonTitle);
        Button button = (Button) view.findViewById(R.id.preferenceHeroButtonButton);
    }
}
