/*
 * Builds the row view for the incognito hint. It inflates a fixed layout, swaps in a second icon
 * when the flag is set, and wraps the result in a full-width FrameLayout that uses the suggest
 * item style attribute.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.yazeka.R;

public final class IncognitoHintSuggestViewHolder extends BaseSingleViewHolder {

    public final boolean newIncognitoIcon;

    public IncognitoHintSuggestViewHolder(boolean newIncognitoIcon) {
        this.newIncognitoIcon = newIncognitoIcon;
    }

    @Override
    public View provideRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflating with no parent drops the layout params of the XML root, so the wrapper below
        // supplies its own sizing.
        final View view = inflater.inflate(R.layout.view_incognito_suggest_hint, null);
        if (newIncognitoIcon) {
            ((ImageView) view.findViewById(R.id.incognito_hint_icon)).setImageResource(R.drawable.keyboard_panel_incognito_2025_on);
        }
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The attribute is passed as defStyleAttr, so the wrapper takes the common suggest item
        // appearance.
        final FrameLayout layout = new FrameLayout(inflater.getContext(), null, R.attr.suggest_baseItemStyle);
        layout.addView(view);
        layout.setLayoutParams(params);
        return layout;
    }
}
