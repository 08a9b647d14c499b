/*
 * View holder for the ad check row. It finds the sub-text view and the switch in the inflated
 * layout, and sends checked-state changes to the listener given through setOnClickListener. A
 * change is forwarded only if a listener was set before it.
 */
package com.yandex.browser.menu.items.antiad;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.yandex.browser.menu.items.MenuItemViewHolder;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.yazeka.R;

public final class AntiAdCheckboxMenuItemController$ViewHolder extends MenuItemViewHolder
        implements CompoundButton.OnCheckedChangeListener {

    public final MenuThemeController mThemeController;
    public View.OnClickListener mOnClickListener;
    public final TextView subTextView;
    public final SwitchCompat enabledSwitch;

    public AntiAdCheckboxMenuItemController$ViewHolder(View retval, MenuThemeController themeController) {
        super(retval);
        mThemeController = themeController;

        subTextView = (TextView) retval.findViewById(R.id.menu_item_blocked_text_view);
        enabledSwitch = (SwitchCompat) retval.findViewById(R.id.menu_item_blocked_switch);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(compoundButton);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The base class handles the listener first, then it is stored for forwarding; passing
        // null also stops checked-change forwarding.
        super.setOnClickListener(listener);
        mOnClickListener = listener;
    }
}
