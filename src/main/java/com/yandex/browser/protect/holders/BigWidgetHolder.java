/*
 * View holder for the large page-info widget row. The constructor looks up the logo, title, info
 * text, switch, switch container and state label once, and sends every switch toggle to
 * notifyCheckedChanged. clearBinding resets all of them to an empty state, so a recycled holder
 * shows nothing from its previous item.
 */
package com.yandex.browser.protect.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.yandex.browser.protect.items.BaseItem$ItemCheckedListener;
import com.yandex.yazeka.R;

public final class BigWidgetHolder extends BaseWidgetHolder {

    public final ImageView mTitleLogo;
    public final TextView mTitle;
    public final TextView mInfo;
    public final SwitchCompat mSwitch;
    public final View mSwitchContainer;
    public final TextView mSwitchState;

    public BigWidgetHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        super(R.layout.bro_page_info_balloon_big_widget, inflater, container);
        mTitleLogo = itemView.findViewById(R.id.bro_page_info_widget_title_logo);
        mTitle = itemView.findViewById(R.id.bro_page_info_widget_title_text);
        // Title text is always shown in capitals, whatever case the bound string has.
        mTitle.setAllCaps(true);
        mInfo = itemView.findViewById(R.id.bro_page_info_widget_info);
        mSwitchContainer = itemView.findViewById(R.id.bro_page_info_widget_switch_container);
        mSwitchState = itemView.findViewById(R.id.bro_page_info_widget_state);
        mSwitch = itemView.findViewById(R.id.bro_page_info_widget_state_switch);
        // setChecked calls made in code also reach this listener; notifyCheckedChanged ignores
        // them while mSwitchListener is null.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckedChanged(isChecked));
    }

    @Override
    public final void clearBinding() {
        //Content
        setText(null, null);
        //Detail
        setDescription(null, null);
        //Icon
        mIcon.setBackground(null);
        //Title
        boolean titleLogoVisibility = TextUtils.isEmpty(null);
        // With no text, TextUtils.isEmpty is true, so the logo is shown and the title hidden, and
        // the title text is rewritten only when it would be visible.
        mTitleLogo.setVisibility(titleLogoVisibility ? View.VISIBLE : View.GONE);
        mTitle.setVisibility(titleLogoVisibility ? View.GONE : View.VISIBLE);
        if (!titleLogoVisibility) {
            mTitle.setText(null);
        }
        //Info
        boolean infoEmpty = TextUtils.isEmpty(null);
        mInfo.setVisibility(infoEmpty ? View.GONE : View.VISIBLE);
        if (!infoEmpty) {
            mInfo.setText(null);
        }
        //Switch
        mSwitchListener = null;
        mSwitchContainer.setVisibility(View.GONE);
        // Uncheck silently, without notifying the listener
        BaseItem$ItemCheckedListener switchListener = mSwitchListener;
        mSwitchListener = null;
        // mSwitchListener is null at this point, so the resulting change callback returns early in
        // notifyCheckedChanged and no report is sent.
        mSwitch.setChecked(false);
        mSwitchListener = switchListener;
        boolean switchStateEmpty = TextUtils.isEmpty(null);
        // INVISIBLE rather than GONE keeps the label's space in the layout, unlike the info text
        // above.
        mSwitchState.setVisibility(switchStateEmpty ? View.INVISIBLE : View.VISIBLE);
        if (!switchStateEmpty) {
            mSwitchState.setText(null);
        }
        mSwitch.setEnabled(true);
    }
}
