/*
 * Linear layout manager that caps the list's measured height at a dimension resource.
 */
package com.yandex.browser.passman.selectlogin;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yandex.yazeka.R;

public final class LoginsListViewController$LayoutManagerWithMaxHeight extends LinearLayoutManager {

    public final int mMaxHeight;


    public LoginsListViewController$LayoutManagerWithMaxHeight(Context context) {
        super(context);
        this.mMaxHeight = context.getResources().getDimensionPixelSize(R.dimen.bro_passman_logins_list_max_height);
    }

    @Override
    public final void setMeasuredDimension(int i, int i2) {
        int i3 = this.mMaxHeight;
        // For example, with a cap of 300 px a measured height of 450 becomes 300, while 200 stays
        // 200; the width passes through unchanged.
        if (i2 > i3)
            i2 = i3;

        super.setMeasuredDimension(i, i2);
    }
}
