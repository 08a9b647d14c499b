/*
 * Holds the title, device icon and expand triangle of one session group row, looked up once per
 * inflated view so getGroupView can rebind recycled rows without repeated findViewById calls.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.yazeka.R;

public final class ForeignSessionsAdapter$GroupViewHolder {
    public final TextView mTitle;
    public final ImageView mIcon;
    public final ImageView mTriangle;

    public ForeignSessionsAdapter$GroupViewHolder(View view) {
        mTitle = view.findViewById(R.id.bro_tabgroup_item_devices_title);
        mIcon = view.findViewById(R.id.bro_tabgroup_item_devices_icon);
        mTriangle = view.findViewById(R.id.bro_tabgroup_item_devices_triangle);
    }
}
