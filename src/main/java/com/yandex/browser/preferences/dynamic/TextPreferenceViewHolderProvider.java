/*
 * Builds header-style rows, with mKind choosing the layout and holder. Kind 0 inflates the sync
 * text layout into a TextPreferenceViewHolder. Kind 1 inflates the category layout, and any other
 * kind inflates the division layout; both of these use CategoryPreferenceViewHolder. The division
 * view is hidden from accessibility services because it only separates sections visually.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galraro.logging.LayoutInflaterUtility;
import com.yandex.yazeka.R;

public final class TextPreferenceViewHolderProvider extends PreferenceViewHolderProvider {

    public final int mKind;

    public TextPreferenceViewHolderProvider(int kind) {
        this.mKind = kind;
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        switch (this.mKind) {
            case 0:
                return LayoutInflaterUtility.inflate(viewGroup, R.layout.bro_settings_item_sync_text, viewGroup, false);
            case 1:
                return LayoutInflaterUtility.inflate(viewGroup, R.layout.bro_settings_category, viewGroup, false);
            default:
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_division, viewGroup, false);
                // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip this divider.
                viewInflate.setImportantForAccessibility(2);
                return viewInflate;
        }
    }

    @Override
    public final PreferenceViewHolder createViewHolderInstance(ViewGroup viewGroup) {
        switch (this.mKind) {
            case 0:
                return new TextPreferenceViewHolder(createView(viewGroup));
            case 1:
                return new CategoryPreferenceViewHolder(createView(viewGroup));
            default:
                return new CategoryPreferenceViewHolder(createView(viewGroup));
        }
    }
}
