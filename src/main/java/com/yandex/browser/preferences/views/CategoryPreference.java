/*
 * Builds a category header row from the view model's title, title description and id, and marks it
 * as the start of a group.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.yazeka.R;

public final class CategoryPreference extends Preference {

    public CategoryPreference(Context context) {
        super(context);
    }

    @Override
    public final View getView(ViewGroup parent) {
        View convertView = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.bro_settings_category, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        PreferenceViewModel viewModel = mViewModel;
        textView.setText(viewModel.mTitle);
        textView.setContentDescription(viewModel.mTitleDescr);
        // The header takes its view id from the model's mId.
        convertView.setId(viewModel.mId);
        return convertView;
    }

    @Override
    public final boolean isFirstInGroup() {
        return true;
    }
}
