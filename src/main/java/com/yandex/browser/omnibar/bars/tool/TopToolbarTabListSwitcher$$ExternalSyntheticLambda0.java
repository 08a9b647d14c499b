/*
 * Handles clicks on the top toolbar's list switch buttons. With classId 0 it calls
 * onListSwitched(false) only while the group is incognito. With any other value it calls
 * onListSwitched(true) only while the group is not incognito.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.view.View;


public final class TopToolbarTabListSwitcher$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final TopToolbarTabListSwitcher switcher;

    public TopToolbarTabListSwitcher$$ExternalSyntheticLambda0(TopToolbarTabListSwitcher switcher, int classId) {
        this.classId = classId;
        this.switcher = switcher;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                // For example, a click with classId 0 on a non-incognito group falls through to
                // break and reports nothing.
                if (switcher.mTabGroupId.isIncognito()) {
                    switcher.mListener.onListSwitched(false);
                    break;
                }
                break;
            default:
                if (!switcher.mTabGroupId.isIncognito()) {
                    switcher.mListener.onListSwitched(true);
                    break;
                }
                break;
        }
    }
}
