/*
 * A click listener whose classId picks the direction of a tab list switch. With id 0, it calls
 * onListSwitched(false) only when the group id in the formatter's mTimeFormat field is incognito.
 * With any other id, it calls onListSwitched(true) only when that group id is not incognito. A
 * click that asks for the list already shown therefore does nothing.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.view.View;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.newfavorites.WebViewLambda5;

public final class TopToolbarTabListSwitcher$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final DateFormatter formatter;

    public TopToolbarTabListSwitcher$$ExternalSyntheticLambda0(DateFormatter formatter, int classId) {
        this.classId = classId;
        this.formatter = formatter;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                DateFormatter formatter = this.formatter;
                // The casts require mTimeFormat to hold a TabGroupId and mShortDateWithTimeFormat
                // a WebViewLambda5, or a ClassCastException is thrown.
                if (((TabGroupId) formatter.mTimeFormat).isIncognito()) {
                    ((WebViewLambda5) formatter.mShortDateWithTimeFormat).onListSwitched(false);
                    break;
                }
                break;
            default:
                // Any id other than 0 lands here and switches with true.
                DateFormatter formatter2 = this.formatter;
                if (!((TabGroupId) formatter2.mTimeFormat).isIncognito()) {
                    ((WebViewLambda5) formatter2.mShortDateWithTimeFormat).onListSwitched(true);
                    break;
                }
                break;
        }
    }
}
