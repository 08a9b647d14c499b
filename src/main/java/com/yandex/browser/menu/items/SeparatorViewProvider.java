/*
 * Builds one of three views for an activity, chosen by classId. Id 0 gives a separator line view,
 * 1 gives a stories pager, and any other value gives an elevated frame filling its parent with an
 * overflow background color.
 */
package com.yandex.browser.menu.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import coil.util._Collections;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.divpro.stories.pager.StoriesPagerView;
import com.yandex.yazeka.R;

import org.chromium.ui.UiUtils;

public final class SeparatorViewProvider extends BaseViewProvider {
    public final int classId;
    public final Activity context;

    @Override
    public final View doCreate() {
        switch (this.classId) {
            case 0:
                return new SeparatorMenuItem$SeparatorView(this.context);
            case 1:
                StoriesPagerView storiesPagerView = new StoriesPagerView(this.context, null);
                // Over-scroll mode 2 is OVER_SCROLL_NEVER, which turns the over-scroll effect off.
                storiesPagerView.setOverScrollMode(2);
                storiesPagerView.setId(R.id.div_stories_view_pager);
                return storiesPagerView;
            default:
                FrameLayout frameLayout = new FrameLayout(this.context);
                Activity activity = this.context;
                // Converts 32 dp to pixels for the activity's density. The -1, -1 layout params
                // are MATCH_PARENT in both directions.
                frameLayout.setElevation(UiUtils.dpToPx(activity, 32));
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                _Collections.setBackgroundColorRes(R.color.color_background_overflow_dark, frameLayout);
                return frameLayout;
        }
    }

    public SeparatorViewProvider(Activity activity, int i) {
        this.classId = i;
        this.context = activity;
    }
}
