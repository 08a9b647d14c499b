/*
 * Supplies the rows of the voice-language list from mItems, a list of VoiceLanguages.LocaleName
 * entries that the owning fragment replaces before calling notifyDataSetChanged. Each row is
 * inflated from one of two layouts, chosen by whether the locale has multiple countries. The last
 * row also gets a background without a divider line and its own padding. getItemViewType folds "is
 * last" into the view type so that recycled rows keep their styling.
 */
package com.yandex.browser.preferences.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.preferences.VoiceLanguages;
import com.yandex.images.ImagesLogger;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class VoiceLanguageSettingsFragment$VoiceLanguageAdapter extends BaseAdapter {
    public final LayoutInflater mLayoutInflater;
    public List mItems = new ArrayList();
    public final int mCheckViewPaddingStart;
    public final int mCheckViewPaddingEnd;
    public final int mMultipleCountriesPadding;

    @Override
    public final int getViewTypeCount() {
        // Four types: 0 is a non-last single-country row, 1 a non-last multiple-countries row, 2
        // the last single-country row and 3 the last multiple-countries row; this count must cover
        // every value getItemViewType returns.
        return 4;
    }

    public VoiceLanguageSettingsFragment$VoiceLanguageAdapter(FragmentActivity activity) {
        this.mLayoutInflater = LayoutInflater.from(activity);
        // All three paddings are read once, in pixels, and applied only to the last row in
        // getView.
        this.mCheckViewPaddingStart = activity.getResources().getDimensionPixelSize(R.dimen.bro_preference_item_padding_hor_side);
        this.mCheckViewPaddingEnd = activity.getResources().getDimensionPixelSize(R.dimen.app_preferences_radiobutton_padding_end);
        this.mMultipleCountriesPadding = activity.getResources().getDimensionPixelSize(R.dimen.bro_preference_multiple_countries_padding);
    }

    @Override
    public final int getCount() {
        return this.mItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return (VoiceLanguages.LocaleName) this.mItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id names a different locale once mItems is
        // replaced.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        VoiceLanguages.LocaleName name = (VoiceLanguages.LocaleName)this.mItems.get(position);
        // With 5 items, positions 0 to 3 give 0 or 1, and position 4 gives 2 or 3.
        if (position < this.mItems.size() - 1) {
            return name.multipleCountries ? 1 : 0;
        } else {
            return name.multipleCountries ? 3 : 2;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        VoiceLanguages.LocaleName localeName = (VoiceLanguages.LocaleName)this.mItems.get(position);
        View view = convertView;
        int viewType;
        // Styling happens only on inflation; a recycled convertView comes from the same view type,
        // so it already carries the matching last-row background and padding.
        if (convertView == null) {
            viewType = this.getItemViewType(position);
            LayoutInflater inflater = this.mLayoutInflater;
            if (viewType != 1 && viewType != 3) {
                view = (View)inflater.inflate(R.layout.bro_settings_voice_search_item, parent, false);
            } else {
                view = (View)inflater.inflate(R.layout.bro_settings_voice_search_multiple_countries, parent, false);
            }

            if (position == this.mItems.size() - 1) {
                view.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
                if (localeName.multipleCountries) {
                    // viewType is reused here to hold the padding, which is applied equally to all
                    // four sides.
                    viewType = this.mMultipleCountriesPadding;
                    view.setPadding(viewType, viewType, viewType, viewType);
                } else if (ImagesLogger.isRightToLeftLayout()) {
                    view.setPadding(this.mCheckViewPaddingEnd, 0, this.mCheckViewPaddingStart, 0);
                } else {
                    view.setPadding(this.mCheckViewPaddingStart, 0, this.mCheckViewPaddingEnd, 0);
                }
            }
        }

        // Both layouts must have a TextView as their root, or this cast throws.
        TextView textView = (TextView)view;
        textView.setText(localeName.name);
        // The locale name is formatted into the spoken description, so accessibility services read
        // the same text that is shown.
        textView.setContentDescription(textView.getResources().getString(R.string.descr_voice_language, localeName.name));
        return view;
    }
}
