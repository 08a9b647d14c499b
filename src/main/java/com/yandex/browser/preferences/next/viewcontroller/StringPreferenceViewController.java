/*
 * Extends the standard row with a value text and an additional-info text. Both are found by id in
 * the same row view and kept out of saved view state, like the base views.
 */
package com.yandex.browser.preferences.next.viewcontroller;

import android.view.View;
import android.widget.TextView;

import com.yandex.yazeka.R;

public final class StringPreferenceViewController extends StandardPreferenceViewController {

    public final TextView mValue;
    public final TextView mAdditionalInfo;


    public StringPreferenceViewController(View view) {
        super(view);
        mAdditionalInfo = (TextView) view.findViewById(R.id.additional_info);
        mAdditionalInfo.setSaveEnabled(false);

        mValue = (TextView) view.findViewById(R.id.value);
        mValue.setSaveEnabled(false);
    }
}
